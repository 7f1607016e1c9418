/* Stand-in for the HMS anti-addiction callback (HMS is served by no registry here): onExit is how HMS asks the game to exit. */
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}

/* Stand-in for the AGConnect login listener (AGConnect is served by no registry here). */
package com.huawei.agconnect.auth.api;

import com.huawei.agconnect.auth.AGConnectAuthCredential;

public interface AuthLoginListener {
    void loginSuccess(AGConnectAuthCredential credential);

    void loginFailure(Exception e);
}

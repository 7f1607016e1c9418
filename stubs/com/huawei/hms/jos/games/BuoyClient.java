/* Stand-in for the HMS float window client (HMS is served by no registry here): it only keeps whether the window shows. */
package com.huawei.hms.jos.games;

public class BuoyClient {
    private static boolean floatWindowShown;

    public void showFloatWindow() {
        floatWindowShown = true;
    }

    public void hideFloatWindow() {
        floatWindowShown = false;
    }

    public static boolean isFloatWindowShown() {
        return floatWindowShown;
    }
}

/* Stand-in for the AGConnect HUAWEI ID provider (AGConnect is served by no registry here). */
package com.huawei.agconnect.auth;

public final class HwIdAuthProvider {
    private HwIdAuthProvider() {
    }

    public static AGConnectAuthCredential credentialWithToken(String accessToken) {
        return new AGConnectAuthCredential(1).put("accessToken", accessToken);
    }
}

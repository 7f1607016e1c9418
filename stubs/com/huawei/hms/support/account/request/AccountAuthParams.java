/* Stand-in for the HMS sign-in parameters (HMS is served by no registry here): what a sign-in asks for. */
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false);
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams(false);

    private final boolean accessToken;

    AccountAuthParams(boolean accessToken) {
        this.accessToken = accessToken;
    }

    public boolean asksForAccessToken() {
        return accessToken;
    }
}

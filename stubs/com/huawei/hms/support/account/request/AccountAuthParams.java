/*
 * Stand-in for the HMS sign-in parameters (HMS is served by no registry here): what a sign-in asks
 * for: an access token, and the game scope that the players client needs.
 */
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false, false);
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams(false, true);

    private final boolean accessToken;

    private final boolean gameScope;

    AccountAuthParams(boolean accessToken, boolean gameScope) {
        this.accessToken = accessToken;
        this.gameScope = gameScope;
    }

    public boolean asksForAccessToken() {
        return accessToken;
    }

    public boolean asksForGameScope() {
        return gameScope;
    }
}

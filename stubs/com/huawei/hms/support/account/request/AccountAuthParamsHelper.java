/* Stand-in for the HMS sign-in parameter builder (HMS is served by no registry here). */
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private boolean accessToken;

    private final boolean gameScope;

    public AccountAuthParamsHelper(AccountAuthParams base) {
        accessToken = base.asksForAccessToken();
        gameScope = base.asksForGameScope();
    }

    public AccountAuthParamsHelper setAccessToken() {
        accessToken = true;
        return this;
    }

    /** No caller reads an authorization code, so asking for one changes nothing here. */
    public AccountAuthParamsHelper setAuthorizationCode() {
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(accessToken, gameScope);
    }
}

/*
 * Stand-in for the HMS account (HMS is served by no registry here): the person signed in, with the
 * access token their sign-in was given.
 */
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.account.request.AccountAuthParams;

import java.io.Serializable;

public class AuthAccount implements Serializable {
    public String accessToken;

    private final String displayName;

    private final int accountFlag;

    public AuthAccount(String displayName, int accountFlag, String accessToken) {
        this.displayName = displayName;
        this.accountFlag = accountFlag;
        this.accessToken = accessToken;
    }

    /** The account as a sign-in with these params hands it out: the access token only when asked for. */
    public AuthAccount forParams(AccountAuthParams params) {
        return new AuthAccount(displayName, accountFlag, params.asksForAccessToken() ? accessToken : null);
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getAccountFlag() {
        return accountFlag;
    }
}

/*
 * Stand-in for the HMS account service entry (HMS is served by no registry here). It keeps the one
 * account signed in on this device, none at first; the sign-in page's result intent carries the
 * account the person signed in with, under EXTRA_ACCOUNT. A sign-in grants the game scope when its
 * params ask for it (the page's params are those of the service that opened it last); a new account
 * has none.
 */
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class AccountAuthManager {
    public static final String EXTRA_ACCOUNT = "authAccount";

    /** Status code of a failure because nobody is signed in. */
    public static final int NOT_SIGNED_IN = 1;

    /** Status code of a sign-in page result that carries no account. */
    public static final int NO_ACCOUNT_IN_RESULT = 2;

    /** Status code of a game call whose sign-in did not ask for the game scope. */
    public static final int NO_GAME_SCOPE = 3;

    private static AuthAccount signedIn;

    private static boolean gameScope;

    private static AccountAuthParams signInPageParams;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent intent) {
        AuthAccount account = intent == null ? null : (AuthAccount) intent.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return Task.failure(new ApiException(NO_ACCOUNT_IN_RESULT, "the sign-in result holds no account"));
        }
        setSignedInAccount(account);
        grant(signInPageParams);
        return Task.success(account);
    }

    /** The failure of a call that needs the signed-in account when nobody is signed in. */
    public static <T> Task<T> notSignedIn() {
        return Task.failure(new ApiException(NOT_SIGNED_IN, "no account is signed in"));
    }

    public static AuthAccount getSignedInAccount() {
        return signedIn;
    }

    public static void setSignedInAccount(AuthAccount account) {
        signedIn = account;
        gameScope = false;
    }

    public static void grant(AccountAuthParams params) {
        gameScope |= params != null && params.asksForGameScope();
    }

    public static boolean hasGameScope() {
        return gameScope;
    }

    public static void openSignInPage(AccountAuthParams params) {
        signInPageParams = params;
    }
}

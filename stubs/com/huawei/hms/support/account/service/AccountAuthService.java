/* Stand-in for the HMS sign-in service (HMS is served by no registry here), over the one signed-in account. */
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    /** The action of the sign-in page's intent. */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    private final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) {
        this.params = params;
    }

    public Task<AuthAccount> silentSignIn() {
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        if (account == null) {
            return AccountAuthManager.notSignedIn();
        }
        AccountAuthManager.grant(params);
        return Task.success(account.forParams(params));
    }

    public Intent getSignInIntent() {
        AccountAuthManager.openSignInPage(params);
        return new Intent(ACTION_SIGN_IN);
    }

    public void signOut() {
        AccountAuthManager.setSignedInAccount(null);
    }
}

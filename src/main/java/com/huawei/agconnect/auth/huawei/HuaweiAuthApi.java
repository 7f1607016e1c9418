/*
 * Signs a user in with a Huawei account and wraps the account's access token in an AGConnect
 * credential for the listener passed to login. login builds the account service and tries a silent
 * sign-in; on failure it opens the sign-in page, whose result arrives in onActivityResult and ends
 * the same way. The activity lifecycle callbacks, onCreate included, do nothing, so all setup
 * happens inside login.
 */
package com.huawei.agconnect.auth.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.api.component.ActivityLifecycle;
import com.huawei.agconnect.auth.AGConnectAuthCredential;
import com.huawei.agconnect.auth.HwIdAuthProvider;
import com.huawei.agconnect.auth.api.AuthApi;
import com.huawei.agconnect.auth.api.AuthLoginListener;
import com.huawei.agconnect.common.api.Logger;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

/**
 * Huawei auth api
 *
 */
public class HuaweiAuthApi implements ActivityLifecycle, AuthApi {
    private static final String TAG = HuaweiAuthApi.class.getSimpleName();

    /**
     * Request code that ties the sign-in page opened by login to onActivityResult; other codes are
     * ignored.
     */
    private static final int RC_SIGN_IN = 9901;

    /**
     * Single shared instance; each login replaces the stored listener and service, so only the
     * latest caller is notified.
     */
    private static final HuaweiAuthApi INSTANCE = new HuaweiAuthApi();

    /**
     * Created in login; a logout before any login finds it null and does nothing.
     */
    private AccountAuthService accountAuthService;

    private AuthLoginListener loginListener;

    /**
     * get instance
     *
     * @return HuaweiAuthApi instance
     */
    public static HuaweiAuthApi getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate(Activity mainPluginActivity) {
        // do nothing
    }

    @Override
    public void attachBaseContext(Context base) {
        // do nothing
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void onRestart() {
        // do nothing
    }

    @Override
    public void onResume() {
        // do nothing
    }

    @Override
    public void onPause() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // do nothing
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // do nothing
    }

    @Override
    public void onNewIntent(Intent intent) {
        // do nothing
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // do nothing
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null listener means login has not run, so there is no one to report to.
        if (requestCode == RC_SIGN_IN && loginListener != null) {

            // Parse the sign-in result returned by the sign-in page.
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);

            // The parsed task is read directly here, not through listeners as in login, so its
            // state at this moment decides the outcome.
            if (!authAccountTask.isSuccessful()) {
                // The sign-in failed; report the exception.
                loginListener.loginFailure(authAccountTask.getException());
                return;
            }

            // The sign-in is successful, and the AuthAccount object that contains the access token is obtained.
            AuthAccount authAccount = authAccountTask.getResult();
            // Built the same way as on the silent path, so both routes give the listener the same
            // kind of credential.
            AGConnectAuthCredential credential = HwIdAuthProvider.credentialWithToken(authAccount.accessToken);
            loginListener.loginSuccess(credential);
        }
    }

    @Override
    public void login(final Activity activity, AGConnectInstance instance, AuthLoginListener listener) {
        this.loginListener = listener;
        // Asks for an access token, which HwIdAuthProvider turns into the credential.
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAccessToken()
            .createParams();
        // A new service is built on every login, replacing the one that logout signs out.
        accountAuthService = AccountAuthManager.getService(activity, authParams);

        Task<AuthAccount> authAccountTask = accountAuthService.silentSignIn();
        authAccountTask.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                Logger.d(TAG, "huawei unite login silent success");
                AGConnectAuthCredential credential = HwIdAuthProvider.credentialWithToken(authAccount.accessToken);
                loginListener.loginSuccess(credential);
            }
        }).addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                // If the silent sign-in fails, display the sign-in page; the result arrives in onActivityResult()
                activity.startActivityForResult(accountAuthService.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    @Override
    public void logout() {
        if (accountAuthService != null) {
            accountAuthService.signOut();
        }
    }

    @Override
    public int providerId() {
        // Fixed provider value; HmsGameAuthApi returns 5.
        return 1;
    }
}

/*
 * Signs a player into the HMS game service and turns that player into an AGConnect auth
 * credential. The host must call onCreate(Activity) first; it initializes the games SDK, builds
 * the account service and broadcasts that init succeeded. login then tries a silent sign-in and,
 * if that fails, opens the sign-in page, whose result comes back through onActivityResult. Both
 * routes end in loadCurrentPlayer, which fetches the player, broadcasts the player id and hands
 * the credential to the listener saved by login.
 */
package com.huawei.agconnect.auth.hmsgame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.LocalBrdMnger;
import com.huawei.agconnect.api.AGConnectApi;
import com.huawei.agconnect.api.component.ActivityLifecycle;
import com.huawei.agconnect.api.component.ApplicationLifecycle;
import com.huawei.agconnect.auth.AGCAuthException;
import com.huawei.agconnect.auth.AGConnectAuthCredential;
import com.huawei.agconnect.auth.HWGameAuthProvider;
import com.huawei.agconnect.auth.api.AuthApi;
import com.huawei.agconnect.auth.api.AuthLoginListener;
import com.huawei.agconnect.common.api.Logger;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

import java.lang.ref.WeakReference;

/**
 * Hms game auth api
 *
 */
public class HmsGameAuthApi implements ActivityLifecycle, ApplicationLifecycle, AuthApi {
    private static final String TAG = HmsGameAuthApi.class.getSimpleName();

    /**
     * Request code that marks the sign-in page started by login; onActivityResult ignores other
     * codes, and it differs from the 9901 used by HuaweiAuthApi, so each handler parses only its
     * own result.
     */
    private static final int RC_SIGN_IN = 9905;

    /**
     * Single shared instance, so the service, listener and activity below are shared by every
     * caller; a new login replaces the listener of an earlier one.
     */
    private static final HmsGameAuthApi INSTANCE = new HmsGameAuthApi();

    /**
     * Created only in onCreate(Activity); while it is null, login and logout do nothing.
     */
    private AccountAuthService accountAuthService;

    /**
     * Set in login together with activityRef, so a non-null listener in onActivityResult also
     * means activityRef is set when loadCurrentPlayer reads it.
     */
    private AuthLoginListener loginListener;

    /**
     * Held weakly so this long-lived singleton does not keep the login activity alive.
     */
    private WeakReference<Activity> activityRef;

    /**
     * get instance
     *
     * @return HmsGameAuthApi instance
     */
    public static HmsGameAuthApi getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate(Application application) {
        // Registers the application with the HMS utility class; this is the only application-level
        // callback here that does any work.
        HuaweiMobileServicesUtil.setApplication(application);
    }

    @Override
    public void attachBaseContext(Context base) {
        // do nothing
    }

    @Override
    public void onTerminate(Application application) {
        // do nothing
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        // do nothing
    }

    @Override
    public void onCreate(Activity activity) {
        //Initialize JOS SDK
        JosAppsClient josAppsClient = JosApps.getJosAppsClient(activity);
        josAppsClient.init();

        // Game sign-in parameters that also ask for an authorization code.
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
            .setAuthorizationCode()
            .createParams();

        accountAuthService = AccountAuthManager.getService(activity, authParams);

        // Sent only after the service exists, so login can reach the silent sign-in from then on.
        sendInitSuccessBroadcast();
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
        // Ignores results with another request code, and results that arrive before any login has
        // stored a listener.
        if (requestCode == RC_SIGN_IN && loginListener != null) {
            // The returned account is not used; the credential is built from the current player
            // instead, the same way the silent route does it.
            AccountAuthManager.parseAuthResultFromIntent(data)
                .addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
                    @Override
                    public void onSuccess(AuthAccount authAccount) {
                        loadCurrentPlayer();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        loginListener.loginFailure(e);
                    }
                });
        }
    }

    @Override
    public void login(final Activity activity, AGConnectInstance instance, AuthLoginListener listener) {
        // A null activity fails at once with code 102, before any state changes, so an earlier
        // login's listener and activity stay in place.
        if (activity == null) {
            listener.loginFailure(new AGCAuthException("hmsGame get main activity error", 102));
            return;
        }

        this.loginListener = listener;
        this.activityRef = new WeakReference<>(activity);

        // If onCreate(Activity) has not run, the service is null and login returns without calling
        // the listener.
        if (accountAuthService != null) {
            Task<AuthAccount> authAccountTask = accountAuthService.silentSignIn();

            authAccountTask.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
                @Override
                public void onSuccess(AuthAccount authAccount) {
                    Logger.i(TAG, "login hms game success");
                    loadCurrentPlayer();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Silent sign-in failed; fall back to the interactive sign-in page.
                    Logger.i(TAG, "login failed:" + ((ApiException) e).getStatusCode());
                    // The page's result returns through onActivityResult with RC_SIGN_IN, which
                    // continues the same flow.
                    activity.startActivityForResult(accountAuthService.getSignInIntent(), RC_SIGN_IN);
                }
            });
        }
    }

    @Override
    public void logout() {
        if (accountAuthService != null) {
            accountAuthService.signOut();
        }
    }

    @Override
    public int providerId() {
        // Fixed provider value; HuaweiAuthApi returns 1.
        return 5;
    }

    private void loadCurrentPlayer() {
        Activity activity = activityRef.get();

        // If the activity has been collected, this stops and the listener receives neither success
        // nor failure.
        if (activity == null) {
            return;
        }

        Task<Player> task = Games.getPlayersClient(activity).getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player result) {
                // Every credential field is taken from the fetched player, including its signature
                // and sign timestamp.
                AGConnectAuthCredential credential = new HWGameAuthProvider.Builder()
                    .setPlayerSign(result.getPlayerSign())
                    .setPlayerId(result.getPlayerId())
                    .setDisplayName(result.getDisplayName())
                    .setPlayerLevel(result.getLevel())
                    .setSignTs(result.getSignTs())
                    .build();

                //Broadcast the HMS login result that has been successfully obtained.
                sendLoginSuccessBroadcast(result.getPlayerId());

                // The broadcast goes out first, so local receivers get the player id before the
                // listener gets the credential.
                loginListener.loginSuccess(credential);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                loginListener.loginFailure(e);
            }
        });
    }

    private void sendInitSuccessBroadcast() {
        // Both broadcasts use the application context of the main activity held by AGConnectApi;
        // if that activity is null, nothing is sent.
        Activity mainActivity = AGConnectApi.getInstance().getMContext();
        if (mainActivity != null) {
            Intent intent = new Intent();
            intent.setAction("ACTION_INIT_HMS_SUCCESS");
            LocalBrdMnger.getInstance(mainActivity.getApplicationContext()).sendBroadcast(intent);
        }
    }

    private void sendLoginSuccessBroadcast(String playerId) {
        Activity mainActivity = AGConnectApi.getInstance().getMContext();
        if (mainActivity != null) {
            Intent intent = new Intent();
            intent.setAction("ACTION_LOGIN_HMS_SUCCESS");
            intent.putExtra("PLAYER_ID", playerId);
            LocalBrdMnger.getInstance(mainActivity.getApplicationContext()).sendBroadcast(intent);
        }
    }
}

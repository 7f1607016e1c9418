/*
 * Example: does AGConnect's part for the two auth providers, as AGConnect (served by no registry
 * here) would. It sets the main activity, hands the providers the application and the activity,
 * receives their broadcasts, logs in as their listener and forwards activity results. What comes
 * back is kept in order in events, and printed.
 */
package com.huawei.agconnect.auth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.LocalBrdMnger;
import com.huawei.agconnect.api.AGConnectApi;
import com.huawei.agconnect.auth.api.AuthApi;
import com.huawei.agconnect.auth.api.AuthLoginListener;
import com.huawei.agconnect.auth.hmsgame.HmsGameAuthApi;
import com.huawei.agconnect.auth.huawei.HuaweiAuthApi;

import java.util.ArrayList;
import java.util.List;

public class AuthHost implements AuthLoginListener {
    public final List<String> events = new ArrayList<>();

    public AGConnectAuthCredential credential;

    public Exception failure;

    private final Activity activity;

    public AuthHost(Activity activity) {
        this.activity = activity;
        AGConnectApi.getInstance().setMContext(activity);
        IntentFilter filter = new IntentFilter("ACTION_INIT_HMS_SUCCESS");
        filter.addAction("ACTION_LOGIN_HMS_SUCCESS");
        LocalBrdMnger.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String playerId = intent.getStringExtra("PLAYER_ID");
                record(intent.getAction() + (playerId == null ? "" : " " + playerId));
            }
        }, filter);
        HmsGameAuthApi.getInstance().onCreate(activity.getApplication());
        HuaweiAuthApi.getInstance().onCreate(activity);
        HmsGameAuthApi.getInstance().onCreate(activity);
    }

    public void login(AuthApi provider) {
        provider.login(activity, new AGConnectInstance(), this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HuaweiAuthApi.getInstance().onActivityResult(requestCode, resultCode, data);
        HmsGameAuthApi.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loginSuccess(AGConnectAuthCredential credential) {
        this.credential = credential;
        record("loginSuccess " + credential);
    }

    @Override
    public void loginFailure(Exception e) {
        failure = e;
        record("loginFailure " + e);
    }

    private void record(String event) {
        events.add(event);
        System.out.println("host: " + event);
    }
}

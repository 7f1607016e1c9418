/* Stand-in for the AGConnect component's activity lifecycle (AGConnect is served by no registry here). */
package com.huawei.agconnect.api.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public interface ActivityLifecycle {
    void onCreate(Activity activity);

    void attachBaseContext(Context base);

    void onStart();

    void onStop();

    void onRestart();

    void onResume();

    void onPause();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onNewIntent(Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}

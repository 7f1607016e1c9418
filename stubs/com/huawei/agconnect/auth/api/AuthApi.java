/* Stand-in for the AGConnect auth provider type (AGConnect is served by no registry here). */
package com.huawei.agconnect.auth.api;

import android.app.Activity;

import com.huawei.agconnect.AGConnectInstance;

public interface AuthApi {
    void login(Activity activity, AGConnectInstance instance, AuthLoginListener listener);

    void logout();

    int providerId();
}

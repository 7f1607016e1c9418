/* Stand-in for the AGConnect component's application lifecycle (AGConnect is served by no registry here). */
package com.huawei.agconnect.api.component;

import android.app.Application;
import android.content.res.Configuration;

public interface ApplicationLifecycle {
    void onCreate(Application application);

    void onTerminate(Application application);

    void onConfigurationChanged(Application application, Configuration newConfig);
}

/* Stand-in for the AGConnect API entry (AGConnect is served by no registry here): the host sets its main activity. */
package com.huawei.agconnect.api;

import android.app.Activity;

public final class AGConnectApi {
    private static final AGConnectApi INSTANCE = new AGConnectApi();

    private Activity mContext;

    public static AGConnectApi getInstance() {
        return INSTANCE;
    }

    public Activity getMContext() {
        return mContext;
    }

    public void setMContext(Activity activity) {
        mContext = activity;
    }
}

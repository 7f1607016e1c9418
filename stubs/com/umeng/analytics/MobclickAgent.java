/* Stand-in for Umeng analytics (served by no registry here): plain, it sends nothing. */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}

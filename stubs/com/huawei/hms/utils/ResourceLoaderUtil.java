/* Stand-in for the HMS resource loader (HMS is served by no registry here): it keeps the context handed to it. */
package com.huawei.hms.utils;

import android.content.Context;

public final class ResourceLoaderUtil {
    private static Context context;

    private ResourceLoaderUtil() {
    }

    public static void setmContext(Context mContext) {
        context = mContext;
    }
}

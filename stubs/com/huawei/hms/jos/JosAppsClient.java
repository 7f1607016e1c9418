/*
 * Stand-in for the HMS JOS client (HMS is served by no registry here). Init succeeds and keeps the
 * anti-addiction callback; failNextInit makes the next init fail, and exitForAntiAddiction is HMS
 * asking the game to exit.
 */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class JosAppsClient {
    private static AntiAddictionCallback antiAddictionCallback;

    private static int nextInitFailure;

    public Task<Void> init() {
        return init(null);
    }

    public Task<Void> init(AppParams params) {
        if (nextInitFailure != 0) {
            int statusCode = nextInitFailure;
            nextInitFailure = 0;
            return Task.failure(new ApiException(statusCode, "init failed"));
        }
        if (params != null) {
            antiAddictionCallback = params.antiAddictionCallback;
        }
        return Task.success(null);
    }

    public static void failNextInit(int statusCode) {
        nextInitFailure = statusCode;
    }

    public static void exitForAntiAddiction() {
        if (antiAddictionCallback != null) {
            antiAddictionCallback.onExit();
        }
    }
}

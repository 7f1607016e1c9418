/*
 * Example, run from the README: AGConnect's part for the two auth providers under Robolectric. A
 * person with no account signs in through the sign-in page, the game provider then logs in
 * silently, and both log out.
 */
package com.huawei.agconnect.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.huawei.agconnect.auth.hmsgame.HmsGameAuthApi;
import com.huawei.agconnect.auth.huawei.HuaweiAuthApi;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AuthExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthHost host = new AuthHost(activity);

        host.login(HuaweiAuthApi.getInstance());
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("example: sign-in page opened for request " + page.requestCode);
        Intent signedIn = new Intent().putExtra(AccountAuthManager.EXTRA_ACCOUNT,
            new AuthAccount("Li Lei", 0, "token-of-li-lei"));
        host.onActivityResult(page.requestCode, Activity.RESULT_OK, signedIn);

        host.login(HmsGameAuthApi.getInstance());

        HuaweiAuthApi.getInstance().logout();
        HmsGameAuthApi.getInstance().logout();
        host.login(HmsGameAuthApi.getInstance());
        System.out.println("example: after logout the sign-in page opened for request "
            + shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}

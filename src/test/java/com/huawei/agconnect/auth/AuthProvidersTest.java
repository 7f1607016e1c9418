/*
 * Drives both auth providers through an AuthHost on a fresh Robolectric activity and checks what
 * reaches the host as listener: the credential, the failure and the order of recorded broadcasts
 * and callbacks. A signed-in account set on AccountAuthManager selects the silent path; with none,
 * login is expected to open a sign-in page whose result is fed back through the host's
 * onActivityResult. The tests cover both providers' silent and page logins, a cancelled page, a
 * call with no activity, and logout.
 */
package com.huawei.agconnect.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.auth.hmsgame.HmsGameAuthApi;
import com.huawei.agconnect.auth.huawei.HuaweiAuthApi;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AuthProvidersTest {
    private static final AuthAccount PLAYER = new AuthAccount("Li Lei", 0, "token-of-li-lei");

    private Activity activity;

    private AuthHost host;

    @Before
    public void host() {
        // The signed-in account is set through a static method, so it is cleared before each test;
        // otherwise an account set by one test would turn the next test's page login into a silent
        // one.
        AccountAuthManager.setSignedInAccount(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new AuthHost(activity);
    }

    /**
     * Robolectric's getNext... removes the started intent from the queue, so two calls in one test
     * read two separate page launches; with nothing started it returns null and the field access
     * throws.
     */
    private int pageRequestCode() {
        return shadowOf(activity).getNextStartedActivityForResult().requestCode;
    }

    private static Intent signInResult(AuthAccount account) {
        return new Intent().putExtra(AccountAuthManager.EXTRA_ACCOUNT, account);
    }

    /**
     * The access token expected here is the third AuthAccount argument, and provider 1 is the
     * number HwIdAuthProvider.credentialWithToken gives.
     */
    @Test
    public void huaweiIdSilentLoginGivesCredentialFromAccessToken() {
        AccountAuthManager.setSignedInAccount(PLAYER);
        host.login(HuaweiAuthApi.getInstance());
        assertEquals(1, host.credential.getProvider());
        assertEquals("token-of-li-lei", host.credential.getValue("accessToken"));
    }

    /**
     * Only request code 9901 is expected to count: a result for 1234 leaves the credential null, a
     * cancelled 9901 sets failure, and only an OK 9901 carrying the account yields the token.
     */
    @Test
    public void huaweiIdSignInPageResultGivesCredentialOrFailure() {
        host.login(HuaweiAuthApi.getInstance());
        assertEquals(9901, pageRequestCode());

        host.onActivityResult(1234, Activity.RESULT_OK, signInResult(PLAYER));
        assertNull(host.credential);
        host.onActivityResult(9901, Activity.RESULT_CANCELED, new Intent());
        assertTrue(host.failure != null && host.credential == null);
        host.onActivityResult(9901, Activity.RESULT_OK, signInResult(PLAYER));
        assertEquals("token-of-li-lei", host.credential.getValue("accessToken"));
    }

    /**
     * The expected list fixes the order: the init broadcast, then the login broadcast carrying the
     * same playerId the credential holds, and only then loginSuccess. Provider 5 and displayName
     * match what HWGameAuthProvider.Builder stores, with "Li Lei" taken from the account's first
     * argument.
     */
    @Test
    public void gameLoginBroadcastsPlayerIdThenGivesPlayerCredential() {
        AccountAuthManager.setSignedInAccount(PLAYER);
        host.login(HmsGameAuthApi.getInstance());
        String playerId = host.credential.getValue("playerId");
        assertEquals(Arrays.asList("ACTION_INIT_HMS_SUCCESS", "ACTION_LOGIN_HMS_SUCCESS " + playerId,
            "loginSuccess " + host.credential), host.events);
        assertEquals(5, host.credential.getProvider());
        assertEquals("Li Lei", host.credential.getValue("displayName"));
    }

    /**
     * The game provider's sign-in page uses request code 9905, not the HUAWEI ID 9901. Calling
     * login with a null activity is expected to report an AGCAuthException with code 102 rather
     * than throw.
     */
    @Test
    public void gameLoginWithoutAccountOpensSignInPageAndWithoutActivityFails() {
        host.login(HmsGameAuthApi.getInstance());
        assertEquals(9905, pageRequestCode());
        host.onActivityResult(9905, Activity.RESULT_OK, signInResult(PLAYER));
        assertEquals("Li Lei", host.credential.getValue("displayName"));

        HmsGameAuthApi.getInstance().login(null, new AGConnectInstance(), host);
        assertEquals(102, ((AGCAuthException) host.failure).getCode());
    }

    @Test
    public void logoutSignsOutSoTheNextLoginOpensSignInPage() {
        AccountAuthManager.setSignedInAccount(PLAYER);
        host.login(HuaweiAuthApi.getInstance());
        HuaweiAuthApi.getInstance().logout();
        host.login(HuaweiAuthApi.getInstance());
        assertEquals(9901, pageRequestCode());

        // The account is set again because the HUAWEI ID logout above is expected to have cleared
        // it, and the game provider needs it to sign in silently before its own logout.
        AccountAuthManager.setSignedInAccount(PLAYER);
        host.login(HmsGameAuthApi.getInstance());
        HmsGameAuthApi.getInstance().logout();
        host.login(HmsGameAuthApi.getInstance());
        assertEquals(9905, pageRequestCode());
    }
}

/*
 * Runs LoadSoActivity under Robolectric's paused main looper, driving time by hand, and checks the
 * start-up flow the tests expect: a layout at once, HMS init one second later, retry after a
 * failed init, the update dialog, silent sign-in or a sign-in dialog, the real-name check, the
 * floating window and the exit dialog. Stub clients and the activity's flags are static, so each
 * test resets them first. Results are read back from ShadowLog, shown dialogs, toasts and started
 * activities.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadSoActivityTest {
    private static final AuthAccount PLAYER = new AuthAccount("Li Lei", 0, "token-of-li-lei");

    private ActivityController<LoadSoActivity> controller;

    /**
     * These flags and stub fields are static, so they outlive the activity; each test starts with
     * no account, no store version, real-name checks passing and the activity's flags cleared.
     */
    @Before
    public void nobodySignedIn() {
        AccountAuthManager.setSignedInAccount(null);
        AppUpdateClient.storeVersion = null;
        PlayersClient.realNameVerified = true;
        LoadSoActivity.SDKisInited = false;
        LoadSoActivity.isLogined = false;
        LoadSoActivity.inLogin = false;
        LoadSoActivity.inRealNameDetection = false;
    }

    /**
     * The controller is kept so tests can pause and resume the same activity. Idling 1000 ms runs
     * the delayed init and whatever it starts.
     */
    private LoadSoActivity launch() {
        controller = Robolectric.buildActivity(LoadSoActivity.class).setup();
        idle(1000);
        return controller.get();
    }

    /**
     * The main looper is paused, so posted tasks run only when its clock is advanced here; idle(0)
     * runs just the tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Counts exact matches only, so a log line that merely contains the message does not count.
     */
    private static int logged(String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts every AlertDialog shown so far, not only the open one, so a second showing raises the
     * count. String.valueOf turns a null message into text instead of throwing.
     */
    private static int dialogs(String message) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                count++;
            }
        }
        return count;
    }

    /**
     * AlertDialog buttons pass their click through a Handler, so the listener runs only once the
     * looper is idled.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    private static Intent signInResult(AuthAccount account) {
        return new Intent().putExtra(AccountAuthManager.EXTRA_ACCOUNT, account);
    }

    /**
     * Entering the game means AppActivity is started, the loader finishes and the floating window
     * is hidden.
     */
    private static void assertEntersGame(LoadSoActivity activity) {
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(BuoyClient.isFloatWindowShown());
    }

    /**
     * Right after setup the content view has its one child and nothing is initialised yet; only
     * the 1000 ms idle brings init, the update check and, with nobody signed in, the sign-in
     * dialog.
     */
    @Test
    public void startShowsLayoutThenInitsAfterOneSecondAndSignsInSilently() {
        controller = Robolectric.buildActivity(LoadSoActivity.class).setup();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildCount());
        assertEquals(0, logged("HMS Core初始化"));
        idle(1000);
        assertTrue(LoadSoActivity.SDKisInited);
        assertTrue(BuoyClient.isFloatWindowShown());
        assertEquals(1, logged("检查版本更新 | huawei Check Update"));
        assertEquals(1, dialogs("请登录华为账号"));
    }

    @Test
    public void failedInitRunsInitAgainOneSecondLater() {
        // Only the next init fails (with status 7401). One more second of idling is expected to
        // retry it, giving a second init log line and success.
        JosAppsClient.failNextInit(7401);
        launch();
        assertEquals(1, logged("HMS Core初始化"));
        assertFalse(LoadSoActivity.SDKisInited);
        idle(1000);
        assertEquals(2, logged("HMS Core初始化"));
        assertTrue(LoadSoActivity.SDKisInited);
    }

    /**
     * The stub offers an update only for a versionCode above the installed one: 1 is not above it
     * and 2 is, so the installed versionCode is 1.
     */
    @Test
    public void updateDialogShowsOnlyForStoreVersionNewerThanTheApp() {
        AppUpdateClient.storeVersion = new ApkUpgradeInfo(1, "1.0");
        launch();
        assertEquals(0, dialogs("新版本 1.0"));
        AppUpdateClient.storeVersion = new ApkUpgradeInfo(2, "1.1");
        launch();
        assertEquals(1, dialogs("新版本 1.1"));
    }

    @Test
    public void returningPlayerEntersTheGame() {
        AccountAuthManager.setSignedInAccount(PLAYER);
        LoadSoActivity activity = launch();
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertEntersGame(activity);
    }

    /**
     * A second HuaWei_LogIn while the dialog is open must not add another. The dialog cannot be
     * cancelled and consumes the search key, so neither closes it. Its positive button opens the
     * sign-in page with request code 3000 and leaves the activity running; the negative one
     * finishes it.
     */
    @Test
    public void signInDialogShowsOnceAndItsButtonsOpenSignInPageOrExit() {
        LoadSoActivity activity = launch();
        activity.HuaWei_LogIn();
        assertEquals(1, dialogs("请登录华为账号"));
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));

        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertFalse(activity.isFinishing());

        activity.HuaWei_LogIn();
        assertEquals(2, dialogs("请登录华为账号"));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    /**
     * receiveResult is matched to the request through page.intent. A cancelled result and an OK
     * result with no account each run init again, taking the log count from 1 to 2 and then 3;
     * only an OK result with the account signs in.
     */
    @Test
    public void signInPageResultEntersTheGameOrInitsAgain() {
        LoadSoActivity activity = launch();
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();

        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, logged("HMS Core初始化"));
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, new Intent());
        assertEquals(3, logged("HMS Core初始化"));
        assertFalse(LoadSoActivity.isLogined);

        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, signInResult(PLAYER));
        assertTrue(LoadSoActivity.isLogined);
        assertEntersGame(activity);
    }

    /**
     * With nobody signed in, the real-name check fails and triggers a second silent sign-in
     * failure after the one at launch. With an account but a failing check, silent sign-in
     * succeeds once and the toast still shows; once the check passes, pause and resume run it
     * again and enter the game.
     */
    @Test
    public void failedRealNameCheckShowsToastAndSignsInSilentlyAgainUnlessSignedIn() {
        LoadSoActivity activity = launch();
        activity.Real_Name_Detection();
        assertEquals("实名认证失败，玩家未实名或未登录。", ShadowToast.getTextOfLatestToast());
        assertEquals(2, logged("静默登录失败，拉起登录对话框"));

        PlayersClient.realNameVerified = false;
        AccountAuthManager.setSignedInAccount(PLAYER);
        idle(50);
        activity.HuaWei_LogIn();
        assertEquals("实名认证失败，玩家未实名或未登录。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logged("静默登录成功，进行实名验证"));
        PlayersClient.realNameVerified = true;
        idle(50);
        controller.pause().resume();
        assertEntersGame(activity);
    }

    /**
     * After launch the sign-in dialog is pending, so resume is expected to skip the real-name
     * check and show no toast; clearing inLogin makes resume run the check, which fails with
     * nobody signed in.
     */
    @Test
    public void pauseAndResumeToggleFloatWindowAndCheckRealNameUnlessInLogin() {
        launch();
        controller.pause();
        assertFalse(BuoyClient.isFloatWindowShown());
        controller.resume();
        assertTrue(BuoyClient.isFloatWindowShown());
        assertNull(ShadowToast.getTextOfLatestToast());

        LoadSoActivity.inLogin = false;
        controller.pause().resume();
        assertEquals("实名认证失败，玩家未实名或未登录。", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The back key is consumed and opens the exit dialog, whose negative button just closes it.
     * exitForAntiAddiction calls the callback that JosAppsClient kept at init and should show the
     * same dialog without finishing the activity.
     */
    @Test
    public void backKeyAndAntiAddictionExitShowTheExitDialog() {
        LoadSoActivity activity = launch();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏", shadowOf(exit).getTitle());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());

        JosAppsClient.exitForAntiAddiction();
        assertEquals("退出游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(activity.isFinishing());
    }
}

/*
 * Runs the Huawei startup sequence before handing over to the game screen. One second after
 * creation it initializes the HMS game services, then starts an update check and a silent sign-in.
 * A successful sign-in triggers a player lookup, and only a successful lookup starts AppActivity
 * and finishes this screen. A failed silent sign-in shows a login dialog, which launches the
 * interactive sign-in under request code 3000; that result either re-enters the same lookup or
 * restarts initialization. Static flags shared between these callbacks and the pause/resume hooks
 * decide when the floating buoy is shown and when a lookup may start.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.igame.xmbt.jhsc.huawei.R;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public class LoadSoActivity extends Activity{
    private String TAG = "zzzzzzzzzzzzzzzzzzzzz";

    /**
     * Set to true after either the silent or the interactive sign-in succeeds, and never reset
     * here; once true, a failed player lookup no longer falls back to silent sign-in.
     */
    public static boolean isLogined = false;
    /**
     * Static reference to the most recently created instance. The asynchronous callbacks use it as
     * the context for SDK calls and toasts.
     */
    public static LoadSoActivity act=null;
    //默认是在登陆界面时显示的是必须登陆的界面。
    public static boolean MustLogIn = true;
    /**
     * Set only when JOS init succeeds; until then, pause and resume neither touch the floating
     * buoy nor start a player lookup.
     */
    public static boolean SDKisInited = false;
    /**
     * Fallback for getIntExtra in the update callback, so a missing status or failcause extra is
     * logged as -10000 rather than 0.
     */
    public final int UPD_DEFAULT_VALUE = -10000;
    public AccountAuthService service;
    //客户端授权参数设置。
    public AccountAuthParams authParams;
    //华为个人数据
    public PlayerExtraInfo curPlayerData;
    //标识华为登陆对话框是否正在显示。
    public boolean LoginPanelIsShowing = false;
    public ApkUpgradeInfo apkUpgradeInfo;
    public PlayersClient client;
    /**
     * Static so that the positive button's listener can dismiss the dialog it belongs to; it is
     * replaced each time the panel is built.
     */
    public static AlertDialog alerdialog;
    /**
     * True for 50 ms after a lookup starts; a second Real_Name_Detection call inside that window
     * returns without starting another lookup.
     */
    public static boolean inRealNameDetection=false;
    /**
     * Set when a silent or interactive sign-in starts and cleared only in their success callbacks;
     * while it is set, onResume skips the player lookup.
     */
    public static boolean inLogin=false;
    protected LoadSoActivity mUnityPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else, so every later callback that uses act sees this instance.
        act = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaa);
        // The Handler is created on the main thread in onCreate, so the delayed start runs on the
        // UI thread one second later, after the layout is set.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HuaWei_LogIn();
            }
        }, 1000);
    }
    @Override
    protected void onPause() {
        super.onPause();
        AppOnPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        AppOnResume();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed to the exit confirmation instead of closing the
        // activity; every other key keeps the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppOnKeyDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public void HuaWei_LogIn()
    {
        Log.e(TAG, "进入华为登录");
        huaweiInit();
    }
    public void AppOnPause()
    {
        MobclickAgent.onPause(this);
        if(LoadSoActivity.SDKisInited)
        {
            Games.getBuoyClient(act).hideFloatWindow();
        }
    }
    public void AppOnResume()
    {
        MobclickAgent.onResume(this);
        if(LoadSoActivity.SDKisInited)
        {
            Games.getBuoyClient(act).showFloatWindow();
        }
        // Each return to the foreground re-runs the lookup once init is done, unless a sign-in is
        // still pending.
        if(LoadSoActivity.SDKisInited&&!inLogin)
            Real_Name_Detection();
    }
    public void AppOnKeyDown()
    {
        new AlertDialog.Builder(this).setTitle("退出游戏")
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the user to the home screen, then System.exit ends the process, so
                        // the whole app closes rather than only this activity.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        System.exit(0);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        })
                .show();
    }
    public void Real_Name_Detection()
    {
        if(inRealNameDetection)
            return;
        inRealNameDetection=true;
        GetGamePlayer();
        // The flag is cleared on a timer, not in the lookup callbacks. It therefore only
        // suppresses calls made within 50 ms of each other; a later call starts another lookup
        // even if the first is still running.
        Handler mHandle = new Handler();
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                inRealNameDetection=false;
            }
        },50);
    }
    public void GetGamePlayer()
    {
        // The lookup decides the next step: success leaves for the game, failure may fall back to
        // silent sign-in.
        Task<Player> task = Games.getPlayersClient(act).getGamePlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                player.getAccessToken();
                player.getDisplayName();
                player.getUnionId();
                player.getOpenId();
                Log.e(TAG, "实名认证成功，玩家已实名。");
                // Starts the game activity, hides the buoy and finishes this screen; this is the
                // only path in the class that reaches AppActivity.
                Intent mIntent = new Intent(LoadSoActivity.this, AppActivity.class);
                startActivity(mIntent);
                Games.getBuoyClient(LoadSoActivity.act).hideFloatWindow();
                LoadSoActivity.this.finish();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                //玩家未实名或者未登录华为账号时拉起静默登录。
                Log.e(TAG, "实名认证失败，玩家未实名或未登录，拉起静默登录。");
                // A lookup failure falls through to silent login, which calls Real_Name_Detection
                // again on success, only while no sign-in has succeeded; after one, the check runs
                // again on resume.
                Toast.makeText(act,"实名认证失败，玩家未实名或未登录。",Toast.LENGTH_LONG).show();
                if(!isLogined)
                    HuaWeiLoginSilently();
            }
        });
    }
    private void HuaWeiLoginSilently()
    {
        // Set before the request so that onResume does not start a lookup while the silent sign-in
        // is pending.
        inLogin=true;
        /**
         “游戏帐号/游戏”与“华为移动服务账号”建立对应关系，通过AccountAuthManager.getService()方法获取账号登录服务。
         */
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        AccountAuthService service = AccountAuthManager.getService(act,authParams);

        Task<AuthAccount> task = service.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                //玩家静默登录成功。
                Log.i(TAG, "displayName:" + authAccount.getDisplayName());
                Log.i(TAG, "accountFlag:" + authAccount.getAccountFlag());
                Log.e(TAG, "静默登录成功，进行实名验证");
                Toast.makeText(act,"登陆成功",Toast.LENGTH_LONG).show();
                isLogined = true;
                inLogin=false;
                // Retries the lookup now that an account is signed in; because isLogined is true,
                // a second lookup failure will not loop back into silent sign-in.
                Real_Name_Detection();
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                //玩家静默登录失败，建议开发者查找失败原因。
                if(e instanceof ApiException)
                {
                    ApiException apiException = (ApiException)e;
                    Log.i(TAG, "sign failed status:" + apiException.getStatusCode());
                    Log.e(TAG, "静默登录失败，拉起登录对话框");
                }
                // Every failure, whether an ApiException or not, falls back to the login dialog;
                // the status code is only logged.
                ShowHuaWeiLogInPanel();
            }
        });
    }
    private void ShowHuaWeiLogInPanel()
    {
        // Stops repeated silent sign-in failures from stacking several dialogs; both buttons clear
        // the flag again.
        if(!LoginPanelIsShowing)
        {
            LoginPanelIsShowing = true;
            Log.e(TAG, "未登录华为账号");
            LoadSoActivity.alerdialog = new AlertDialog.Builder(act).setCancelable(false).setOnKeyListener(new DialogInterface.OnKeyListener()
            {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the search key, together with setCancelable(false), leaves the
                    // two buttons as the only way to close the dialog.
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    return false;
                }
            }).setMessage("请登录华为账号")
                    .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the flag before launching the interactive sign-in, so a later
                            // silent sign-in failure can show the panel again.
                            LoadSoActivity.alerdialog.dismiss();
                            LoginPanelIsShowing=false;
                            huaweiLogin();
                        }
                    }).setNegativeButton("退出", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which) {
                    // Only this activity is finished; unlike the back-key exit, System.exit is not
                    // called.
                    LoginPanelIsShowing=false;
                    //退出游戏。
                    LoadSoActivity.this.finish();
                }
            }).show();
        }
    }
    /**
     * JOS应用初始化
     */
    private void huaweiInit() {

        Log.e(TAG, "HMS Core初始化");
        AccountAuthParams params = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient client = JosApps.getJosAppsClient(act);
        ResourceLoaderUtil.setmContext(act);

        // The anti-addiction exit callback reuses the back-key confirmation dialog rather than
        // closing the game directly.
        final Task task = client.init(new AppParams(params, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                Log.e(TAG, "退出游戏");
                AppOnKeyDown();
            }
        }));
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "初始化成功 | init success");
                // From here on, pause and resume show or hide the buoy. The update check and
                // silent sign-in below are started back to back, and neither waits for the other.
                SDKisInited =true;
                Games.getBuoyClient(act).showFloatWindow();
                //检查版本更新。
                huaweiCheckUpd();
                HuaWeiLoginSilently();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Any init failure restarts the whole init 1000 ms later, whatever the error code.
                // The codes below only change what is logged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HuaWei_LogIn();
                    }
                }, 1000);
                //判断是否是Api错误。
                if (e instanceof ApiException) {
                    //获取错误码，可以通过错误码获取详细错误原因。
                    int errCode = ((ApiException) e).getStatusCode();
                    if (errCode == 7401) {
                        Log.e(TAG, "拒绝了协议 | has reject the protocol " + e.getMessage());
                    }
                    else if (errCode == 7002) {
                        Log.i(TAG, "Network error");
                    } else {
                        Log.e(TAG, "其他错误 | other errors " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 华为版本更新检查依赖
     */
    private void huaweiCheckUpd() {
        Log.e(TAG, "检查版本更新 | huawei Check Update");
        JosApps.getAppUpdateClient(act).checkAppUpdate(act,new CheckUpdateCallBack()
        {
            @Override
            public void onUpdateInfo(Intent intent)
            {
                if(intent != null)
                {
                    // A missing extra yields UPD_DEFAULT_VALUE, so an intent without a status
                    // still reaches the log line below.
                    int status = intent.getIntExtra("status", UPD_DEFAULT_VALUE);
                    int rtnCode = intent.getIntExtra("failcause", UPD_DEFAULT_VALUE);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");

                    // Only an ApkUpgradeInfo under updatesdk_update_info opens the update dialog;
                    // any other outcome is only logged.
                    if(info instanceof ApkUpgradeInfo)
                    {
                        Log.i(TAG, "There is a new update");
                        // Kept on the instance and passed to showUpdateDialog on the next line.
                        LoadSoActivity.this.apkUpgradeInfo = (ApkUpgradeInfo) info;
                        JosApps.getAppUpdateClient(act).showUpdateDialog(act, apkUpgradeInfo, true);
                        Log.i(TAG,"checkUpdatePop success");
                    }
                    Log.i(TAG, "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);
                }
            }
            @Override
            public void onMarketInstallInfo(Intent intent)
            {
                Log.i(TAG, "onMarketInstallInfo");
            }
            @Override
            public void onMarketStoreError(int responseCode) {
                Log.i(TAG, "onMarketStoreError, errCode = " + responseCode);
            }
            @Override
            public void onUpdateStoreError(int responseCode) {
                Log.i(TAG, "onUpdateStoreError, errCode = " + responseCode);
            }
        });
        Log.e(TAG, "初始化成功 | init success");
    }
    /**
     * 华为登录
     */
    private void huaweiLogin() {
        // Plays the same role as in the silent sign-in: it blocks the resume-time lookup until the
        // sign-in result succeeds.
        inLogin=true;
        Log.e(TAG, "拉起登录页面 | huawei Login");
        // setAuthorizationCode asks for an authorization code in the result, which the default
        // parameters used for silent sign-in do not.
        final AccountAuthParams param = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                .setAuthorizationCode().createParams();

        final AccountAuthService service = AccountAuthManager.getService(act, param);
        // Request code 3000 must match the check in onActivityResult; changing one without the
        // other drops the sign-in result.
        startActivityForResult(service.getSignInIntent(), 3000);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("登录结果", "requestCode = " + requestCode);

        // Only 3000 is handled; any other request code is logged and ignored.
        if(3000 == requestCode) {
            handleSignInResult(data);
        } else {
            Log.e("TAG", "unknown requestCode in onActivityResult");
        }
    }
    private void handleSignInResult(Intent intent) {
        // With no result data, the whole chain restarts from JOS init, which leads through silent
        // sign-in back to the dialog rather than reopening it directly.
        if (null == intent) {
            Log.i("TAG", "signIn intent is null");
            HuaWei_LogIn();
            return;
        }

        Task<AuthAccount> authAccountTask  = AccountAuthManager.parseAuthResultFromIntent(intent);

        authAccountTask .addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                Log.i("TAG", "sign in success.");
                Log.e(TAG, "未成年检测");

                // Starts the lookup first; isLogined and inLogin are then set in this same
                // callback.
                Real_Name_Detection();
                //华为账号登录成功，游戏方可进行登录校验方面的逻辑。
                isLogined = true;
                inLogin=false;
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // MustLogIn starts as true and is not changed in this class. While it is true, a
                // failed sign-in result restarts from init; when it is false, the failure is
                // ignored and this screen stays as it is.
                if(MustLogIn)
                {
                    HuaWei_LogIn();
                }
            }
        });
    }
}

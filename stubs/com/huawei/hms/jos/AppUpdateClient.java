/*
 * Stand-in for the HMS update client and the app store behind it (HMS is served by no registry
 * here). The store holds storeVersion, none at first; an update is offered only when it is newer
 * than the installed versionCode.
 */
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static final int STATUS_HAS_UPDATE = 7;

    public static final int STATUS_NO_UPDATE = 3;

    public static ApkUpgradeInfo storeVersion;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent();
        ApkUpgradeInfo offered = storeVersion;
        if (offered != null && offered.versionCode > installedVersionCode(context)) {
            intent.putExtra("status", STATUS_HAS_UPDATE);
            intent.putExtra("updatesdk_update_info", offered);
        } else {
            intent.putExtra("status", STATUS_NO_UPDATE);
        }
        callBack.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        new AlertDialog.Builder(context).setTitle("发现新版本")
            .setMessage("新版本 " + info.version)
            .setCancelable(!forceUpdate)
            .setPositiveButton("确定", null)
            .show();
    }

    private static int installedVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

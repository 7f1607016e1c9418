/* Stand-in for the HMS update info (HMS is served by no registry here): a version the store offers. */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    public final int versionCode;

    public final String version;

    public ApkUpgradeInfo(int versionCode, String version) {
        this.versionCode = versionCode;
        this.version = version;
    }
}

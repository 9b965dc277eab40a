// Stand-in for Huawei's HMS SDK: the store answers "no upgrade" (status 3) unless a test offered one.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;

public class AppUpdateClient {

    private static ApkUpgradeInfo offered;

    /** The store offers this upgrade at the next check. */
    public static void offerUpgrade(ApkUpgradeInfo info) {
        offered = info;
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent().putExtra(UpdateKey.STATUS, offered == null ? 3 : 7);
        if (offered != null) {
            intent.putExtra(UpdateKey.INFO, offered);
        }
        offered = null;
        callBack.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean mustBtnOne) {
        Log.i("AppUpdateClient", "showUpdateDialog");
    }
}

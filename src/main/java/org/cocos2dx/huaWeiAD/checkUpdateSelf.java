/*
 * Receives the Huawei update check's answer as a CheckUpdateCallBack. It is a lazily created
 * shared instance, and init must give it the AppActivity before any answer arrives, because that
 * activity hosts the update dialog. onUpdateInfo shows the dialog only for status 7 carrying an
 * ApkUpgradeInfo. Every other callback just logs.
 */
package org.cocos2dx.huaWeiAD;

import android.content.Intent;
import android.util.Log;

import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;

import org.cocos2dx.javascript.AppActivity;

import java.io.Serializable;

public class checkUpdateSelf implements CheckUpdateCallBack {

    public static checkUpdateSelf instance;
    private final String TAG = "checkUpdate";
    private AppActivity activity;

    public static checkUpdateSelf getInstance(){
        if(instance == null){
            instance = new checkUpdateSelf();
        }
        return instance;
    }

    public void init(AppActivity activity){
        this.activity = activity;
    }

    @Override
    public void onUpdateInfo(Intent intent) {
        // -1 when the intent has no status, which falls to the log branch.
        int status = intent.getIntExtra(UpdateKey.STATUS, -1);
        Serializable info = intent.getSerializableExtra(UpdateKey.INFO);
        // instanceof also rejects a null info, so a status of 7 without upgrade details is logged
        // rather than cast.
        if (status == 7 && info instanceof ApkUpgradeInfo) {
            JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
        } else {
            Log.i(TAG, "no upgrade, status = " + status);
        }
    }

    @Override
    public void onMarketInstallInfo(Intent intent) {
        Log.i(TAG, "onMarketInstallInfo");
    }

    @Override
    public void onMarketStoreError(int responseCode) {
        Log.e(TAG, "onMarketStoreError " + responseCode);
    }

    @Override
    public void onUpdateStoreError(int responseCode) {
        Log.e(TAG, "onUpdateStoreError " + responseCode);
    }
}

/*
 * A launcher activity that starts AppActivity only while MyApplication.hadActivity is false and
 * then finishes itself every time. A second launch while the game exists therefore only closes;
 * instance keeps the last created splash.
 */
package org.cocos2dx.huaWeiAD;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.MyApplication;
import org.cocos2dx.javascript.AppActivity;

public class SplashActivity extends Activity {

    public static SplashActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        if (!MyApplication.hadActivity) {
            startActivity(new Intent(this, AppActivity.class));
        }
        finish();
    }
}

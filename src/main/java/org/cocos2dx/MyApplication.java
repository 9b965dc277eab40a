/*
 * Holds hadActivity, a process-wide flag that SplashActivity reads before starting AppActivity.
 */
package org.cocos2dx;

import android.app.Application;

public class MyApplication extends Application {

    public static boolean hadActivity = false;
}

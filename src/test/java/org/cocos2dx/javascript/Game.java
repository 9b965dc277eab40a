/*
 * Shared test helpers. start launches the game through the real launcher entry, and started adds
 * checkPermission on top. lastLog and idle read logs and run queued main-thread work for
 * assertions.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.cocos2dx.MyApplication;
import org.cocos2dx.huaWeiAD.SplashActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does: the launcher entry, then the activity that the splash starts. */
class Game {

    static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static AppActivity start() {
        // Reset first: the splash starts nothing when hadActivity is true, and
        // getNextStartedActivity would then give null.
        MyApplication.hadActivity = false;
        AppActivity.showAD = true;
        AppActivity.initSucess = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        // The AppActivity is built from the very intent the splash started.
        return Robolectric.buildActivity(AppActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The game after the player's consent (checkPermission) and the Huawei start. */
    static AppActivity started() {
        AppActivity game = start();
        AppActivity.checkPermission("");
        return game;
    }

    static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Null when the tag has no log; otherwise the newest message.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    static void idle() {
        // Runs tasks queued on the main looper, such as work posted after a dialog button click.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

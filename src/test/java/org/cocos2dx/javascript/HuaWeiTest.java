/*
 * Robolectric tests of AppActivity's Huawei start, sign-in, player request, update check and float
 * window. The JosAppsClient, PlayersClient and AppUpdateClient classes here take a static failNext
 * or offer call that shapes only the next result. Each test therefore sets it just before the
 * Game.started call or request it should affect.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HuaWeiTest {

    static IntentForResult signIn(AppActivity game) {
        // If nothing was started for result this is null, and reading requestCode throws.
        IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(8888, signIn.requestCode);
        return signIn;
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void consentStartsHuaWei() {
        AppActivity game = Game.started();
        assertEquals("showFloatWindow", Game.lastLog("BuoyClient"));
        signIn(game);
        assertTrue(AppActivity.initSucess);
        // After consent, the "yinSi" value is expected to be 1.
        assertEquals(1, AppActivity.getInt("yinSi"));
    }

    @Test
    public void initFailureByStatusCode() {
        // Init failing with 7401 is expected to finish the game.
        JosAppsClient.failNextInit(7401);
        assertTrue(Game.started().isFinishing());

        // Status 30 is expected to show a dialog whose message begins with the HMS text.
        JosAppsClient.failNextInit(30);
        Game.started();
        assertTrue(dialogMessage().startsWith("您的设备未安装最新版本的HMS"));

        // Status 907135003 still leads to sign-in and sets initSucess.
        JosAppsClient.failNextInit(907135003);
        signIn(Game.started());
        assertTrue(AppActivity.initSucess);
    }

    @Test
    public void antiAddictionExitQuits() {
        AppActivity game = Game.started();
        // Runs the exit callback that the last init recorded.
        JosAppsClient.antiAddictionExit();
        assertTrue(game.isFinishing());
    }

    @Test
    public void signInResult() {
        AppActivity game = Game.started();
        // A result carrying an "openId" extra is what AccountAuthManager here parses as a
        // signed-in account.
        shadowOf(game).receiveResult(signIn(game).intent, Activity.RESULT_OK, new Intent().putExtra("openId", "p1"));
        assertTrue(game.dengLuSucess && game.getGamePlayerSucess && game.hadCheckGetGamePlayerSucess);

        game = Game.started();
        // Cancelled with no openId, the parse fails with 2012. The dialog's positive button, once
        // the looper idles, must start sign-in again.
        shadowOf(game).receiveResult(signIn(game).intent, Activity.RESULT_CANCELED, new Intent());
        assertFalse(game.dengLuSucess);
        assertEquals("登录提醒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Game.idle();
        signIn(game);
    }

    @Test
    public void playerFailureByStatusCode() {
        AppActivity game = Game.started();
        signIn(game);
        // Status 7400 is expected to leave getGamePlayerSucess false and ask for sign-in again.
        PlayersClient.failNextRequest(7400);
        game.getGamePlayer();
        assertFalse(game.getGamePlayerSucess);
        signIn(game);

        // Status 7001 is expected to show a dialog instead.
        PlayersClient.failNextRequest(7001);
        game.getGamePlayer();
        assertTrue(dialogMessage().startsWith("玩家信息获取失败"));
    }

    @Test
    public void updateDialogOnlyForAnUpgrade() {
        Game.started();
        // The first check gets status 3, so checkUpdateSelf only logs. offerUpgrade makes the next
        // check return status 7 with the info, which leads to showUpdateDialog.
        assertNull(Game.lastLog("AppUpdateClient"));
        AppUpdateClient.offerUpgrade(new ApkUpgradeInfo());
        Game.started();
        assertEquals("showUpdateDialog", Game.lastLog("AppUpdateClient"));
    }

    @Test
    public void floatWindowFollowsTheActivity() {
        AppActivity game = Game.started();
        // Life-cycle methods are called directly to check hide on pause and show on resume.
        game.onPause();
        assertEquals("hideFloatWindow", Game.lastLog("BuoyClient"));
        game.onResume();
        assertEquals("showFloatWindow", Game.lastLog("BuoyClient"));
    }
}

/*
 * Robolectric tests of the start path and of leaving the game. The launcher resolves to
 * SplashActivity, which starts AppActivity once, and the game view is a Cocos2dxGLSurfaceView
 * inside the first child of the content. The back key and the minors' reminder each quit only
 * through a dialog's positive button and an idle looper. Toasts are read back through ShadowToast.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.MyApplication;
import org.cocos2dx.huaWeiAD.SplashActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsSplashThenTheGameView() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The launch intent is resolved from the app's manifest, so this checks that the splash is
        // the launcher entry.
        assertEquals(SplashActivity.class.getName(), Game.launcherIntent().getComponent().getClassName());
        AppActivity game = Game.start();
        assertTrue(SplashActivity.instance.isFinishing());
        // The content's first child is a frame whose first child must be the GL surface view.
        ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(game, AppActivity.instance);
        assertTrue(MyApplication.hadActivity);
        // The window is expected to extend into the short-edge display cutout.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                game.getWindow().getAttributes().layoutInDisplayCutoutMode);

        // With hadActivity now true, a second splash starts nothing and finishes.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, Game.launcherIntent()).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    @Test
    public void zhuxiaoFinishes() {
        AppActivity game = Game.start();
        AppActivity.zhuxiao("");
        assertTrue(game.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeQuitting() {
        AppActivity game = Game.start();
        // Back down opens the quit dialog. After the negative button, the key-up and an idle must
        // not finish the game.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出程序", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Game.idle();
        assertFalse(game.isFinishing());

        View view = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        List<Integer> keys = new ArrayList<>();
        // Focusing the GL view checks that the volume key reaches it instead of being consumed by
        // the activity.
        view.setFocusable(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> keys.add(keyCode));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(List.of(KeyEvent.KEYCODE_VOLUME_UP), keys);

        // This time the positive button plus idle is expected to finish.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Game.idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void minorsReminderQuits() {
        AppActivity game = Game.start();
        // The reminder dialog's positive button is expected to quit once the looper idles.
        game.weiChengNianTips();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Game.idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void showTipsToasts() {
        Game.start();
        // The text given to showTips is expected as the latest toast.
        AppActivity.showTips("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests of AppActivity's ad entry points. A reward is counted by log entries under the
 * "Cocos2dxJavascriptJavaBridge" tag, and interstitials by the "InterstitialAd" tag that
 * InterstitialAd.show writes. Load failures are injected through AdParam.failNextLoad, and
 * interval fields on AppActivity are set directly.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    static int count(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    /** The game after a successful init, a second past the last video (the fast-click guard reads the real clock). */
    static void initialised() throws InterruptedException {
        Game.started();
        Thread.sleep(1001);
    }

    @Test
    public void videoRewardsTheScript() throws InterruptedException {
        initialised();
        AppActivity.shiPin("x");
        assertEquals("AD.reward();", Game.lastLog("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void videoBranches() {
        // Game.start skips checkPermission, so initSucess stays false and no bridge log is
        // expected.
        Game.start();
        AppActivity.shiPin("x");
        assertEquals(0, count("Cocos2dxJavascriptJavaBridge"));

        // With showAD false, one bridge log and the toast are expected even without init.
        AppActivity.showAD = false;
        AppActivity.shiPin("x");
        assertEquals(1, count("Cocos2dxJavascriptJavaBridge"));
        assertEquals("广告功能暂未开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fastRepeatOrFailedLoadGivesNoReward() throws InterruptedException {
        initialised();
        AppActivity.shiPin("x");
        // The second call inside a second is expected to add no log.
        AppActivity.shiPin("x");
        assertEquals(1, count("Cocos2dxJavascriptJavaBridge"));

        Thread.sleep(1001);
        // Error code 3 makes the next load fail, so the count must stay at 1.
        AdParam.failNextLoad(3);
        AppActivity.shiPin("x");
        assertEquals(1, count("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void oneInterstitialPerInterval() {
        Game.started();
        // Starting with chaPingDuration 0, the first call shows and the immediate second one is
        // expected to be refused.
        AppActivity.chaPingDuration = 0;
        AppActivity.chaPing("");
        AppActivity.chaPing("");
        assertEquals(1, count("InterstitialAd"));
    }

    @Test
    public void bannerShowsAtMostOncePerIntervalAndHides() {
        AppActivity game = Game.started();
        // Setting bannerDuration to bannerDurationSum lets the first show through; the new view is
        // the content's last child.
        AppActivity.bannerDuration = AppActivity.bannerDurationSum;
        AppActivity.showBanner("");
        ViewGroup content = game.findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof BannerView && banner.getVisibility() == View.VISIBLE);

        AppActivity.hideBanner("");
        // Within the same interval this show is expected to leave the hidden banner GONE.
        AppActivity.showBanner("");
        assertEquals(View.GONE, banner.getVisibility());
    }
}

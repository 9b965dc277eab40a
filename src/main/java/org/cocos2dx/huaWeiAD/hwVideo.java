/*
 * Loads an HMS rewarded video and shows it as soon as it has loaded, then calls AppActivity.reward
 * once the user has earned the reward and closed the ad. Control runs from getInstance to
 * loadRewardAd; its load listener calls rewardAdShow, and the status listener passed to show()
 * resets the flags. The Boolean flags are shared by those callbacks: couldShowAD lets only one
 * show run at a time, and couldReward carries the earned state from onRewarded to
 * onRewardAdClosed. isFastClick is a static throttle of 1000 ms shared by every caller.
 */
package org.cocos2dx.huaWeiAD;

import android.util.Log;
import android.widget.Toast;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import org.cocos2dx.javascript.AppActivity;

public class hwVideo{

    /**
     * Time in ms of the last call that isFastClick let through; it starts at 0, so the first call
     * always passes.
     */
    private static long mLastClickTime;
    private static final long CLICK_INTERVAL = 1000;
    public static hwVideo instance;
    private RewardAd rewardAd;
    private final String TAG = "shiPin";

    private Boolean couldLoadAD = true;
    /**
     * Set by onRewarded and used up once in onRewardAdClosed, so the game is rewarded only after
     * the ad is closed.
     */
    private Boolean couldReward = false;
    /**
     * Cleared when a show starts and set again on close, on failure to show, or when no ad is
     * loaded.
     */
    private Boolean couldShowAD = true;


    public static hwVideo getInstance(){
        if(instance == null){
            instance = new hwVideo();
        }
        return instance;
    }
    public void init(){
        rewardAd = new RewardAd(AppActivity.instance, "f6f42cqbcg");
    }

    /**
     * Creates the RewardAd if init has not run; a successful load shows the ad at once, so one
     * call both loads and shows.
     */
    public void loadRewardAd() {
        if (rewardAd == null){
            rewardAd = new RewardAd(AppActivity.instance, "f6f42cqbcg");
        }

        RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                couldLoadAD = false;
                Log.e(TAG, "视频加载成功");
                // Goes through isFastClick: if an earlier rewardAdShow was let through at t=0 and
                // this load finishes at t=600, the show is dropped.
                rewardAdShow();
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                couldLoadAD = true;
                Log.e(TAG, "视频加载失败 errorCode = " + errorCode);
            }
        };
        rewardAd.loadAd(new AdParam.Builder().build(), rewardAdLoadListener);
    }

    public void rewardAdShow() {
        if (isFastClick()){
            return;
        }
        // Test and clear in one step, so a second call made while an ad is showing returns here.
        if (couldShowAD) {
            couldShowAD = false;
        }else {
            return;
        }

        if (rewardAd.isLoaded()) {
            rewardAd.show(AppActivity.instance, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    Log.e(TAG, "激励广告被打开  ");
                }

                @Override
                public void onRewardAdFailedToShow(int i) {
                    Log.e(TAG, "激励广告展示失败 errorCode   " + i);
                    couldShowAD = true;
                }

                @Override
                public void onRewardAdClosed() {
                    // Flags are reset before the reward so a new load and show can start; the
                    // reward is granted only if onRewarded fired first.
                    couldShowAD = true;
                    couldLoadAD = true;
                    if (couldReward){
                        couldReward = false;
                        AppActivity.reward();
                    }


                    Log.e(TAG, "激励广告被关闭  ");
                }

                @Override
                public void onRewarded(Reward reward) {
                    couldReward = true;
                    Log.e(TAG, "激励广告奖励达成  ");
                }
            });
        } else {
            Log.e(TAG, "视频展示失败 请先加载游戏");
            // Restored so a later call can try again; the toast is posted to the UI thread because
            // this may run on another thread.
            couldShowAD = true;
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppActivity.instance, "广告请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }




    /**
     * Example: last=5000, now=5600 gives 600<1000, so it returns true and leaves mLastClickTime as
     * it is; a rejected call does not extend the window. At now=6000 the gap is 1000, which is not
     * below the interval, so it stores 6000 and returns false.
     */
    protected static boolean isFastClick() {
        if (System.currentTimeMillis() - mLastClickTime < CLICK_INTERVAL){
            Log.e("shiPin", "点击过快");
            return true;
        }

        mLastClickTime = System.currentTimeMillis();
        return false;
    }
}

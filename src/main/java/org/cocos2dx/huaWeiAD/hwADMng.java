/*
 * Drives Huawei sign-in and ads through the static AppActivity.instance, so that activity must
 * exist before any method here is called. init and showVideo hand off to hwVideo. Each
 * interstitial request builds a fresh ad that shows itself from its own load listener. The banner
 * is one view, created on the first show and then reused by later shows and hides.
 */
package org.cocos2dx.huaWeiAD;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;

import org.cocos2dx.javascript.AppActivity;

public class hwADMng {

    public static hwADMng instance;
    private final String TAG = "hwADMng";
    private BannerView bannerView;

    public static hwADMng getInstance(){
        if(instance == null){
            instance = new hwADMng();
        }
        return instance;
    }

    /**
     * Request code 8888 is the code HuaWeiTest.signIn expects for the started sign-in page.
     */
    public void login(){
        AppActivity.instance.startActivityForResult(AccountAuthManager.getService(AppActivity.instance,
                AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).getSignInIntent(), 8888);
    }

    public void init(){
        hwVideo.getInstance().init();
    }

    public void showVideo(){
        hwVideo.getInstance().loadRewardAd();
    }

    public void showChaPingNormal(){
        // No field keeps this ad; the final local lets the listener show it once loaded.
        final InterstitialAd interstitialAd = new InterstitialAd(AppActivity.instance);
        interstitialAd.setAdId("testb4znbuh3n2");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show(AppActivity.instance);
            }

            @Override
            public void onAdFailed(int errorCode) {
                Log.e(TAG, "插屏加载失败 errorCode = " + errorCode);
            }
        });
        interstitialAd.loadAd(new AdParam.Builder().build());
    }

    public void showBanner(){
        // Created and attached only on the first call, so repeated shows reuse one view instead of
        // stacking banners at the bottom centre.
        if (bannerView == null){
            bannerView = new BannerView(AppActivity.instance);
            bannerView.setAdId("testw6vs28auh3");
            bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_320_50);
            AppActivity.instance.addContentView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        // Visibility is reset because hideBanner may have set GONE; every call also requests a
        // fresh ad.
        bannerView.setVisibility(View.VISIBLE);
        bannerView.loadAd(new AdParam.Builder().build());
    }

    public void hideBanner(){
        // Before the first showBanner there is no view, so hiding does nothing.
        if (bannerView != null){
            bannerView.setVisibility(View.GONE);
        }
    }
}

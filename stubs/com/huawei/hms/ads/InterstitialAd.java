// Stand-in for Huawei's ads SDK: a shown interstitial is logged, opened and closed at once.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {}

    public void setAdId(String adId) {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers at once here; the real SDK loads over the network first.
     */
    public void loadAd(AdParam adParam) {
        int errorCode = AdParam.takeLoadError();
        if (errorCode == 0) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailed(errorCode);
        }
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "show");
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}

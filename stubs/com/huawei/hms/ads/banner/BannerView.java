// Stand-in for Huawei's ads SDK: an empty view where the banner would be.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends View {

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {}

    public void setBannerAdSize(BannerAdSize bannerAdSize) {}

    public void loadAd(AdParam adParam) {
        Log.i("BannerView", "load error code " + AdParam.takeLoadError());
    }
}

// Stand-in for Huawei's ads SDK.
package com.huawei.hms.ads;

public class AdListener {

    public void onAdLoaded() {}

    public void onAdFailed(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}
}

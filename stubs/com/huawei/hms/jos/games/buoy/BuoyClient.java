// Stand-in for Huawei's HMS SDK: the float window is only logged.
package com.huawei.hms.jos.games.buoy;

import android.util.Log;

public class BuoyClient {

    public void showFloatWindow() {
        Log.i("BuoyClient", "showFloatWindow");
    }

    public void hideFloatWindow() {
        Log.i("BuoyClient", "hideFloatWindow");
    }
}

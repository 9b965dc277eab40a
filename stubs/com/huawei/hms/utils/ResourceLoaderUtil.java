// Stand-in for Huawei's HMS SDK.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {

    public static void setmContext(Context context) {}
}

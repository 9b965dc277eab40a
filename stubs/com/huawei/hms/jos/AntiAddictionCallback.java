// Stand-in for Huawei's HMS SDK.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}

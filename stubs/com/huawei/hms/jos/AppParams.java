// Stand-in for Huawei's HMS SDK.
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {

    final AntiAddictionCallback antiAddictionCallback;

    /**
     * The authParams argument is dropped; only the callback is kept.
     */
    public AppParams(AccountAuthParams authParams, AntiAddictionCallback antiAddictionCallback) {
        this.antiAddictionCallback = antiAddictionCallback;
    }
}

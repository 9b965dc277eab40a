// Stand-in for Huawei's HMS SDK: sign-in is decided by the result intent of the sign-in page.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    /** An account when the result carries an "openId", else failed as cancelled (2012). */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        String openId = data == null ? null : data.getStringExtra("openId");
        return Task.of(openId == null ? null : new AuthAccount(openId), openId == null ? 2012 : 0);
    }
}

// Stand-in for Huawei's HMS SDK: the sign-in page is not rebuilt, its intent names it.
package com.huawei.hms.support.account.service;

import android.content.Intent;

public class AccountAuthService {

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn");
    }
}

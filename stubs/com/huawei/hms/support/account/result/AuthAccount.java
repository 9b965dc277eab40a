// Stand-in for Huawei's HMS SDK.
package com.huawei.hms.support.account.result;

public class AuthAccount {

    public final String openId;

    public AuthAccount(String openId) {
        this.openId = openId;
    }
}

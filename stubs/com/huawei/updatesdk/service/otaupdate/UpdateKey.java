// Stand-in for Huawei's HMS SDK (update SDK).
package com.huawei.updatesdk.service.otaupdate;

public class UpdateKey {

    public static final String STATUS = "status";
    public static final String INFO = "updatesdk_update_info";
}

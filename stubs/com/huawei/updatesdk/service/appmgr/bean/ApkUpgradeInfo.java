// Stand-in for Huawei's HMS SDK (update SDK): an upgrade the store offers.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}

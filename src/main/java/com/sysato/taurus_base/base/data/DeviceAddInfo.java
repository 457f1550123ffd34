/*
 * Serializable record of an added device. isPower and isSlim compare the device string exactly and
 * case-sensitively, and return false when it is null.
 */
package com.sysato.taurus_base.base.data;

import java.io.Serializable;

public class DeviceAddInfo implements Serializable {

    public String device;
    public String deviceSN;
    public long lastLoginTime;

    public String versionName;

    public boolean isPower() {
        return "POWER".equals(device);
    }

    public boolean isSlim() {
        return "SLIM".equals(device);
    }


}

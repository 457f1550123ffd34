/*
 * Event object carrying one DeviceListInfo, set by the constructor and public for receivers to
 * read.
 */
package com.sysato.taurus.entity;

import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

public class DeviceDeleteEvent {
    public DeviceDeleteEvent(DeviceListInfo deviceListInfo) {
        this.deviceListInfo = deviceListInfo;
    }

    public DeviceListInfo deviceListInfo;
}

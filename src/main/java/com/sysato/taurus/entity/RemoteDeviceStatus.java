/*
 * Serializable remote device state; isDisconnected is true only when deviceConnectStatus equals
 * DISCONNECTED ignoring case, and false for null.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class RemoteDeviceStatus implements Serializable {
    public String username;
    public String deviceUseStatus;
    public String deviceConnectStatus;

    public boolean isDisconnected() {
        return "DISCONNECTED".equalsIgnoreCase(deviceConnectStatus);
    }
}

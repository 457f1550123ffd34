package com.sysato.bluetooth.base;

/**
 * Connection state of a Bluetooth device as the device connectors report it.
 */
public enum BluetoothState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    /** Not known yet, e.g. for a device just found by a scan. */
    UNKNOWN
}

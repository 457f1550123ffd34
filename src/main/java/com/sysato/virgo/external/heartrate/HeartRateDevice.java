/*
 * Represents a heart rate BLE device with its name, address, type, auto-connect flags, signal
 * strength and connection state. One factory builds it from a scanned BleDevice, another copies an
 * existing device under a new state, and updateStatus changes state in place. All three derive
 * status from the BluetoothState with the same mapping.
 */
package com.sysato.virgo.external.heartrate;

import com.sysato.bluetooth.base.BluetoothState;
import com.sysato.bluetooth.ble.BleDevice;

import java.io.Serializable;

import unnamed.DistanceUtils;

public class HeartRateDevice implements Serializable {
    public String name;
    public String address;
    public String type;
    public boolean autoConnect;
    public boolean autoDisconnect;
    public String status;
    public int rssi;
    public float distance;
    public transient BleDevice bleDevice;
    /**
     * Starts as DISCONNECTED until a factory or updateStatus sets it; status is the string form
     * kept beside it.
     */
    public transient BluetoothState state = BluetoothState.DISCONNECTED; // 连接状态
    public transient boolean isEmulator;

    /**
     * Copies name, address, type, auto-connect flags, rssi, distance and bleDevice. status comes
     * from the new state, and isEmulator is left false.
     */
    public static HeartRateDevice newInstance(HeartRateDevice device, BluetoothState state) {
        HeartRateDevice heartRateDevice = new HeartRateDevice();
        heartRateDevice.bleDevice = device.bleDevice;
        heartRateDevice.name = device.name;
        heartRateDevice.address = device.address;
        heartRateDevice.state = state;
        heartRateDevice.type = device.type;
        heartRateDevice.autoConnect = device.autoConnect;
        heartRateDevice.autoDisconnect = device.autoDisconnect;
        heartRateDevice.rssi = device.rssi;
        heartRateDevice.distance = device.distance;
        // CONNECTING, CONNECTED, DISCONNECTING and DISCONNECTED map to their lower-case names; any
        // other state, including null, becomes none.
        if (state == BluetoothState.CONNECTING) {
            heartRateDevice.status = "connecting";
        } else if (state == BluetoothState.CONNECTED) {
            heartRateDevice.status = "connected";
        } else if (state == BluetoothState.DISCONNECTING) {
            heartRateDevice.status = "disconnecting";
        } else if (state == BluetoothState.DISCONNECTED) {
            heartRateDevice.status = "disconnected";
        } else {
            heartRateDevice.status = "none";
        }
        return heartRateDevice;
    }

    /**
     * Keeps state and status in step without building a new object, unlike the copying factory.
     */
    public void updateStatus(BluetoothState state) {
        this.state = state;
        if (state == BluetoothState.CONNECTING) {
            this.status = "connecting";
        } else if (state == BluetoothState.CONNECTED) {
            this.status = "connected";
        } else if (state == BluetoothState.DISCONNECTING) {
            this.status = "disconnecting";
        } else if (state == BluetoothState.DISCONNECTED) {
            this.status = "disconnected";
        } else {
            this.status = "none";
        }
    }

    public static HeartRateDevice newInstance(BleDevice bleDevice, String type, BluetoothState state) {
        HeartRateDevice device = new HeartRateDevice();
        device.bleDevice = bleDevice;
        // Name and address are read from the wrapped BluetoothDevice, so bleDevice and its device
        // must be non-null.
        device.name = bleDevice.device.getName();
        device.address = bleDevice.device.getAddress();
        device.state = state;
        device.type = type;
        // Without a scan result, rssi and distance stay at 0.
        if (null != bleDevice.scanResult) {
            device.rssi = bleDevice.scanResult.getRssi();
            device.distance = DistanceUtils.getDistance(bleDevice.scanResult.getRssi());
        }
        if (state == BluetoothState.CONNECTING) {
            device.status = "connecting";
        } else if (state == BluetoothState.CONNECTED) {
            device.status = "connected";
        } else if (state == BluetoothState.DISCONNECTING) {
            device.status = "disconnecting";
        } else if (state == BluetoothState.DISCONNECTED) {
            device.status = "disconnected";
        } else {
            device.status = "none";
        }
        return device;
    }
}

/*
 * Wraps a classic Bluetooth device in a snapshot of its name, address, bond and connection state,
 * and signal strength. The factories copy name and address, then compute state through
 * updateBlueState. For audio-video devices that state comes from the audio manager, and otherwise
 * from a generic connection check. The update methods later refresh the snapshot in place from a
 * newer one. Identity is the address, while ordering is by name.
 */
package com.sysato.virgo.external.audio;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

import unnamed.AudioBluetoothManager;
import unnamed.BluetoothConnectionUtils;
import unnamed.DistanceUtils;

public class BltDevice implements Serializable, Comparable<BltDevice> {
    /**
     * These are the values stored in status; isConnected compares against STATUS_CONNECTED.
     */
    public static final String STATUS_DISCONNECTING = "disconnecting";
    public static final String STATUS_CONNECTING = "connecting"; // 连接中
    public static final String STATUS_CONNECTED = "connected"; // 已连接
    public static final String STATUS_NONE = "none"; // 未知 就是未连接的状态
    public final transient BluetoothDevice bluetoothDevice;
    public String name;
    public String address;
    public boolean bonded;
    public boolean connected;
    public String status;
    public int rssi;
    /**
     * Derived from rssi through DistanceUtils.
     */
    public float distance;

    public final int type; // BluetoothClass.Device.Major
    public String bondStateName;

    private BltDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
        // Caches the major device class once, so isAudio needs no further Bluetooth call.
        this.type = bluetoothDevice.getBluetoothClass().getMajorDeviceClass();
    }


    public boolean isAudio() {
        return type == BluetoothClass.Device.Major.AUDIO_VIDEO;
    }

    /**
     * Audio-video devices take their status from AudioBluetoothManager. Other devices are
     * connected if BluetoothConnectionUtils says so, connecting while bonding is in progress, and
     * none otherwise.
     */
    private static String getConnectStatus(BluetoothDevice bluetoothDevice) {
        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
        if (bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO) {
            return AudioBluetoothManager.getInstance().getAudioDeviceConnectStatus(bluetoothDevice);
        }
        if (BluetoothConnectionUtils.isConnected(bluetoothDevice)) {
            return STATUS_CONNECTED;
        }
        return bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDING
                ? STATUS_CONNECTING
                : STATUS_NONE;
    }

    public static BltDevice newInstance(BluetoothDevice bluetoothDevice) {
        BltDevice bltDevice = new BltDevice(bluetoothDevice);
        bltDevice.name = bluetoothDevice.getName();
        bltDevice.address = bluetoothDevice.getAddress();
        bltDevice.updateBlueState(bluetoothDevice);
        return bltDevice;
    }

    public static BltDevice newInstance(BluetoothDevice bluetoothDevice, int rssi) {
        BltDevice bltDevice = BltDevice.newInstance(bluetoothDevice);
        bltDevice.rssi = rssi;
        bltDevice.distance = DistanceUtils.getDistance(rssi);
        return bltDevice;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BltDevice)) {
            return false;
        }
        // Equality and hashCode use only the address, so snapshots of the same device taken at
        // different times are equal.
        return TextUtils.equals(this.address, ((BltDevice) obj).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }

    public boolean isConnected() {
        return STATUS_CONNECTED.equals(status);
    }

    private static String getBondStateName(int bondState) {
        return bondState == BluetoothDevice.BOND_BONDING
                ? "bonding"
                : bondState == BluetoothDevice.BOND_BONDED
                ? "bonded"
                : "none";
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "{name=%s, address=%s, status=%s, bondStateName=%s, bonded=%s, connected=%s, type=%s, rssi=%s, distance=%s}",
                name, address, status, bondStateName, bonded, connected, type, rssi, distance);
    }

    public void updateBlueState(BluetoothDevice device) {
        String connectStatus = getConnectStatus(device);
        // connected records the raw link. status is lowered to none when the device is linked but
        // not the active audio device, so isConnected can be false while connected is true.
        if (STATUS_CONNECTED.equals(connectStatus)) {
            this.connected = true;
            // 已连接但不是当前活动的音频设备时，状态视为未连接
            if (!AudioBluetoothManager.getInstance().isActive(device)) {
                connectStatus = STATUS_NONE;
            }
        } else {
            this.connected = false;
        }
        this.status = connectStatus;
        this.bonded = device.getBondState() == BluetoothDevice.BOND_BONDED;
        this.bondStateName = getBondStateName(device.getBondState());
    }

    /**
     * An rssi of 0 is treated as no reading, so the previous rssi and distance are kept.
     */
    public void updateRssi(BltDevice newBltDevice) {
        int rssi = newBltDevice.rssi;
        if (rssi != 0) {
            this.rssi = rssi;
            this.distance = DistanceUtils.getDistance(newBltDevice.rssi);
        }
    }

    /**
     * Bond and connection state come from the other snapshot's BluetoothDevice, not from this
     * one's.
     */
    public void updateState(BltDevice newBltDevice) {
        updateBlueState(newBltDevice.bluetoothDevice);
        updateRssi(newBltDevice);
    }

    @Override
    public int compareTo(BltDevice o) {
        // A null name sorts as the empty string, so unnamed devices come first. Devices with equal
        // names compare as 0 even when their addresses differ.
        String o1 = name == null ? "" : name;
        String o2 = o.name == null ? "" : o.name;
        return o1.compareTo(o2);
    }
}

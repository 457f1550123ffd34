package com.sysato.bluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device found by a BLE scan, with the scan result it was seen in. Callers name the device
 * either device or bluetoothDevice; both hold the same one.
 */
public class BleDevice implements Parcelable {
    public final BluetoothDevice device;
    public final BluetoothDevice bluetoothDevice;
    public final ScanResult scanResult;

    public BleDevice(BluetoothDevice device, ScanResult scanResult) {
        this.device = device;
        this.bluetoothDevice = device;
        this.scanResult = scanResult;
    }

    protected BleDevice(Parcel in) {
        this(in.readParcelable(BluetoothDevice.class.getClassLoader()),
                in.readParcelable(ScanResult.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeParcelable(scanResult, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}

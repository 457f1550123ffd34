/*
 * A scanned device that comes either from BLE, held in bleDevice, or from a device list, held in
 * wifiDevice; type decides which one getDeviceName reads. Two helpers read the service data a BLE
 * scan record carries under DEVICE_NETWORK_STATUS_ID as '|'-separated text. Field 0 tells whether
 * network setup is done, and field 1 is a model number. The class is Parcelable, so writeToParcel
 * and the Parcel constructor must keep the same field order. deviceName, avc and deviceType are
 * not parcelled and come back at their defaults.
 */
package com.sysato.taurus.entity;

import android.annotation.SuppressLint;
import android.bluetooth.le.ScanRecord;
import android.net.nsd.NsdServiceInfo;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

import java.io.Serializable;

public class BleScanDevice implements Serializable, Parcelable {
    /**
     * Only DEVICE_TYPE_BLE is tested in this class; any other type value makes isBle false.
     */
    public static final String DEVICE_TYPE_BLE = "BLE";
    public static final String DEVICE_TYPE_NSD = "NSD";
    public static final String DEVICE_TYPE_WIFI = "WIFI";

    public long lastConnectTime = -1L;
    public String deviceName;
    public String type;
    public boolean isExist = false;
    /**
     * Starts true, the same answer isUninitializedNetwork(ScanRecord) gives when the record
     * carries no status data.
     */
    public boolean isUninitializedNetwork = true;
    public long avc = -1L;
    public BleDevice bleDevice;
    public DeviceListInfo wifiDevice;
    public long deviceIdHash;

    public int deviceType;

    // Written to the Parcel on its own; left out of the JSON the logs write, as Gson can't reflect on the platform's classes.
    public transient NsdServiceInfo nsdInfo;

    /**
     * For example, status data "1|3" splits into "1" and "3" and returns 3. No record, no data,
     * empty text or only one field return -1, and a non-numeric second field throws
     * NumberFormatException.
     */
    public int getDeviceModel(ScanRecord scanRecord) {
        if (scanRecord != null) {
            byte[] byServiceUUID_00003a0c = scanRecord.getServiceData(ParcelUuid.fromString(DEVICE_NETWORK_STATUS_ID));
            if (byServiceUUID_00003a0c != null) {
                String s = new String(byServiceUUID_00003a0c);
                if (!TextUtils.isEmpty(s)) {
                    // split takes a regular expression, so the bar is escaped; trailing empty
                    // fields are dropped, which is why the length checks matter.
                    String[] split = s.split("\\|");
                    if (split.length > 1) {
                        return Integer.parseInt(split[1]);
                    }
                }
            }
        }
        return -1;
    }

    /**
     * The field deviceName is not read here. A BLE device must have bleDevice set, and any other
     * type must have wifiDevice set, or the call throws NullPointerException.
     */
    @SuppressLint("MissingPermission")
    public String getDeviceName() {
        if (isBle()) {
            return bleDevice.device.getName();
        } else {
            return wifiDevice.deviceName;
        }
    }

    public boolean isBle() {
        return DEVICE_TYPE_BLE.equals(type);
    }

    public static final String DEVICE_NETWORK_STATUS_ID = "00003a0c-0000-1000-8000-00805f9b34fb";

    /**
     * Only a field 0 equal to "1" returns false: "1|3" gives false, "0|3" gives true, and the text
     * "|" splits into no fields and falls through to true.
     */
    public boolean isUninitializedNetwork(ScanRecord scanRecord) {
        if (scanRecord != null) {
            byte[] byServiceUUID_00003a0c = scanRecord.getServiceData(ParcelUuid.fromString(DEVICE_NETWORK_STATUS_ID));
            if (byServiceUUID_00003a0c != null) {
                String s = new String(byServiceUUID_00003a0c);
                if (!TextUtils.isEmpty(s)) {
                    String[] split = s.split("\\|");
                    if (split.length > 0) {
                        String isFirstWifiConfig = split[0];
                        return !"1".equals(isFirstWifiConfig);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isExist ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeParcelable(this.bleDevice, flags);
        dest.writeParcelable(this.wifiDevice, flags);
        dest.writeLong(this.deviceIdHash);
        dest.writeLong(this.lastConnectTime);
        dest.writeParcelable(this.nsdInfo, flags);
        dest.writeByte(this.isUninitializedNetwork ? (byte) 1 : (byte) 0);
    }

    public BleScanDevice() {
    }

    protected BleScanDevice(Parcel in) {
        this.isExist = in.readByte() != 0;
        this.type = in.readString();
        this.bleDevice = in.readParcelable(BleDevice.class.getClassLoader());
        this.wifiDevice = in.readParcelable(DeviceListInfo.class.getClassLoader());
        this.deviceIdHash = in.readLong();
        this.lastConnectTime = in.readLong();
        this.nsdInfo = in.readParcelable(NsdServiceInfo.class.getClassLoader());
        this.isUninitializedNetwork = in.readByte() != 0;
    }

    public static final Creator<BleScanDevice> CREATOR = new Creator<BleScanDevice>() {
        @Override
        public BleScanDevice createFromParcel(Parcel source) {
            return new BleScanDevice(source);
        }

        @Override
        public BleScanDevice[] newArray(int size) {
            return new BleScanDevice[size];
        }
    };
}

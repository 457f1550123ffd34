/*
 * Holds a device's identity and connection details and passes them between components as a
 * Parcelable; it is also Serializable. writeToParcel, the Parcel constructor and readFromParcel
 * must handle the fields in exactly the same order. That order differs from the declaration order:
 * connectType and currentVersion come after retryTime, and fittings comes last. Adding a field
 * therefore means changing all three together.
 */
package com.sysato.taurus_common.datasource.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DeviceInfo implements Parcelable, Serializable {

    public String deviceId;
    public String deviceName;
    public String deviceType;
    public long lastConnectTime;

    public int connectType;
    public long currentVersion;
    public List<FittingDeviceInfo> fittings;
    public String deviceIp;
    public String deviceWifi;
    //设备code转换
    public long deviceIdHash;
    public String deviceSN;
    public String sessionId;
    public String addr; // 地址
    public int retryTime;
    public int lastConnectType = 1;//最后一次连接方式，0-蓝牙，1-wifi（默认）

    public DeviceInfo() {

    }

    /**
     * Called by CREATOR. It reads the fields in the same sequence that writeToParcel writes them.
     */
    protected DeviceInfo(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        deviceType = in.readString();
        lastConnectTime = in.readLong();
        deviceIp = in.readString();
        deviceWifi = in.readString();
        deviceIdHash = in.readLong();
        deviceSN = in.readString();
        sessionId = in.readString();
        addr = in.readString();
        retryTime = in.readInt();
        connectType = in.readInt();
        currentVersion = in.readLong();
        lastConnectType = in.readInt();
        // Paired with writeTypedList on the write side. A null list is written as a -1 count and
        // is read back as null.
        fittings = in.createTypedArrayList(FittingDeviceInfo.CREATOR);
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(deviceId);
        parcel.writeString(deviceName);
        parcel.writeString(deviceType);
        parcel.writeLong(lastConnectTime);
        parcel.writeString(deviceIp);
        parcel.writeString(deviceWifi);
        parcel.writeLong(deviceIdHash);
        parcel.writeString(deviceSN);
        parcel.writeString(sessionId);
        parcel.writeString(addr);
        parcel.writeInt(retryTime);
        parcel.writeInt(connectType);
        parcel.writeLong(currentVersion);
        parcel.writeInt(lastConnectType);
        parcel.writeTypedList(fittings);
    }

    /**
     * Refills an existing instance instead of creating a new one. Its sequence repeats the
     * constructor's, so the two must be kept identical.
     */
    public void readFromParcel(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        deviceType = in.readString();
        lastConnectTime = in.readLong();
        deviceIp = in.readString();
        deviceWifi = in.readString();
        deviceIdHash = in.readLong();
        deviceSN = in.readString();
        sessionId = in.readString();
        addr = in.readString();
        retryTime = in.readInt();
        connectType = in.readInt();
        currentVersion = in.readLong();
        lastConnectType = in.readInt();
        fittings = in.createTypedArrayList(FittingDeviceInfo.CREATOR);
    }
}

/*
 * Device record that can travel both as Serializable and as Parcelable. writeToParcel and the
 * Parcel constructor must handle the same seven fields in the same order, because a Parcel is read
 * back by position. CREATOR is how Android rebuilds instances from a Parcel.
 */
package com.sysato.taurus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * description:设备
 */

public class DeviceInfo implements Parcelable,Serializable {

    public String deviceId;

    public String deviceName;

    public String deviceType;
    /**
     * 最近连接时间
     */
    public long lastConnectTime;

    public String deviceIp;

    public String deviceWifi;

    /**
     * 设备id的hash值
     */
    public int deviceIdHash;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceType);
        dest.writeLong(this.lastConnectTime);
        dest.writeString(this.deviceIp);
        dest.writeString(this.deviceWifi);
        dest.writeInt(this.deviceIdHash);
    }

    public DeviceInfo() {
    }

    /**
     * Reads fields in exactly the write order; a new field must go at the same position in both
     * methods, or every later field is read wrongly.
     */
    protected DeviceInfo(Parcel in) {
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.deviceType = in.readString();
        this.lastConnectTime = in.readLong();
        this.deviceIp = in.readString();
        this.deviceWifi = in.readString();
        this.deviceIdHash = in.readInt();
    }

    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}

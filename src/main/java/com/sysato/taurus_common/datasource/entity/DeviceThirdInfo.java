package com.sysato.taurus_common.datasource.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One third-party service of a device in the device list; it is carried along with the device
 * and not read field by field.
 */
public class DeviceThirdInfo implements Parcelable {

    public DeviceThirdInfo() {
    }

    protected DeviceThirdInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceThirdInfo> CREATOR = new Creator<DeviceThirdInfo>() {
        @Override
        public DeviceThirdInfo createFromParcel(Parcel source) {
            return new DeviceThirdInfo(source);
        }

        @Override
        public DeviceThirdInfo[] newArray(int size) {
            return new DeviceThirdInfo[size];
        }
    };
}

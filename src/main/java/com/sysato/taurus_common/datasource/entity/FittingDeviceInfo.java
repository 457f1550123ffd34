/*
 * Parcelable record of one fitting attached to a device. Its five strings go onto the parcel in
 * declaration order, and DeviceListInfo rebuilds lists of these through CREATOR. @Keep keeps
 * shrinking tools from removing or renaming the class.
 */
package com.sysato.taurus_common.datasource.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class FittingDeviceInfo implements Parcelable {
    public String deviceSn;
    public String deviceType;
    public String fittingKey;
    public String fittingType;
    public String fittingAlias;


    /**
     * Fills an existing instance in the same order the Parcel constructor uses. Both must match
     * writeToParcel, or the strings land in the wrong fields.
     */
    public void readFromParcel(Parcel in) {
        this.deviceSn = in.readString();
        this.deviceType = in.readString();
        this.fittingKey = in.readString();
        this.fittingType = in.readString();
        this.fittingAlias = in.readString();
    }

    /**
     * Leaves every field null, which writeString accepts.
     */
    public FittingDeviceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is deviceSn, deviceType, fittingKey, fittingType, fittingAlias.
        dest.writeString(this.deviceSn);
        dest.writeString(this.deviceType);
        dest.writeString(this.fittingKey);
        dest.writeString(this.fittingType);
        dest.writeString(this.fittingAlias);
    }

    protected FittingDeviceInfo(Parcel in) {
        this.deviceSn = in.readString();
        this.deviceType = in.readString();
        this.fittingKey = in.readString();
        this.fittingType = in.readString();
        this.fittingAlias = in.readString();
    }

    /**
     * DeviceListInfo passes this to createTypedArrayList to rebuild each fitting, so it must keep
     * the name CREATOR.
     */
    public static final Parcelable.Creator<FittingDeviceInfo> CREATOR = new Parcelable.Creator<FittingDeviceInfo>() {
        @Override
        public FittingDeviceInfo createFromParcel(Parcel source) {
            return new FittingDeviceInfo(source);
        }

        @Override
        public FittingDeviceInfo[] newArray(int size) {
            return new FittingDeviceInfo[size];
        }
    };
}

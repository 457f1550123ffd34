/*
 * Parcelable snapshot of one device in a list: identity, network and version details, usage and
 * connection status strings, ownership flags, accessory and fitting lists, third-party services
 * and a map of feature switches. The status helpers compare the status strings case-insensitively,
 * and getStatusEn combines them with the local connection state into one of four labels.
 * writeToParcel fixes the field order, and both the Parcel constructor and readFromParcel read
 * exactly that order, so a field change must be made in all three places. The enum travels as its
 * ordinal with -1 for null, so ConnectStatus must declare its constants in the same order on both
 * sides.
 */
package com.sysato.taurus_common.datasource.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysato.taurus.socket.ConnectStatus;
import com.sysato.taurus_common.socket.bean.Upgrade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringUtils2;

public class DeviceListInfo implements Parcelable {

    //可点击 成功连接扩展
    public boolean clickable;

    public String deviceId;
    public String deviceSN;
    public String deviceName;
    public String deviceType;
    public String deviceIp;
    public String deviceWifi;
    public String sessionId;
    public boolean hasHrm;

    /**
     * Local link state, NO_CONNECT for a new instance. getStatusEn lets CONNECTED outrank every
     * server-side status.
     */
    public ConnectStatus localStatus = ConnectStatus.NO_CONNECT;

    public long lastConnectTime;
    public long deviceIdHash;
    public int connectType;

    public String versionName;
    public String versionNumber;

    public long systemTime;
    public String deviceConnectStatus;
    public String deviceUseStatus;

    public String username;

    public Upgrade upgrade;

    public boolean family;
    public boolean frequently;
    public boolean publicDevice;

    public List<DeviceAccessoriesEntity> mDeviceAccessoriesEntities;
    public List<FittingDeviceInfo> fittings;

    public String model;
    public int m;

    public String versionAlias;

    /**
     * A new instance starts at -1 rather than 0. A parcel carries whatever value is currently set.
     */
    public long currentVersion = -1;

    /**
     * Feature switches keyed by name, holding integer strings. Only the "launcher" and "ktv" keys
     * are read here. After unparcelling the map is null if null was written, which both readers
     * tolerate.
     */
    public HashMap<String, String> v_ab = new HashMap<>();
    public String addr;
    public List<DeviceThirdInfo> thirdService;

    public String appType;


    /**
     * Calling equalsIgnoreCase on the literal makes this and the next two checks return false for
     * a null status instead of throwing.
     */
    public boolean isDeviceIdle() {
        return "IDLE".equalsIgnoreCase(deviceUseStatus);
    }
    public boolean isDeviceUsing() {
        return "USING".equalsIgnoreCase(deviceUseStatus);
    }

    public boolean isDisconnected() {
        return "DISCONNECTED".equalsIgnoreCase(deviceConnectStatus);
    }

    public boolean isEnableLauncher() {
        // A value counts as enabled when it parses to 1 or more, so "2" gives true and "0" gives
        // false. A non-numeric or null value makes parseInt throw. The exception is printed and
        // the method returns false.
        if (v_ab != null && v_ab.containsKey("launcher")) {
            try {
                return Integer.parseInt(v_ab.get("launcher")) >= 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isEnableKtv() {
        // Same rule as the launcher switch, applied to the "ktv" key.
        if (v_ab != null && v_ab.containsKey("ktv")) {
            try {
                return Integer.parseInt(v_ab.get("ktv")) >= 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isOldDevice() {
        // True when StringUtils2 reports both username and deviceUseStatus empty. getStatusEn then
        // answers "available" for such a device unless it is locally connected.
        return StringUtils2.isEmpty(username) && StringUtils2.isEmpty(deviceUseStatus);
    }


    public void setDeviceIdle() {
        // Only the usage string changes. localStatus and deviceConnectStatus stay as they are.
        deviceUseStatus = "IDLE";
    }

    public void setDisconnected() {
        // Makes isDisconnected true. getStatusEn then reports "offline" unless the device is
        // locally connected or counts as old.
        deviceConnectStatus = "DISCONNECTED";
    }

    public void setDeviceConnectStatus(String deviceConnectStatus) {
        this.deviceConnectStatus = deviceConnectStatus;
    }

    public DeviceListInfo() {
    }

    /**
     * Refills an existing instance in the same sequence as the Parcel constructor. It overwrites
     * every parcelled field, and the accessory list is replaced with a new one.
     */
    public void readFromParcel(Parcel in) {
        this.deviceId = in.readString();
        this.deviceSN = in.readString();
        this.deviceName = in.readString();
        this.deviceType = in.readString();
        this.deviceIp = in.readString();
        this.deviceWifi = in.readString();
        this.sessionId = in.readString();
        this.lastConnectTime = in.readLong();
        this.deviceIdHash = in.readLong();
        this.connectType = in.readInt();
        int tmpLocalStatus = in.readInt();
        // -1 is the marker writeToParcel uses for null. Any other value indexes
        // ConnectStatus.values(), so 0 decodes to the first declared constant.
        this.localStatus = tmpLocalStatus == -1 ? null : ConnectStatus.values()[tmpLocalStatus];
        this.clickable = in.readByte() != 0;
        this.versionName = in.readString();
        this.versionNumber = in.readString();
        this.systemTime = in.readLong();
        this.deviceConnectStatus = in.readString();
        this.deviceUseStatus = in.readString();
        this.username = in.readString();
        this.upgrade = (Upgrade) in.readSerializable();
        this.family = in.readByte() != 0;
        this.frequently = in.readByte() != 0;
        this.publicDevice = in.readByte() != 0;
        this.mDeviceAccessoriesEntities = new ArrayList<>();
        // readList appends into the list it is given, so a fresh ArrayList is created first. A
        // null list that was written comes back empty, not null.
        in.readList(mDeviceAccessoriesEntities, DeviceAccessoriesEntity.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, unlike the accessory
        // list.
        this.fittings = in.createTypedArrayList(FittingDeviceInfo.CREATOR);
        this.model = in.readString();
        this.m = in.readInt();
        this.versionAlias = in.readString();
        this.currentVersion = in.readLong();
        this.addr = in.readString();
        this.thirdService = in.createTypedArrayList(DeviceThirdInfo.CREATOR);
        this.appType = in.readString();
        // Unchecked cast of the deserialized object. Null comes back as null.
        this.v_ab = (HashMap<String, String>) in.readSerializable();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceSN);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceType);
        dest.writeString(this.deviceIp);
        dest.writeString(this.deviceWifi);
        dest.writeString(this.sessionId);
        dest.writeLong(this.lastConnectTime);
        dest.writeLong(this.deviceIdHash);
        dest.writeInt(this.connectType);
        // Stores the enum by ordinal, with -1 standing for null, which matches the two readers'
        // decoding.
        dest.writeInt(this.localStatus == null ? -1 : this.localStatus.ordinal());
        dest.writeByte(this.clickable ? (byte) 1 : (byte) 0);
        dest.writeString(this.versionName);
        dest.writeString(this.versionNumber);
        dest.writeLong(this.systemTime);
        dest.writeString(this.deviceConnectStatus);
        dest.writeString(this.deviceUseStatus);
        dest.writeString(this.username);
        // Upgrade goes through Java serialization, so its contents must be serializable for this
        // write to succeed.
        dest.writeSerializable(this.upgrade);
        dest.writeByte(this.family ? (byte) 1 : (byte) 0);
        dest.writeByte(this.frequently ? (byte) 1 : (byte) 0);
        dest.writeByte(this.publicDevice ? (byte) 1 : (byte) 0);
        // The accessory list uses the generic writeList, while fittings and services below use
        // typed lists paired with their CREATORs.
        dest.writeList(this.mDeviceAccessoriesEntities);
        dest.writeTypedList(this.fittings);
        dest.writeString(this.model);
        dest.writeInt(this.m);
        dest.writeString(this.versionAlias);
        dest.writeLong(this.currentVersion);
        dest.writeString(this.addr);
        dest.writeTypedList(this.thirdService);
        dest.writeString(this.appType);
        dest.writeSerializable(this.v_ab);
    }

    /**
     * Repeats the readFromParcel sequence field for field. The two must stay identical to
     * writeToParcel.
     */
    protected DeviceListInfo(Parcel in) {
        this.deviceId = in.readString();
        this.deviceSN = in.readString();
        this.deviceName = in.readString();
        this.deviceType = in.readString();
        this.deviceIp = in.readString();
        this.deviceWifi = in.readString();
        this.sessionId = in.readString();
        this.lastConnectTime = in.readLong();
        this.deviceIdHash = in.readLong();
        this.connectType = in.readInt();
        int tmpLocalStatus = in.readInt();
        this.localStatus = tmpLocalStatus == -1 ? null : ConnectStatus.values()[tmpLocalStatus];
        this.clickable = in.readByte() != 0;
        this.versionName = in.readString();
        this.versionNumber = in.readString();
        this.systemTime = in.readLong();
        this.deviceConnectStatus = in.readString();
        this.deviceUseStatus = in.readString();
        this.username = in.readString();
        this.upgrade = (Upgrade) in.readSerializable();
        this.family = in.readByte() != 0;
        this.frequently = in.readByte() != 0;
        this.publicDevice = in.readByte() != 0;
        this.mDeviceAccessoriesEntities = new ArrayList<>();
        in.readList(mDeviceAccessoriesEntities, DeviceAccessoriesEntity.class.getClassLoader());
        this.fittings = in.createTypedArrayList(FittingDeviceInfo.CREATOR);
        this.model = in.readString();
        this.m = in.readInt();
        this.versionAlias = in.readString();
        this.currentVersion = in.readLong();
        this.addr = in.readString();
        this.thirdService = in.createTypedArrayList(DeviceThirdInfo.CREATOR);
        this.appType = in.readString();
        this.v_ab = (HashMap<String, String>) in.readSerializable();

    }

    public static final Creator<DeviceListInfo> CREATOR = new Creator<DeviceListInfo>() {
        @Override
        public DeviceListInfo createFromParcel(Parcel source) {
            // Builds through the protected constructor, not through readFromParcel.
            return new DeviceListInfo(source);
        }

        @Override
        public DeviceListInfo[] newArray(int size) {
            return new DeviceListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Checks run in priority order. A CONNECTED local status wins, old devices count as
     * "available", a DISCONNECTED connect status gives "offline", then IDLE or USING use status
     * decides, and anything else is "available". With localStatus NO_CONNECT, a non-empty
     * username, deviceConnectStatus "disconnected" and deviceUseStatus "USING", the result is
     * "offline", because the disconnect check comes before the usage check.
     */
    public String getStatusEn() {
        if (localStatus == ConnectStatus.CONNECTED) {
            return "connected";
        }
        if (isOldDevice()) {
            return "available";
        }

        if (isDisconnected()) {
            return "offline";
        }
        if (isDeviceIdle()) {
            return "available";
        } else if (isDeviceUsing()) {
            return "in_use";
        }
        return "available";
    }
}

/*
 * Device update info: version name, device name, release notes and date, a force flag and the
 * package version from the server, plus download status and progress filled in locally. Static
 * helpers compare the connected device's currentVersion with version-code thresholds.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

import unnamed.DeviceConnectHelper;

/**
 * 设备更新信息
 */
public class VirgoUpdateInfo implements Serializable {
    public static final String STATUS_NONE = "NONE";
    public static final String STATUS_DOWNLOADING = "DOWNLOADING"; // 下载中

    public static final String STATUS_FAIL = "FAIL"; // 更新失败

    /**
     * Each threshold is larger than the previous one, and the checks use >=.
     */
    public static final long VIRGO_VC_S39 = 1300;
    public static final long VIRGO_VC_S40 = 1310;
    public static final long VIRGO_VC_S45 = 1360;
    public static final long VIRGO_VC_S47 = 1380;
    public static final long VIRGO_VC_S48 = 1390;
    public static final long VIRGO_VC_S49 = 1400;
    public static final long VIRGO_VC_S51 = 1420;
    public static final long VIRGO_VC_S53 = 1440;

    // 未连接设备时返回 false
    public static boolean isMinVirgoS53() {
        // 可更新最低版本
        DeviceListInfo connectedDevice = DeviceConnectHelper.getInstance().getConnectedDevice();
        // A device at exactly 1440 qualifies.
        return connectedDevice != null && connectedDevice.currentVersion >= VIRGO_VC_S53;
    }

    public static boolean isMinVirgoS51() {
        // 可更新最低版本
        DeviceListInfo connectedDevice = DeviceConnectHelper.getInstance().getConnectedDevice();
        return connectedDevice != null && connectedDevice.currentVersion >= VIRGO_VC_S51;
    }

    public String versionName;
    public String deviceName;
    public boolean forceUpdate;
    public boolean hasUpdate=true;
    public String releaseLog;
    public long releaseDate;

    /**
     * Starts at -1.
     */
    public long vrigoVc = -1;
    public String updatePackVersion;

    public String downloadStatus; // 以下字段为下载时自定义填充以便使用
    public double downloadProgress;

    /**
     * Progress 1 or more means finished, e.g. 0.5 is not.
     */
    public boolean isDownloadFinish() {
        return downloadProgress >= 1;
    }

    /**
     * Case-sensitive match with DOWNLOADING; a null status is not downloading.
     */
    public boolean isDownloading() {
        return STATUS_DOWNLOADING.equals(downloadStatus);
    }

    public static final long VIRGO_VC_S15 = 1050;
    public static final long VIRGO_VC_S28 = 1190;
    public static final long VIRGO_VC_S30 = 1210;
}

/*
 * App update details: version, release log and force-update flag, plus downloadStatus and
 * downloadProgress, which track how its download is going.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class VirgoUpdateInfo implements Serializable {

    /**
     * downloadStatus is meant to hold one of these three strings. Only STATUS_DOWNLOADING is
     * tested here, in isDownloading.
     */
    public static final String STATUS_DOWNLOADING = "DOWNLOADING";

    public static final String STATUS_FAIL = "FAIL";

    public static final String STATUS_NONE = "NONE";

    public String releaseLog;

    /**
     * 版本号
     */
    public String updatePackVersion;

    /**
     * 版本
     */
    public String versionName;

    /**
     * 是否强制更新
     */
    public boolean forceUpdate;

    public String downloadStatus;

    public double downloadProgress;

    public boolean isDownloading() {
        // Exact comparison, so null, STATUS_FAIL or STATUS_NONE all give false.
        return STATUS_DOWNLOADING.equals(downloadStatus);
    }
}

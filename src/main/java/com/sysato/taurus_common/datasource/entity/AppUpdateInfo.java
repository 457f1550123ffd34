/*
 * Serializable app release record: version strings, importance and force-update flags, release
 * notes and downloadable packages.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class AppUpdateInfo implements Serializable {
    public long id;
    public String latestVersion;
    public String versionName;
    public boolean important;
    public boolean forceUpdate;
    public String releaseLog;
    public List<BaseUpdateInfo> updatePacks;

}

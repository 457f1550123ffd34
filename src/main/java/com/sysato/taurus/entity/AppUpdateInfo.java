/*
 * Serializable description of an available app update, with version names, release log, importance
 * and force flags, and its downloadable packs.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class AppUpdateInfo implements Serializable {

    public long id;
    public boolean important; //是否重要升级
    public boolean forceUpdate; //是否强制升级
    public String versionName;
    public String latestVersion;
    public String releaseLog;
    public List<BaseUpdateInfo> updatePacks;
}

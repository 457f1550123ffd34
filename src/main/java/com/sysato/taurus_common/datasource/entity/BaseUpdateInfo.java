/*
 * Serializable record of one downloadable package with its URL, MD5 checksum, size, version code
 * and name.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class BaseUpdateInfo implements Serializable {
    public String url;
    public String md5;
    public long size;
    public long versionCode;
    public String versionName;

    public String name;
}

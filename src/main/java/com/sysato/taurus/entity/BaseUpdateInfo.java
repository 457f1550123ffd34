/*
 * Serializable entry for one downloadable update package: version, url, md5 checksum, name and
 * size.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class BaseUpdateInfo implements Serializable {

    public long versionCode;
    public String versionName;
    public String url;
    public String md5;
    public String name;
    public long size;
}

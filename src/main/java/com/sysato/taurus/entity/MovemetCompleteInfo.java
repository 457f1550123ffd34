/*
 * Serializable movement completion entry with alias, type, resource id, count and ratio; the count
 * is shown by default.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MovemetCompleteInfo implements Serializable {

    public String alias;
    public String type;
    public int resId;
    public int count;
    public double ratio;
    public boolean isShowCount = true;
}

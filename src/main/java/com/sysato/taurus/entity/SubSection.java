/*
 * Serializable movement segment with id, start and duration values, a name, and an optional
 * display label.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class SubSection implements Serializable {
    public long id;
    public long start;
    public long duration;
    public String name;
    public boolean display;//是否展示
    public String displayName;//展示名称
}

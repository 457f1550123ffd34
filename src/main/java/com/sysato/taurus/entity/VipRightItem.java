/*
 * Serializable membership right made of an icon string and a name.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class VipRightItem implements Serializable {
    /**
     * 图标
     */
    public String icon;
    /**
     * 名称
     */
    public String name;
}

/*
 * One selectable payment option of a method: icon, type, channel, scene code, name, selection flag
 * and installment config.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PayMethodScenes implements Serializable {
    public String icon;
    public String payType;
    public String payChannel;
    public String sceneCode;
    public String displayName;

    public boolean choice;
    public PayConfig config;
}

/*
 * Serializable scene of a payment method: its pay type, channel, icon, display name, scene code,
 * selection flag and an InstallmentData config.
 */
package com.sysato.taurus_common.pay.entity;

import java.io.Serializable;

import unnamed.InstallmentData;

public class PayMethodScenes implements Serializable {
    public String payType; //支付方式
    public String payChannel; //支付渠道
    public String icon;
    public String displayName;
    /**
     * 支付方式场景
     */
    public String sceneCode;
    public boolean choice;
    public InstallmentData config;
}

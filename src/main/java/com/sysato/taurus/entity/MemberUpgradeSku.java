/*
 * Serializable membership upgrade option: item id and names, summary, quantity and charge text,
 * unit cost, amount to pay and expiry time.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MemberUpgradeSku implements Serializable {

    public long skuId;
    public String skuName;
    public String name;
    /**
     * 简介
     */
    public String summary;
    /**
     * 数量
     */
    public String quantity;
    /**
     * 计费类型
     */
    public String chargeType;
    /**
     * 单位费用
     */
    public String unitCost;
    /**
     * 支付金额
     */
    public double payAmount;
    //到期日
    public long expireTime;
}

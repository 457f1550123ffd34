/*
 * Serializable membership order: package name, order id and the amount still to pay.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MemberOrder implements Serializable {
    /**
     * 套餐名称
     */
    public String skuName;
    /**
     * 订单ID
     */
    public long tradeId;
    /**
     * 应支付金额
     */
    public double payableAmount;

}

/*
 * Serializable set of the product name and the three order identifiers a payment needs.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PayTaskInfo implements Serializable {
    //商品名称
    public String body;
    //商户订单
    public String outPayNo;
    //支付单号
    public String payNo;
    //生成用于调三方支付平台需要的订单号
    public String tradeId;
}

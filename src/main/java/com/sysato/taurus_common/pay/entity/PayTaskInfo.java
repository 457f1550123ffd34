/*
 * Serializable record of a payment task: its pay number, the two channel-side order numbers and a
 * body.
 */
package com.sysato.taurus_common.pay.entity;

import java.io.Serializable;

public class PayTaskInfo implements Serializable {
    public String payNo;
    public String tradeId;//三方通道的交易号
    public String outPayNo;//传给支付渠道的订单号
    public String body;
}

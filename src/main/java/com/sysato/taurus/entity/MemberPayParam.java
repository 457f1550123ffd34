/*
 * Serializable payment parameters: an order number and the payment body string.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MemberPayParam implements Serializable {
    /**
     * //订单id
     */
    public String outPayNo;
    /**
     * 支付参数
     */
    public String body;

}

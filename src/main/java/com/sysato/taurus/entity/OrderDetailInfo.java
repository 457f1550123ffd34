/*
 * Full record of one order, with its buyer details, status and orderItems. All money fields
 * (amount, deductAmount, depositAmount, restAmount) are BigDecimal. It also carries a payTimeout
 * alongside createTime.
 */
package com.sysato.taurus.entity;

import com.sysato.taurus.ui.personal.shop.OrderStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderDetailInfo implements Serializable {
    public long id;
    public String orderNo;
    public BigDecimal amount;
    public long payTimeout;
    public long createTime;
    public long accountId;
    public String consignee;
    public String mobile;
    public String address;
    public String saleType;
    public OrderStatus status;
    public BigDecimal deductAmount;
    public BigDecimal depositAmount;
    public BigDecimal restAmount;

    public List<OrderItemInfo> orderItems;

}

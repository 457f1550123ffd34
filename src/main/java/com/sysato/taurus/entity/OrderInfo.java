/*
 * Summary record of one order with the same buyer, status and item fields as OrderDetailInfo. Its
 * amounts are plain doubles, and it has no restAmount or payTimeout.
 */
package com.sysato.taurus.entity;

import com.sysato.taurus.ui.personal.shop.OrderStatus;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {
    public long id;
    public String orderNo;
    public double amount;
    public long createTime;
    public long accountId;
    public String consignee;
    public String mobile;
    public String address;
    public String saleType;
    public OrderStatus status;
    public double deductAmount;
    public double depositAmount;
    public List<OrderItemInfo> orderItems;

}

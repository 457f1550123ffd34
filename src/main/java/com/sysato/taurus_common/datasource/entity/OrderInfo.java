/*
 * Order record with recipient details, status, amounts, owner account, creation time, sale type
 * and its line items.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {
    public long id;
    public String orderNo;
    public String consignee;
    public String mobile;
    public String address;
    public OrderStatus status;
    /**
     * Order-level amounts are doubles, while line items carry BigDecimal prices.
     */
    public double amount;
    public double deductAmount; // 会员抵消金额。
    public double depositAmount; // 押金。
    public long accountId;
    public long createTime; // 创建时间。
    public List<OrderItemInfo> orderItems;
    public String saleType; // 销售类型

}

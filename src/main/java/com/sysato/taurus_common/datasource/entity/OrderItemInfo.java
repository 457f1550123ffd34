/*
 * One order line: SKU cover and summary, codes and ids, quantity, BigDecimal unit and total
 * prices, and the SKU's specifications.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderItemInfo implements Serializable {

    public String skuCover;
    public String skuSummary;
    public String sysatoCode;
    public String itemName;
    public long skuId;
    public long itemId;
    public int quantity;
    public BigDecimal unitPrice;
    public BigDecimal totalPrice;
    public List<ProductSpecification> skuSpecifications;
}

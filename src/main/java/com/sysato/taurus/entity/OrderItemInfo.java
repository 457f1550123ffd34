/*
 * One line of an order: the SKU bought, its unit and total prices as BigDecimal, the quantity, and
 * the chosen specifications.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderItemInfo implements Serializable {
    public long itemId;
    public long skuId;
    public String skuCover;
    public String itemName;
    public BigDecimal unitPrice;
    public int quantity;
    public BigDecimal totalPrice;
    public String sysatoCode;
    public String skuSummary;
    public List<ProductSpecification> skuSpecifications;
}

package com.sysato.taurus.entity;

import java.io.Serializable;

/**
 * One product specification, with an id and summary.
 */
public class ProductSku implements Serializable{
    public long id;
    public String summary;
    /** The amount a payment of this sku charges: the deposit, or the rest of the price. */
    public java.math.BigDecimal depositPrice;
}

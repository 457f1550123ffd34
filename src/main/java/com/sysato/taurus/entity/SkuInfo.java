package com.sysato.taurus.entity;

import java.io.Serializable;

public class SkuInfo implements Serializable {
    public long skuId;
    /**
     * Defaults to 1, so a SKU added without setting a quantity counts as one item.
     */
    public int quantity = 1;

    public String sysatoCode;
}

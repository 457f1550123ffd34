/*
 * Serializable membership item with id, name, summary, sale price, time limit text and a selected
 * flag.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MemberSku implements Serializable {
    /**
     * 商品ID
     */
    public long skuId;
    /**
     * 商品名称
     */
    public String skuName;
    /**
     * 简介
     */
    public String summary;
    /**
     * 销售价格
     */
    public double salePrice;
    /**
     * 限时享用
     */
    public String limit;
    /**
     * 是否选中
     */
    public boolean selected;
}

/*
 * Adds description text, detail content strings and the SKU list to the base product.
 */
package com.sysato.taurus.entity;

import java.util.List;

public class ProductDetailInfo extends ProductInfo {
    //商品描述
    public String summary;
    //商品导语
    public String introduction;
    //商品详情
    public List<String> topContent;
    //商品规格
    public List<ProductSku> skus;
}

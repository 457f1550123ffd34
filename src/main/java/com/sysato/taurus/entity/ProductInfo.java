/*
 * Serializable base product: id, name, cover, plus a map from keys to lists of cover images.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ProductInfo implements Serializable {
    public long id;
    public String name;
    public String cover;
    /*************** 站内自定义业务字段 **************/
    //商品封面集合
    public HashMap<String, List<String>> coverMap;
}

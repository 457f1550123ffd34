package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class ProductSpecification implements Serializable {
    public long id; // 商品规格id
    public long specificationId;
    public String name;
    public String value;
    public List<String> values;
}

/*
 * One product specification as a name and value pair. values holds a list of values, and
 * specificationId links the entry to a related specification.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class ProductSpecification implements Serializable {
    public long id;
    /**
     * specification name,like size,color
     */
    public String name;

    /**
     * specification value,like XL,yellow
     */
    public String value;
    public List<String> values;

    /**
     * 关联的规格
     */
    public long specificationId;
}

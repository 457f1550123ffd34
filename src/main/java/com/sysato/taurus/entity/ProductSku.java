package com.sysato.taurus.entity;

import java.io.Serializable;

/**
 * One product specification, with an id and summary.
 */
public class ProductSku implements Serializable{
    public long id;
    public String summary;
}

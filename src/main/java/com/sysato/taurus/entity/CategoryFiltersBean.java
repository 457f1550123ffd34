/*
 * Serializable course category filter option with id, display name and type.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class CategoryFiltersBean implements Serializable {

    public int categoryId;

    public String categoryName;

    public String type;

}

package com.sysato.virgo.entity;

import java.io.Serializable;

/**
 * A course category, e.g. code "YOGA" or "COMBAT_TRAINNING", with its display name.
 */
public class CategoryEntity implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

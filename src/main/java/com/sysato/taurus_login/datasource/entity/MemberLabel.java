/*
 * Holds a member's three status flags and type, which hasAdviser combines into a single check.
 */
package com.sysato.taurus_login.datasource.entity;

import java.io.Serializable;

public class MemberLabel implements Serializable {
    public boolean expired;
    public boolean kol;
    public boolean staff;
    public String memberType;

    /**
     * 是否存在顾问
     */
    public boolean hasAdviser() {
        // True only when kol, staff and expired are all false and memberType equals FAMILY in any
        // case, e.g. "family"; a null memberType gives false.
        return !kol && !staff && !expired && "FAMILY".equalsIgnoreCase(memberType);
    }
}

/*
 * Serializable set of member flags and member type, with one check that decides whether the member
 * has an adviser.
 */
package com.sysato.taurus.ui.login.datasource.entity;

import java.io.Serializable;

/**
 * 会员信息标签
 */
public class MemberLabel implements Serializable {
    /**
     * 是否KOL
     */
    public boolean kol;
    /**
     * 是否员工
     */
    public boolean staff;
    /**
     * 会员是否已过期
     */
    public boolean expired;
    /**
     * 会员类型
     */
    public String memberType;

    /**
     * True only if all three flags are false and memberType equals FAMILY ignoring case, so
     * "family" qualifies; a null memberType gives false.
     */
    public boolean hasAdviser() {
        return !kol && !staff && !expired && "FAMILY".equalsIgnoreCase(memberType);
    }

}

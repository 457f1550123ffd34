/*
 * Membership record whose status is limited to MemberStatus values and defaults to NOT_MEMBER. It
 * also holds the type, expiry, freeze window, family-account flags, freeze count and optional club
 * info.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.DateFormatter;

public class UserMember implements Serializable {

    public String accountId;
    @MemberStatus
    public String status = MemberStatus.NOT_MEMBER;
    /**
     * 会员类型
     */
    public String memberType;
    public long expireTime;
    public boolean isSoonExpire; // 是否快过期
    /**
     * 冻结中开始
     */
    public long frozenStartTime;
    /**
     * 个人冻结周期：个人冻结中结束
     */
    public long frozenEndTime;
    /**
     * 是否是家庭版主账号,true - 是
     */
    public boolean isMainAccount;
    /**
     * 是否是家庭版白名单子账号
     */
    public boolean whiteSubMember;
    /**
     * 个人冻结次数
     */
    public int freezeTimes;
    public int expiredDays;
    public ClubMemberInfo clubMemberInfo; // 线下会馆场馆信息（场馆会员才有）

    /**
     * Returns an empty string when no end time is set (0); otherwise the date in the Chinese
     * year-month-day pattern.
     */
    public String getFrozenEndTime() {
        return frozenEndTime != 0 ? DateFormatter.format(frozenEndTime, "yyyy年MM月dd日") : "";
    }

    public boolean isFamily() {
        return "FAMILY".equalsIgnoreCase(memberType);
    }

    /**
     * 受限制的家庭会员子账号
     */
    public boolean isLimitSubMember() {
        // A restricted sub-account is a family type that is not the main account and not
        // whitelisted, with any status other than NOT_MEMBER, so expired or frozen statuses still
        // count.
        return isFamily() && !isMainAccount && !whiteSubMember && !MemberStatus.NOT_MEMBER.equals(status);
    }

    /**
     * Source-retained annotation whose string constants are the allowed status values; it marks
     * fields and is not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberStatus {
        String ACTIVATED = "ACTIVATED";
        String EXPIRED_MEMBER = "EXPIRED";
        String NOT_MEMBER = "NOT_MEMBER";
        String CYCLE_MEMBER = "CYCLE_MEMBER";
        String FROZEN_MEMBER = "FROZEN";
    }
}

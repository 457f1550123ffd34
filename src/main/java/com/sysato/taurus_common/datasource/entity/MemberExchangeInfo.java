/*
 * Membership snapshot for an account: contact and region fields, a memberType string, expiry,
 * family-account data and guide progress. Its helpers classify memberType without regard to case.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

/**
 * 会员峰迭计划信息
 */
public class MemberExchangeInfo implements Serializable {
    public String accountId;
    public String phoneNumber;
    public String regionName;
    public String rank;
    public String memberType; // 会员身份：PERSONAL - 个人版会员、FAMILY - 家庭版会员、SUB - 家庭版子账号、NONE - 无会员权益
    public long expireTime;
    public String mainUsername;
    public String mainPhoneNumber;
    public boolean isMainAccount; // 是否是家庭版主账号。
    public MemberGuideStep guideStep; // 引导进度

    /**
     * Uses the same condition as the sub-account branch of memberDescription.
     */
    public boolean isFamilySub() {
        // 子账号 || (家庭版 && 非主账号) = 都按子账号处理
        return "SUB".equalsIgnoreCase(memberType) || ("FAMILY".equalsIgnoreCase(memberType) && !isMainAccount);
    }

    /**
     * Checks the family main account first, then personal, then sub-account. FAMILY without
     * isMainAccount gets the sub-account label. NONE or any other type returns null.
     */
    public String memberDescription() {
        if ("FAMILY".equalsIgnoreCase(memberType) && isMainAccount) {
            return "家庭会员 - 主账号";
        }
        if ("PERSONAL".equalsIgnoreCase(memberType)) {
            return "个人版会员";
        }
        if ("SUB".equalsIgnoreCase(memberType) || ("FAMILY".equalsIgnoreCase(memberType) && !isMainAccount)) {
            return "家庭会员 - 子账号";
        }
        return null;
    }

    public boolean noMemberRight() {
        return "NONE".equalsIgnoreCase(memberType);
    }

}

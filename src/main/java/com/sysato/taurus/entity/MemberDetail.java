/*
 * Serializable membership page data: a rights link and ratio, the user's member info, a short
 * rights list and the package list.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class MemberDetail implements Serializable {
    /**
     * 权益流程
     */
    public String memberRightsUrl;

    public double memberRightsRatio;

    /**
     * 当前用户会员信息
     */
    public UserMemberInfo memberInfo;

    /**
     * 简短会员权益
     */
    public List<VipRightItem> simpleMemberRights;

    /**
     * 会员套餐信息
     */
    public List<MemberSpu> memberSpuList;

    /**
     * A missing memberInfo, or one that reports itself as an experience membership, counts as not
     * a member.
     */
    public boolean isNotMember() {
        return memberInfo == null || memberInfo.isExperience();
    }
}

/*
 * Onboarding state: the current node, a completion flag, extra node data and whether user info
 * still needs filling in.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

/**
 * 会员峰迭计划信息
 */
public class OnboardingInfo implements Serializable {
    public String currentNode;
    public boolean complete;
    public NodeExtend nodeExtend; // 附加内容
    /** 是否需要完善用户信息 */
    public boolean needCompleteUserInfo;

    /**
     * Counts as finished only when the complete field is set and no user-info completion is
     * pending.
     */
    public boolean complete() {
        return complete && !needCompleteUserInfo;
    }
}

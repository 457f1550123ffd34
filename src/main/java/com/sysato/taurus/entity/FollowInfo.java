/*
 * Holds one row of a follow or fans list and derives display state from it. followStatus is
 * matched against the literals NON_FOLLOW, FOLLOWED, MUTUAL_FOLLOW and FANS to pick the button
 * label, its enabled state and the action sent. isShow compares both ids with the logged-in
 * account; any other or null status falls to each method's default.
 */
package com.sysato.taurus.entity;

import android.text.TextUtils;

import com.sysato.taurus_base.base.data.LoginManager;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils;

/**
 * 关注列表数据实体类
 */
public class FollowInfo implements Serializable {
    public long fansId;                            //粉丝id
    public String fansUserName;                    //粉丝用户名
    public long followId;                          //被关注id
    public String followUserName;                  //被关注用户名
    public String avatarUrl;                       //头像url
    public String userName;                        //用户名
    public List<String> roles;                     //角色相关信息
    public String description;                     //个性信息
    public String followStatus;                    //关注状态


    /**
     * True if any entry equals COACH ignoring case, so a null or empty roles list gives false.
     */
    public boolean isCoachRole() {
        if (CollectionUtils.isEmpty(roles))
            return false;
        for (String role : roles) {
            if ("COACH".equalsIgnoreCase(role))
                return true;
        }
        return false;
    }

    public boolean isEmptyDescription() {
        return TextUtils.isEmpty(description);
    }

    /**
     * True for every status other than FOLLOWED and MUTUAL_FOLLOW, so null or NON_FOLLOW leave the
     * control enabled.
     */
    public boolean isEnable() {
        return !"FOLLOWED".equals(followStatus) && !"MUTUAL_FOLLOW".equals(followStatus);
    }

    /**
     * Ids are compared as decimal strings: with account id "42" and fansId 42 this returns false,
     * so the row is hidden when the current user is either side of the relation.
     */
    public boolean isShow() {
        return !LoginManager.getInstance().getAccountId().equals(String.valueOf(fansId))
                && !LoginManager.getInstance().getAccountId().equals(String.valueOf(followId));
    }

    /**
     * 根据关注状态改变是关注还是取关
     *
     * @return String
     */
    public String getFollowEvent() {
        // FANS, like NON_FOLLOW, maps to FOLLOW; every other status, including null, yields
        // CANCEL.
        return "NON_FOLLOW".equals(followStatus) || "FANS".equals(followStatus) ? "FOLLOW" : "CANCEL";
    }

    /**
     * 粉丝界面关注状态对应文字
     *
     * @return String
     */
    public String getFollowStatusString() {
        if ("NON_FOLLOW".equals(followStatus))
            return "关注";
        else if ("FOLLOWED".equals(followStatus))
            return "已关注";
        else if ("MUTUAL_FOLLOW".equals(followStatus))
            return "互相关注";
        else if ("FANS".equals(followStatus))
            return "回关";
        // An unknown or null status shows no label.
        return "";
    }

    /**
     * 粉丝界面关注状态对应英文文字
     *
     * @return String
     */
    public String getFollowStatusStringEn() {
        if ("NON_FOLLOW".equals(followStatus))
            return "follow";
        else if ("FOLLOWED".equals(followStatus))
            return "followed";
        else if ("MUTUAL_FOLLOW".equals(followStatus))
            return "friended";
        else if ("FANS".equals(followStatus))
            return "follow_back";
        return "";
    }
}

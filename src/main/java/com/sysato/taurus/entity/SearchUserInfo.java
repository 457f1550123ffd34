/*
 * Serializable user search hit that derives display state from followStatus and the role list,
 * using the same status literals and mappings as FollowInfo.
 */
package com.sysato.taurus.entity;

import com.sysato.taurus_base.base.data.LoginManager;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils;

public class SearchUserInfo implements Serializable {

    public String accountId;
    public String avatarUrl;
    public String username;
    public List<String> userRoles;
    public String followStatus;
    public String description;

    public boolean isOneself() {
        // Compares the logged-in account id with accountId as strings; a null accountId gives
        // false.
        return LoginManager.getInstance().getAccountId().equals(accountId);
    }

    public boolean isCoachRole() {
        // True if any role equals COACH ignoring case; null or empty userRoles give false.
        if (CollectionUtils.isEmpty(userRoles))
            return false;
        for (String role : userRoles) {
            if ("COACH".equalsIgnoreCase(role))
                return true;
        }
        return false;
    }

    public String getFollowEvent() {
        return "NON_FOLLOW".equals(followStatus) || "FANS".equals(followStatus) ? "FOLLOW" : "CANCEL";
    }

    public boolean isHighlight() {
        // True for exactly the statuses where getFollowEvent returns FOLLOW, so a highlighted
        // button always sends a follow.
        return "NON_FOLLOW".equals(followStatus) || "FANS".equals(followStatus);
    }

    public String getFollowStatusString() {
        if ("NON_FOLLOW".equals(followStatus))
            return "关注";
        else if ("FOLLOWED".equals(followStatus))
            return "已关注";
        else if ("MUTUAL_FOLLOW".equals(followStatus))
            return "互相关注";
        else if ("FANS".equals(followStatus))
            return "回关";
        // An unknown or null status gives an empty label.
        return "";
    }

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

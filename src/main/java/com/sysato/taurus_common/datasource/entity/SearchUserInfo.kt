/*
 * A user entry from a search, holding account, role and group data plus derived flags. The role
 * checks scan userRoles, the leader check scans groupRoles, and showIcon combines them. isMine
 * compares accountId with the personal info from UserInfoManager.
 */
package com.sysato.taurus_common.datasource.entity

import com.google.gson.annotations.SerializedName
import unnamed.CollectionUtils
import unnamed.UserInfoManager
import java.io.Serializable

class SearchUserInfo : Serializable {
    var startIndex = 0
    var endIndex = 0
    var accountId: Long? = null

    /**
     * Either JSON key, "userRoles" or "roles", fills this field.
     */
    @SerializedName(value = "userRoles", alternate = ["roles"])
    var userRoles: List<String?>? = null
    var groupId: Long? = null
    var groupRoles: List<String?>? = null
    var atAllFlag = false
    var username = ""
    var avatarUrl: Any? = null

    /**
     * Returns the first entry, or null for a null or empty list; that entry may itself be null.
     */
    val roleStr: String?
        get() {
            if (userRoles != null) {
                for (role in userRoles!!) {
                    return role
                }
            }
            return null
        }

    val isCoachRole: Boolean
        get() {
            if (CollectionUtils.isEmpty(userRoles)) {
                return false
            }
            for (role in userRoles!!) {
                // The match ignores case, so "coach" also counts.
                if ("COACH".equals(role, ignoreCase = true)) {
                    return true
                }
            }
            return false
        }

    val isOfficial: Boolean
        get() {
            if (CollectionUtils.isEmpty(userRoles)) {
                return false
            }
            for (role in userRoles!!) {
                if ("OFFICIAL".equals(role, ignoreCase = true)) {
                    return true
                }
            }
            return false
        }

    fun showIcon(): Boolean {
        // A captain never shows the icon, even when also a coach or official.
        return !isGroupLeader && (isCoachRole || isOfficial)
    }

    /**
     * The match is exact and case-sensitive on "CAPTAIN".
     */
    val isGroupLeader: Boolean
        get() = groupRoles != null && groupRoles!!.contains("CAPTAIN")

    val isMine: Boolean
        get() = accountId == UserInfoManager.getInstance().personalInfo.accountId.toLong()
}

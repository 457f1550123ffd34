/*
 * Holds one feed post for the training summary as a Serializable data class. isSupportFeed checks
 * whether every attached media has the allowed type, and feedCardBuried reports a feed-card
 * analytics event built from the post's own fields.
 */
package com.sysato.taurus.entity

import com.sysato.taurus_common.datasource.entity.ClubMemberInfo
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import java.io.Serializable
import unnamed.Analytics
import unnamed.RoleUtils

data class SummaryDynamic(
        val id: Long = 0,
        //动态账号名
        val userName: String? = null,
        //动态账号 头像url
        val avatar: String? = null,
        val accountId: Long = 0,
        //动态内容
        val content: String? = null,
        //动态时间
        val displayTime: String? = null,
        //所有媒体都须是此类型才支持展示
        val image: String? = "IMAGE",
        val roles:List<String>? = null,
        val levelResource: LevelResource? = null,
        val medias: List<DynamicInfo.Media>? = null,
        var clubMemberInfo: ClubMemberInfo? = null
) : Serializable {

    /**
     * Stops at the first media whose type differs from image: with the default "IMAGE", types
     * IMAGE then VIDEO give false. Null or empty medias give true.
     */
    fun isSupportFeed(): Boolean {
        medias?.forEach {
            if (it.type != image) return false
        }
        return true
    }

    fun feedCardBuried(action: String) {
        // The event goes under "training_summary" with the caller's action, and the lambda fills
        // its fields from this post. nickname is sent even when userName is null.
        Analytics.buriedPointV2("training_summary", action) {
            it["element_name"] = "feed_card"
            it["feed_id"] = id.toString()
            it["user_role"] = RoleUtils.getRoleType(roles)
            it["account_id"] = accountId.toString()
            it["nickname"] = userName
        }
    }

    data class LevelResource(
            val numberImg: String? = null,
    ) : Serializable
}

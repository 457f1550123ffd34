/*
 * Fills the tracking map for a tap on a liked user's avatar, adding a jump flag derived from
 * bizType and the liked account id.
 */
package com.sysato.taurus.ui.diary

import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo

internal class LikedAvatarLogger(
    private val info: DiaryDetailInfo,
    private val groupType: Boolean,
    private val accountId: String): ((MutableMap<String, String?>) -> Unit
) {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "diary_liked_user"
        map["diary_type"] = info.bizType
        map["diary_id"] = info.id
        map["diary_undertaker_type"] = if (groupType) "1" else "0"
        map["diary_account_id"] = info.authorId
        map["nickname"] = info.authorName
        map["team_id"] = "${info.groupId}"
        // Only the four listed bizType values give "1". Any other value, including null, gives
        // "0".
        map["jump_state"] = if (info.bizType == "COMPLETED_COURSE" || info.bizType == "COMPLETED_PLAN"
            || info.bizType == "GROUP_CURRENT_RANK_NOTICED"
            || info.bizType == "GROUP_PREVIOUS_RANK_SETTLED") "1" else "0"
        map["liked_acount_id"] = accountId
    }
}

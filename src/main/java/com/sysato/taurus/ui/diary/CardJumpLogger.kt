/*
 * Fills a tracking parameter map for a diary card jump by copying the diary, author and group
 * fields from the given DiaryDetailInfo.
 */
package com.sysato.taurus.ui.diary

import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo

internal class CardJumpLogger(private val info: DiaryDetailInfo, private val groupType: Boolean): ((MutableMap<String, String?>) -> Unit) {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "diary_card_jump"
        map["diary_type"] = info.bizType
        map["diary_id"] = info.id
        // A true groupType is written as "1" and false as "0".
        map["diary_undertaker_type"] = if (groupType) "1" else "0"
        map["diary_account_id"] = info.authorId
        map["nickname"] = info.authorName
        // The string template always stores a non-null String, so a null groupId would be stored
        // as the text null.
        map["team_id"] = "${info.groupId}"
    }
}

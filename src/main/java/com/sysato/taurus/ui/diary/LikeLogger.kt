/*
 * Fills the tracking map for a like button tap with the diary and author fields, the undertaker
 * type, the like state and the view model's preEntrance.
 */
package com.sysato.taurus.ui.diary

import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo

internal class LikeLogger(
    private val info: DiaryDetailInfo,
    private val groupType: Boolean,
    private val clapState: Boolean,
    private val model: DiaryDetailViewModel
): ((MutableMap<String, String?>) -> Unit) {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "like_button"
        map["diary_type"] = info.bizType
        map["diary_id"] = info.id
        map["diary_undertaker_type"] = if (groupType) "1" else "0"
        map["diary_account_id"] = info.authorId
        map["nickname"] = info.authorName
        map["team_id"] = "${info.groupId}"
        // The like state is the value fixed at construction and is not read again when the map is
        // filled. True gives "1" and false gives "0".
        map["clap_state"] = if (clapState) "1" else "0"
        map["pre_entrance"] = model.preEntrance
    }
}

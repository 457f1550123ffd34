/*
 * Writes the diary detail fields into a page-view log map that the caller supplies, and overwrites
 * any keys already in it. The caller owns the map and decides when to invoke this callback.
 */
package com.sysato.taurus.ui.diary

import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo

// Fills the page-view log parameters for a diary detail page.
internal class LogPageViewMapFiller(
    private val info: DiaryDetailInfo,
    private val groupType: Boolean,
    private val viewModel: DiaryDetailViewModel
) : Function1<MutableMap<String, String?>, Unit> {

    override fun invoke(map: MutableMap<String, String?>) {
        map["diary_type"] = info.bizType
        map["diary_id"] = info.id
        map["diary_undertaker_type"] = if (groupType) "1" else "0"
        map["diary_account_id"] = info.authorId
        map["nickname"] = info.authorName
        map["team_id"] = info.groupId.toString()
        // jump_state is "1" only for the four bizType values listed. For example, "COMPLETED_PLAN"
        // gives "1", and any other value gives "0".
        map["jump_state"] = if (info.bizType == "COMPLETED_COURSE" ||
            info.bizType == "COMPLETED_PLAN" ||
            info.bizType == "GROUP_CURRENT_RANK_NOTICED" ||
            info.bizType == "GROUP_PREVIOUS_RANK_SETTLED"
        ) "1" else "0"
        map["pre_entrance"] = viewModel.preEntrance.orEmpty()
    }
}

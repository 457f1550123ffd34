/*
 * Click handler that opens the group course record diary route, with the view model's diaryId, the
 * diary's groupId and createTime, and joinCount as query values.
 */
package com.sysato.taurus.ui.diary

import android.view.View
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.TagBindingBase

internal class GroupRecordCardClick(
    private val cardBinding: TagBindingBase,
    private val model: DiaryDetailViewModel,
    private val info: DiaryDetailInfo,
    private val joinCount: String
): (View) -> Unit {
    override fun invoke(it: View) {
        // The context comes from cardBinding's title view, not the clicked view. The query string
        // is the one GroupAvatarAdapter.onSelected also builds.
        TaurusRouter.open(cardBinding.tvTitle.context,
            "sysato://flutter/group_course_record_diary?source=diary_detail" +
                    "&diaryId=${model.diaryId}&groupId=${info.groupId}" +
                    "&dateTime=${info.createTime}&joinCount=$joinCount")
    }
}

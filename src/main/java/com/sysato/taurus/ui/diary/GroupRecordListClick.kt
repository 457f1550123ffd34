/*
 * Click handler that opens the community group record list route for the diary's groupId, using
 * the clicked view's context.
 */
package com.sysato.taurus.ui.diary

import android.view.View
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo
import com.sysato.taurus_common.router.TaurusRouter

internal class GroupRecordListClick(private val info: DiaryDetailInfo): (View) -> Unit {
    override fun invoke(it: View) {
        TaurusRouter.open(it.context, "sysato://flutter/community_group_record_list?groupId=${info.groupId}")
    }
}

/*
 * Click handler for a diary team card that opens either the course summary screen or a group
 * reservation detail route.
 */
package com.sysato.taurus.ui.diary

import android.view.View
import com.sysato.taurus.ui.summary.CourseSummaryActivity
import com.sysato.taurus_common.datasource.entity.DiaryTeamInfo
import com.sysato.taurus_common.router.TaurusRouter

internal class DiaryTeamCardClick(private val info: DiaryTeamInfo, private val groupId: Long): (View) -> Unit {
    override fun invoke(it: View) {
        // The summary opens only when the team status is ENDED and a training record id exists.
        // Any other status, or a missing record id, falls through to the reservation detail.
        if (info.teamStatus == "ENDED" && info.trainingRecordId != null) {
            CourseSummaryActivity.startActivity(it.context, info.trainingRecordId)
        } else {
            TaurusRouter.open(it.context, "sysato://flutter/group_reservation_detail?source=Diary&id=${info.teamId}&groupId=${groupId}")
        }
    }
}

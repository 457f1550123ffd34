/*
 * Click handler that opens the group member workout record route for the view model's diaryId,
 * with source diary_detail.
 */
package com.sysato.taurus.ui.diary

import android.view.View
import com.sysato.taurus_common.router.TaurusRouter

internal class TrainRecordsClick(private val model: DiaryDetailViewModel): (View) -> Unit {
    override fun invoke(it: View) {
        TaurusRouter.open(it.context, "sysato://flutter/group_member_workout_record?source=diary_detail&diaryId=${model.diaryId}")
    }
}

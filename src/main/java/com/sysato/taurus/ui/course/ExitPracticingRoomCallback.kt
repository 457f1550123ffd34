package com.sysato.taurus.ui.course

import com.sysato.taurus.R
import kotlin.jvm.internal.Ref

/**
 * Leaving a practice room that needs no owner vote: fills the exit dialog's texts and shows it.
 */
class ExitPracticingRoomCallback(
    private val titleRes: Ref.IntRef,
    private val confirmRes: Ref.IntRef,
    private val cancelRes: Ref.IntRef,
    private val contentRes: Ref.IntRef,
    private val activity: CoursePlayActivity
) : () -> Unit {
    override fun invoke() {
        titleRes.element = R.string.pg_exit_plan_course_title1
        confirmRes.element = R.string.pg_exit_plan_course_confirm
        cancelRes.element = R.string.pg_exit_plan_course_cancel
        contentRes.element = 0
        activity.showExitTipsDialog(titleRes.element, contentRes.element, confirmRes.element, cancelRes.element)
    }
}

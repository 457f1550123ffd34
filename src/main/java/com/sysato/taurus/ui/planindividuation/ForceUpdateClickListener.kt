/*
 * Positive-button handler for the forced-update dialog built in NewAssessmentCourseActivity; it
 * hands the required version to goVirgoUpdate.
 */
package com.sysato.taurus.ui.planindividuation

import unnamed.CommonDialog
import unnamed.DialogMenuProvider

class ForceUpdateClickListener(
    private val activity: NewAssessmentCourseActivity,
    private val version: Int,
) : DialogMenuProvider.OnMenuClickListener{
    override fun onClick(dialog: CommonDialog) {
        activity.goVirgoUpdate(version)
    }
}

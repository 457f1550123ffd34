/*
 * Closes the course detail activity when a dialog menu item is clicked, and ignores the dialog
 * argument.
 */
package com.sysato.taurus.ui.course

import unnamed.CommonDialog
import unnamed.DialogMenuProvider

class FinishOnClickListener(val activity: NewCourseDetailActivity) : DialogMenuProvider.OnMenuClickListener{
    override fun onClick(dialog: CommonDialog) {
        activity.finish()
    }
}

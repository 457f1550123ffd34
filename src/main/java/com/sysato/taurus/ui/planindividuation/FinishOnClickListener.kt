/*
 * Dialog menu listener that finishes the given assessment question activity when clicked.
 */
package com.sysato.taurus.ui.planindividuation

import unnamed.CommonDialog
import unnamed.DialogMenuProvider

class FinishOnClickListener(private val activity: AssessmentQuestionActivity) : DialogMenuProvider.OnMenuClickListener{
    override fun onClick(dialog: CommonDialog) {
        activity.finish()
    }
}

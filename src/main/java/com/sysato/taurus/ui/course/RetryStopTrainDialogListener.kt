package com.sysato.taurus.ui.course

import unnamed.CommonDialog
import unnamed.DialogMenuProvider

/**
 * Retry button of the report-failed dialog: sends the stop-train command again.
 */
class RetryStopTrainDialogListener(
    private val isTmDevice: Boolean,
    private val activity: CoursePlayActivity
) : DialogMenuProvider.OnMenuClickListener {
    override fun onClick(dialog: CommonDialog) {
        activity.viewModel.reportFailRetry("stop_train")
    }
}

package com.sysato.taurus.ui.course

import unnamed.CommonDialog
import unnamed.DialogMenuProvider

/**
 * Exit button of the report-failed dialog. Devices that can upload the record later are told to do
 * so (the reply closes the screen); otherwise the screen closes at once.
 */
class ExitDialogListener(
    private val isTmDevice: Boolean,
    private val activity: CoursePlayActivity
) : DialogMenuProvider.OnMenuClickListener {
    override fun onClick(dialog: CommonDialog) {
        dialog.dismiss()
        if (isTmDevice) {
            activity.viewModel.reportFailRetry("upload_record_later")
        } else {
            activity.finish()
        }
    }
}

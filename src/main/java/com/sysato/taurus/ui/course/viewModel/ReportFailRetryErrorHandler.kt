/*
 * Handles a failed report retry by showing the socket error message as a toast. It calls finish
 * only for the "upload_record_later" action.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.SocketThrowable

class ReportFailRetryErrorHandler(
    private val action: String,
    private val model: CoursePlayViewModel
) : (SocketThrowable) -> Unit {
    override fun invoke(it: SocketThrowable) {

        ToastUtils.showToast(it.errorMsg)
        if ("upload_record_later" == action) {
            model.finish()
        }
    }
}

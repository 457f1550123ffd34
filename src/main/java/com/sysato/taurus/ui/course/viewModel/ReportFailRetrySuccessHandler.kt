/*
 * Handles a report retry's response by showing its error message as a toast when isSucc is false.
 * The "upload_record_later" action calls finish either way.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.utils.ToastUtils

class ReportFailRetrySuccessHandler(
    private val action: String,
    private val model: CoursePlayViewModel
) : (BaseRes) -> Unit {
    override fun invoke(it: BaseRes) {
        if (!it.isSucc) {
            ToastUtils.showToast(it.errorMsg)
        }
        if ("upload_record_later" == action) {
            model.finish()
        }
    }
}

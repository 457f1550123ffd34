package com.sysato.taurus.ui.course.viewModel

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils

object UpdateVirgoVolumeSuccess : Function1<BaseRes, Unit> {
    override fun invoke(res: BaseRes) {
        // Shows the success text only when the response reports success, else its error message.
        if (res.isSucc) {
            ToastUtils.showToast(R.string.app_ui_course_set_success)
        } else {
            ToastUtils.showToast(res.errorMsg)
        }
    }
}

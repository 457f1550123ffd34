package com.sysato.taurus.ui.course

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.SocketResponseListener
import unnamed.gone
import unnamed.visible

/**
 * Answer to the "record_screen/set" command. The screen already shows the button of the new state;
 * when the mirror refuses or the request fails, the error is shown and the buttons go back to the
 * state before the toggle.
 */
class RecordCallback(
    private val toggle: Boolean,
    private val activity: CoursePlayActivity
) : SocketResponseListener {
    override fun onSucc(baseRes: BaseRes) {
        if (!baseRes.isSucc) {
            onError(baseRes.errorCode, baseRes.errorMsg)
        }
    }

    override fun onError(code: String?, message: String?) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        ToastUtils.showToast(message)
        if (toggle) {
            activity.binding.ivRecord.visible()
            activity.binding.ivStopRecord.gone()
        } else {
            activity.binding.ivRecord.gone()
            activity.binding.ivStopRecord.visible()
        }
    }
}

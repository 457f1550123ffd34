/*
 * Reports the outcome of an unbind request only as toasts. A missing result and an unsuccessful
 * result each show a message, while transport errors are ignored. No view or list is updated here;
 * any change to the device list has to come from elsewhere.
 */
package com.sysato.taurus.ui.course.dialog

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.AppContext
import unnamed.SocketResponseListener

class UnbindRequestCallback : SocketResponseListener {

    override fun onError(p0: String?, p1: String?) {
    }

    override fun onSucc(res: BaseRes?) {
        if (res == null) {
            ToastUtils.showToast(
                AppContext.getContext()
                    .getString(unnamed.taurus.R.string.tr_action_unbind_audio_device_no_result)
            )
            return
        }

        if (res.isSucc().not()) {
            ToastUtils.showToast(
                AppContext.getContext().getString(
                    unnamed.taurus.R.string.tr_action_unbind_audio_device_fail, res.errorMsg
                )
            )
        }
    }
}

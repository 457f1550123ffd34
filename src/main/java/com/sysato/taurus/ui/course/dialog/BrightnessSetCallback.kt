/*
 * Reports a failed brightness change: a transport error, a missing result, or an unsuccessful
 * result each shows the same toast, and success shows nothing.
 */
package com.sysato.taurus.ui.course.dialog

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.SocketResponseListener

class BrightnessSetCallback : SocketResponseListener {

    override fun onError(p0: String?, p1: String?) {
        ToastUtils.showToast(R.string.tr_action_brightness_fail)
    }

    override fun onSucc(res: BaseRes?) {
        if (res == null || res.isSucc().not()) {
            ToastUtils.showToast(R.string.tr_action_brightness_fail)
        }
    }
}

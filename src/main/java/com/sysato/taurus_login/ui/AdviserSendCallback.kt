/*
 * Gives toast feedback for a socket send: a transport error shows its error code, a reply not
 * marked successful shows its message, and success stays silent.
 */
package com.sysato.taurus_login.ui

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.SocketCallback

internal class AdviserSendCallback : SocketCallback {
    override fun onError(errorCode: String?, errorMsg: String?) {
        ToastUtils.showToast(errorCode)
    }

    override fun onSucc(res: BaseRes) {
        if (!res.isSucc) {
            ToastUtils.showToast(res.errorMsg)
        }
    }
}

/*
 * Follows one connect request for a single device item. A missing result, an unsuccessful result,
 * or a transport error stops that item's connecting indicator and shows a toast, either the
 * server's error message or the command type. On success nothing changes here, so the item keeps
 * its indicator until a later device update rebuilds the list.
 */
package com.sysato.taurus.ui.course.dialog

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.widget.BluetoothAudioItemView
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.AppContext
import unnamed.SocketResponseListener

class ConnectResultCallback(private val view: BluetoothAudioItemView) : SocketResponseListener {

    override fun onSucc(res: BaseRes?) {
        if (res == null) {
            view.stopConnect()
            ToastUtils.showToast(
                AppContext.getContext()
                    .getString(unnamed.taurus.R.string.tr_connect_bluetooth_device_no_result)
            )
            return
        }

        if (res.isSucc().not()) {
            view.stopConnect()
            ToastUtils.showToast(
                AppContext.getContext().getString(
                    unnamed.taurus.R.string.tr_connect_bluetooth_device_failed, res.errorMsg
                )
            )
        }
    }

    /**
     * The command type, not the second argument, is what gets formatted into the failure message.
     */
    override fun onError(commandType: String?, p1: String?) {
        ToastUtils.showToast(
            AppContext.getContext()
                .getString(unnamed.taurus.R.string.tr_connect_bluetooth_device_failed, commandType)
        )
        view.stopConnect()
    }
}

/*
 * Receives the result of the agree-protocols request: on error it shows the message as a toast and
 * leaves the dialog open, and on success it dismisses the dialog.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_base.utils.ToastUtils
import unnamed.CommonDialog
import unnamed.ApiCallback

internal class AgreeProtocolsCallback(private val dialog: CommonDialog) : ApiCallback<Void>() {
    override fun onError(code: String?, message: String?) {
        super.onError(code, message)
        ToastUtils.showToast(message)
    }

    override fun onSuccess(result: Void?) {
        super.onSuccess(result)
        dialog.dismiss()
    }
}

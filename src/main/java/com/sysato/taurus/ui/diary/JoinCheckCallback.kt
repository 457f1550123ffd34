/*
 * API callback for a team join check that runs callback only when the server answers true. Errors
 * are routed by code to a replace flow or a toast.
 */
package com.sysato.taurus.ui.diary

import android.content.Context
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.ApiCallback
import unnamed.StringUtils

internal class JoinCheckCallback(
    private val callback: () -> Unit,
    private val model: DiaryDetailViewModel,
    private val context: Context,
    private val teamId: Long,
    private val teamName: String?
): ApiCallback<Boolean?>() {
    /**
     * Both flags return false, turning off the base class's own dialog and toast. onError shows
     * its own messages.
     */
    override fun isShowDialog(): Boolean {
        return false
    }

    override fun isShowToast(): Boolean {
        return false
    }

    /**
     * A false or null answer does nothing.
     */
    override fun onSuccess(data: Boolean?) {
        if (data == true){
            callback()
        }
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        super.onError(errorCode, errorMessage)
        // These two codes pass the message, team and callback to model.replace instead of showing
        // a toast.
        if (errorCode == "_100055" || errorCode == "1166100055") {
            model.replace(context, errorMessage, teamId, teamName, callback)
        } else if (StringUtils.isEmpty(errorCode) || errorCode!!.contains("_")) {
            ToastUtils.showToast(errorMessage)
        } else {
            // network_error_msg
            ToastUtils.showToast(String.format(context.getString(R.string.network_error_msg), errorMessage, errorCode))
        }

    }
}

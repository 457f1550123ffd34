/*
 * Holds the callbacks that describe one API request: how to run it, what to do when it starts,
 * succeeds or fails, and whether a dialog, toast or error should be shown. Each override stores
 * the lambda it receives in the property of the same name, replacing any earlier one. Until set,
 * onError, onRequest and onSuccess stay null, the three show flags answer true and onStartRequest
 * does nothing.
 */
package com.sysato.taurus_common.datasource.flow

import com.sysato.networklib.entity.HttpResponse
import kotlinx.coroutines.CoroutineScope

class TApiObserver<T> : ApiObserver<T> {

    var onError: (suspend (String?, String?) -> Unit)? = null
    /**
     * Runs inside a CoroutineScope and must return the HttpResponse; null means no request has
     * been registered.
     */
    var onRequest: (suspend CoroutineScope.() -> HttpResponse<T>)? = null
    var onSuccess: (suspend (T?) -> Unit)? = null
    var isShowDialog: suspend () -> Boolean = { true }
    var isShowToast: suspend () -> Boolean = { true }
    var onStartRequest: suspend () -> Unit = {}
    var isShowError: suspend () -> Boolean = { true }
    /**
     * No override here assigns this, so callers set it directly.
     */
    var dialogTitle: String = ""

    override fun onError(error: suspend (String?, String?) -> Unit) {
        onError = error
    }

    override fun onRequest(request: suspend CoroutineScope.() -> HttpResponse<T>) {
        onRequest = request
    }

    override fun onStartRequest(startRequest: suspend () -> Unit) {
        onStartRequest = startRequest
    }

    override fun onSuccess(success: suspend (T?) -> Unit) {
        onSuccess = success
    }

    override fun isShowDialog(showDialog: suspend () -> Boolean) {
        this.isShowDialog = showDialog
    }

    override fun isShowError(showError: suspend () -> Boolean) {
        this.isShowError = showError
    }

    override fun isShowToast(showToast: suspend () -> Boolean) {
        this.isShowToast = showToast
    }
}

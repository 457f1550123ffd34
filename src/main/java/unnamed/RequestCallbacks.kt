/*
 * Builder-style hooks for a coroutine HTTP request: each method takes a suspend block for one
 * step. The steps are start, the request itself, whether to show a dialog, error or toast, and
 * success and error handling.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 请求回调
 */
open interface RequestCallbacks<T> {
    open fun onStartRequest(startRequest: suspend () -> Unit)

    open fun onRequest(request: suspend CoroutineScope.() -> HttpResponse<T>?)
    open fun isShowDialog(showDialog: suspend () -> Boolean)
    open fun isShowError(showError: suspend () -> Boolean)
    open fun isShowToast(showToast: suspend () -> Boolean)
    open fun onSuccess(success: suspend (T?) -> Unit)
    open fun onError(error: suspend (code: String, message: String) -> Unit)
}

package com.sysato.taurus_common.datasource.flow

import com.sysato.networklib.entity.HttpResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The steps of one coroutine request that BaseDataRepository runs: the request itself, its start,
 * success and error handlers, and whether a loading dialog, an error or a toast is shown.
 */
interface ApiObserver<T> {
    fun onError(error: suspend (String?, String?) -> Unit)

    fun onRequest(request: suspend CoroutineScope.() -> HttpResponse<T>)

    fun onStartRequest(startRequest: suspend () -> Unit)

    fun onSuccess(success: suspend (T?) -> Unit)

    fun isShowDialog(showDialog: suspend () -> Boolean)

    fun isShowError(showError: suspend () -> Boolean)

    fun isShowToast(showToast: suspend () -> Boolean)
}

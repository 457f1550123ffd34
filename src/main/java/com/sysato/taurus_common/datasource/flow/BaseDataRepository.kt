/*
 * Runs a network call, described by filling a TApiObserver in a builder block, as a coroutine
 * flow. The request lambda runs on requestOn, and the start hooks run first. The result goes to
 * onSuccess or onError. Exceptions from upstream go through handleError, which turns the HTTP code
 * or exception type into a user message. onError then picks a logout dialog or a toast before the
 * observer's own onError runs. A ViewModel, when given, supplies both the scope and the loading
 * dialog; otherwise EmptyCoroutineScope is used.
 */
package com.sysato.taurus_common.datasource.flow

import androidx.lifecycle.viewModelScope
import com.sysato.networklib.entity.HttpResponse
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.utils.NetworkUtil
import com.google.gson.JsonParseException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import unnamed.ContextHolder
import unnamed.EmptyCoroutineScope
import unnamed.LogoutDialogHelper
import unnamed.LogoutHelper
import unnamed.NetworkListenerRegistry
import unnamed.StringUtils
import unnamed.AppManager.getAppManager

object BaseDataRepository {
    /**
     * Branches are checked top to bottom, so a missing network beats every other cause. Non-HTTP
     * failures arrive with code -1, which skips the status branch and lets the exception type
     * decide; for example, a SocketTimeoutException yields the timeout message.
     */
    private suspend fun <T> handleError(httpCode: Int, throwable: Throwable?, apiCallback: TApiObserver<T>) {
        val thCause = throwable?.cause

        //初始化提示字符串
        var errMsg = when {
            //判断是否能联网，不能联网直接提示通信异常
            !NetworkUtil.isNetworkAvailable(ContextHolder.getContext()) -> "通信异常，请检查网络或稍后再试"
            //httpCode>=500 服务器异常  httpCode>=400 客户端异常
            httpCode >= 500 || httpCode >= 400 -> "服务器繁忙，请稍后再试"
            // && binds tighter than ||, so an InterruptedIOException only counts as a timeout when
            // the throwable's message is exactly "timeout". A direct or wrapped
            // SocketTimeoutException always matches.
            throwable is SocketTimeoutException || thCause is SocketTimeoutException
                    || (throwable is InterruptedIOException || thCause is InterruptedIOException)
                    && "timeout" == throwable?.message -> "请求超时，请检查网络或稍后再试"
            throwable is ConnectException || thCause is ConnectException -> "通信异常，请检查网络或稍后再试"
            throwable is UnknownHostException || thCause is UnknownHostException -> "网络错误"
            // Only the throwable itself is tested here, not its cause.
            throwable is JsonParseException -> "JSON 数据解析异常"
            //其余的均当做未知错误来处理
            else -> "未知错误，请稍后重试"
        }

        // The shared UI handling runs before the caller's callback, and both get the same code
        // string, such as "404" or "-1".
        onError(httpCode.toString(), errMsg, apiCallback)
        apiCallback.onError?.invoke(httpCode.toString(), errMsg)

    }

    private suspend fun <T> onError(errorCode: String, errorMsg: String, apiCallback: TApiObserver<T>) {
        // When isShowError is false, both the dialog and the toast are suppressed, but handleError
        // still calls the observer's onError afterwards.
        if (!apiCallback.isShowError()){
            return
        }
        //这里专门处理用户非法请求产生的用户异常
        if (LogoutHelper.needUserLogout(errorCode)) {
            LogoutDialogHelper.logoutDialog(getAppManager().currentActivity(), errorMsg)
        } else {
            if (apiCallback.isShowToast() && !StringUtils.isEmpty(errorMsg)) ToastUtils.showToast(errorMsg)
        }
    }

    fun <T> requestApi(model: BaseViewModel? = null, requestOn: CoroutineContext = Dispatchers.IO,
                       launchOn: CoroutineContext = Dispatchers.Main, requestParams: (TApiObserver<T>.() -> Unit)): Job {
        val apiCallback = TApiObserver<T>()
        // The builder must run before launch so that onRequest and the flags are set when the flow
        // starts.
        requestParams.invoke(apiCallback)
        //这里主要特殊处理区分使用viewModelScope和自定义CoroutineScope
        val realScope = model?.viewModelScope ?: EmptyCoroutineScope

        return realScope.launch(context = launchOn) {
            try {
                flow {
                    // onRequest gets the launching scope. If it is null, null is emitted, and the
                    // collector then takes the error branch with a null code and message.
                    val apiRequestInvoke = apiCallback.onRequest?.invoke(this@launch)
                    emit(apiRequestInvoke)
                }.flowOn(requestOn)
                        .onStart {
                            // Without a ViewModel no dialog is shown, but onStartRequest still
                            // runs.
                            if (model != null) {
                                if (apiCallback.isShowDialog()) model.showDialog(apiCallback.dialogTitle)
                            }
                            apiCallback.onStartRequest()
                        }
                        .catch { ex ->
                            NetworkListenerRegistry.collect(ex)
                            model?.dismissDialog()
                            // Retrofit's HttpException carries the status code; any other
                            // exception is reported as -1.
                            if (ex is HttpException) {
                                handleError(ex.code(), ex, apiCallback)
                            } else {
                                handleError(-1, ex, apiCallback)
                            }
                        }
                        .collect(object : FlowCollector<HttpResponse<T>?> {
                            override suspend fun emit(value: HttpResponse<T>?) {
                                model?.dismissDialog()
                                // Only the exact status "SUCCESS" counts as success. Anything
                                // else, including a null response, goes straight to onError with
                                // the response's own fields, skipping handleError's toast and
                                // logout handling.
                                if (value?.status =="SUCCESS"){
                                    apiCallback.onSuccess?.invoke(value?.content)
                                } else {
                                    apiCallback.onError?.invoke(value?.errorCode, value?.errorMsg)
                                }
                            }

                        })
            } catch (ex: Exception) {
                // Exceptions that escape the flow, such as ones thrown by the success or error
                // callbacks, end here and are only printed.
                ex.printStackTrace()
            }

        }
    }
}

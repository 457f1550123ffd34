/*
 * Bridges Retrofit calls into coroutines and unwraps the HttpResponse envelope. awaitHttpResponse
 * never resumes with an exception: transport failures, non-2xx replies and empty bodies all come
 * back as an HttpResponse with status "ERROR". getOrThrow is the step that turns such a response
 * into an HttpResponseException.
 */
package com.sysato.networklib.utils

import com.sysato.networklib.entity.HttpResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import unnamed.HttpErrorFormatter

/*
* 本质上就是利用实现CallBack并传入CancellableContinuation，完成协程与OkHttp异步回调之间的转化
* */
suspend fun <T : Any> Call<HttpResponse<T>>.awaitHttpResponse(): HttpResponse<T> = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }

    val callback = object : Callback<HttpResponse<T>> {
        override fun onFailure(call: Call<HttpResponse<T>>, t: Throwable) {
            val httpResponseCode: Int = if (t is HttpException) {
                t.code()
            } else {
                -1
            }

            val error = HttpErrorFormatter.formatException(httpResponseCode, t)
            cont.resume(HttpResponse<T>().apply {
                status = "ERROR"
                errorCode = error.first
                errorMsg = error.second
            })
        }

        override fun onResponse(call: Call<HttpResponse<T>>, response: Response<HttpResponse<T>>) {
            val result = if (!response.isSuccessful) {
                HttpResponse<T>().apply {
                    status = "ERROR"
                    errorCode = response.code().toString()
                    errorMsg = response.message()
                }
            } else {
                // A 2xx reply with no body maps to code "-10", the same code getOrThrow uses when
                // content is null.
                response.body() ?: HttpResponse<T>().apply {
                    status = "ERROR"
                    errorCode = "-10"
                    errorMsg = "null response body"
                }
            }
            cont.resume(result)
        }
    }
    this.enqueue(callback)
}

@Throws(HttpResponseException::class)
fun <T : Any> HttpResponse<T>.getOrThrow(): T {
    // A missing code or message falls back to "-1" and a generic retry message. A response whose
    // status is OK but whose content is null throws with "-10".
    if (!isStatusOK()) {
        throw HttpResponseException(errorCode ?: "-1", errorMsg ?: "未知错误，请稍后重试")
    }
    content?.let {
        return it
    } ?: throw HttpResponseException("-10", "返回数据为空")
}

/*
 * Turns an HTTP status code and a failure into a code and message pair for display. The first
 * matching rule wins: no network; then any status of 400 or above; then timeout, connection,
 * unknown host and JSON errors, checked on the throwable or its cause; then a generic fallback.
 */
package unnamed

import com.sysato.utils.NetworkUtil
import com.google.gson.JsonParseException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request
import retrofit2.Invocation

object HttpErrorFormatter {
    fun formatException(httpCode: Int, throwable: Throwable?): Pair<String, String> {
        val code: Int
        val msg: String?
        val cause = throwable?.cause

        val context = ContextHolder.getContext()
        // Without a context, the network check is skipped and classification continues.
        if (context != null && !NetworkUtil.isNetworkAvailable(context)) {
            code = httpCode
            msg = "通信异常，请检查网络或稍后再试"
            return code.toString() to msg
        }

        // Any status of 400 or above gives the busy message; for example, 404 and 503 both do.
        if (httpCode >= 500 || httpCode >= 400) {
            code = httpCode
            msg = "服务器繁忙，请稍后再试"
        } else if (throwable is SocketTimeoutException || cause is SocketTimeoutException || (throwable is InterruptedIOException || cause is InterruptedIOException) && ("timeout" == throwable?.message)) {
            code = httpCode
            msg = "请求超时，请检查网络或稍后再试"
        } else if (throwable is ConnectException || cause is ConnectException) {
            code = httpCode
            msg = "通信异常，请检查网络或稍后再试"
        } else if (throwable is UnknownHostException || cause is UnknownHostException) {
            code = httpCode
            msg = "网络错误"
        } else if (throwable is JsonParseException) {
            code = httpCode
            msg = "JSON 数据解析异常:" + throwable.message
        } else {
            code = httpCode
            msg = "未知错误，请稍后重试:" + throwable?.message
        }

        return code.toString() to msg
    }

    fun isSuccessfulHttpRequest(httpCode: Int): Boolean {
        return httpCode in 200..299
    }

    internal fun isExternalApi(request: Request): Boolean {
        val invocation = request.tag(Invocation::class.java)
        // A request counts as external when its Retrofit service method carries MethodTrace;
        // requests without an Invocation tag return false.
        return invocation?.method()?.getAnnotation(MethodTrace::class.java) != null
    }
}

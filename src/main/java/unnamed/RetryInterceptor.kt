/*
 * Retries OkHttp calls that fail with a server error or an IOException, waiting with exponential
 * backoff between attempts. intercept takes the retry limit from a RetryCount annotation on the
 * Retrofit method. Without the annotation it uses 2 when NetworkManager enables default retry, and
 * otherwise proceeds only once. doRequest then recurses one level per attempt, passing the attempt
 * number down.
 */
package unnamed

import android.util.Log
import java.io.IOException
import kotlin.math.pow
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class RetryInterceptor : Interceptor {

    companion object {
        private const val TAG = "RetryInterceptor"

        private val nonRetryableMessages = setOf("Canceled", "CLEARTEXT")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        //获取方法上定义的重试次数
        val invocation = chain.request().tag(Invocation::class.java)
        val retry = invocation?.method()?.getAnnotation(RetryCount::class.java)
        if (retry != null) {
            return doRequest(chain, 0, retry.retryCount)
        }

        //开启默认重试策略
        if (NetworkManager.isEnableDefaultRetry()) {
            return doRequest(chain, 0, 2)
        }
        return chain.proceed(chain.request())
    }

    private fun doRequest(chain: Interceptor.Chain, retryCount: Int, maxRetryCount: Int): Response {
        var e: IOException? = null
        // This attempt would retry under this number. With maxRetryCount 2, a call starting at 0
        // can retry as 1 and then as 2, so at most three requests are sent.
        var currentRetryCount = retryCount + 1
        var retrying = false
        try {
            var response = chain.proceed(chain.request())
            if (!response.isSuccessful) {
                Log.e(TAG, "request failed  " + chain.request().url + ",  code-> " + response.code)
            }
            if (response.code >= 500 && currentRetryCount <= maxRetryCount) {
                try {
                    Log.i(TAG, "http code->" + response.code)
                    val wait = getWaitTime(currentRetryCount)
                    Log.w(TAG, "The times retry-wait-time is [" + wait + "]ms")
                    Thread.sleep(wait)
                } catch (ignore: Exception) {
                }
                Log.i(TAG, "Server maybe unstable, start " + currentRetryCount + "-th times retry!!!")
                //关闭上次请求
                response.close()
                retrying = true
                response = doRequest(chain, currentRetryCount, maxRetryCount)
            }
            return response
        } catch (e1: IOException) {
            // An IOException thrown by the nested retry has already gone through its own retry
            // handling, so it is passed straight up rather than starting another round.
            if (retrying) throw e1
            e = e1
        }

        var match = false
        // Messages containing Canceled or CLEARTEXT, in any letter case, are rethrown at once
        // without a retry.
        for (message in nonRetryableMessages) {
            if (e?.message?.contains(message, true) == true) {
                match = true
                break
            }
        }
        if (match) {
            throw e!!
        } else {
            Log.e(TAG, if (e?.message == null) "未知错误，请稍后重试" else e.message!!)
            if (currentRetryCount > maxRetryCount) {
                throw e!!
            }

        }
        try {
            val wait = getWaitTime(currentRetryCount)
            Log.w(TAG, "The times retry-wait-time is [" + wait + "]ms")
            Thread.sleep(wait)
        } catch (ignore: Exception) {
        }
        // A retry after an IOException runs only if the network is reachable once the wait is
        // over.
        if (!NetworkMonitor.isNetworkAccessible()) {
            Log.i(TAG, "Network is unavailable, exit retry!!!")
            throw e!!
        }
        Log.i(TAG, "Network is available, start " + currentRetryCount + "-th times retry!!!")
        return doRequest(chain, currentRetryCount, maxRetryCount)
    }

    private fun getWaitTime(retryCount: Int): Long {
        // Gives 2000 ms for the first retry (2^1 × 1000), then 4000 ms and 8000 ms, and is capped
        // at 30000 ms from the fifth retry on.
        return minOf((2.0.pow(retryCount.toDouble()) * 1000).toLong(), 30000L)
    }
}

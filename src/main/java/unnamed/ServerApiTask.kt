/*
 * Observes a combined request whose result is an array of HTTP responses. It passes the payloads
 * to the setFitFunction callback only when every response succeeded. Each outcome reports a timing
 * metric tagged with the task name and then calls onEnd. A failing response goes to
 * onError(errorCode, errorMsg) instead. Both lateinit fields must be set before a result arrives.
 */
package unnamed

import androidx.collection.ArrayMap
import com.sysato.networklib.entity.HttpResponse
import com.sysato.networklib.observer.NetworkObserver

/**
 * 将所有任务压缩到一次请求
 */
open class ServerApiTask<T> : NetworkObserver<T>() {
    open fun onError(errorCode: String, errorMsg: String) {}
    open fun onEnd() {}
    override fun onComplete() {
    }

    companion object {
    }

    private lateinit var mFunction: ZipResultCallback<Array<Any?>>
    private lateinit var mTaskName: String

    private var startTime = 0L
    private val metrics = ArrayMap<String, String>(6)

    fun setFitFunction(f: ZipResultCallback<Array<Any?>>) {
        mFunction = f
    }

    fun setTaskName(taskName: String) {
        mTaskName = taskName
    }

    private fun reportMetrics(success: Boolean) {
        metrics["name"] = mTaskName
        if (success) {
            metrics["suc"] = "true"
        } else {
            metrics["suc"] = "false"
        }
        // Elapsed time since onStart; if onStart never ran, startTime is 0 and this is the raw
        // clock value.
        metrics["tot"] = (System.currentTimeMillis() - startTime).toString()
        AppReportLogger.monitor("server_api_zip", metrics)
    }

    override fun onError(t: Throwable) {
        super.onError(t)
    }

    override fun onInnerError(errorCode: String, errorMsg: String) {
        reportMetrics(false)
        onError(errorCode, errorMsg)
        onEnd()
    }

    override fun onNext(t: T) {
        val retValues = arrayOfNulls<Any>((t as Array<HttpResponse<Any>>).size)
        // Stops at the first non-SUCCESS response, e.g. [SUCCESS, FAIL] reports the second's error
        // and the callback never runs.
        t.forEachIndexed { index, httpResponse: HttpResponse<*> ->
            if ("SUCCESS" == httpResponse.status) {
                retValues[index] = httpResponse.content
            } else {
                onInnerError(
                    httpResponse.errorCode ?: "unknown exception",
                    httpResponse.errorMsg ?: "unknown exception"
                )
                return
            }
        }
        reportMetrics(true)
        mFunction.success(retValues)
        onEnd()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }
}

/*
 * Measures every OkHttp call and reports its outcome and latency. intercept fills a RequestRecord
 * with request data before calling proceed, then adds the status, body text and elapsed time. Its
 * finally block hands the record to trackResponse, so a report is sent even when proceed throws.
 * trackResponse sorts the call into success or an error code and sends the tags to
 * AppReportLogger.monitor under "server_api". The response body is buffered and read from a clone,
 * so later readers still get the full stream.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap

/**
 * API Tracking Interceptor
 *
 * Reports success rate and latency of every API request executed through the okhttp client
 *
 */
class ApiTrackingInterceptor : Interceptor {

    companion object {
        private const val KEY_CLIENT_REQUEST_ID = "client-request-id"
        private const val KEY_TRACE_PARENT = "traceparent"
    }

    // record of each request
    private class RequestRecord {
        var traceParent: String? = null
        var mHost: String? = null
        var mApiPath: String? = null
        var mRequestId: String? = null
        /**
         * Stays -1 when no response arrives; trackResponse uses code >= 0 to tell an HTTP error
         * from a failed call.
         */
        var mHttpCode = -1
        var mHttpMessage: String? = null
        /**
         * Wall-clock start time, reported as "start"; the duration comes from a separate monotonic
         * clock.
         */
        var mStartTimeMs: Long = 0
        var mCostTimeMs: Long = 0
        var mResponseContent: String? = null
        var mExecuteException: Exception? = null
        var mRequestSize: Long = 0
        var mResponseSize: Long = 0
        var mIsExternal = false
    }

    /**
     * Rethrows IOException after recording it, so callers see the same failure they would see
     * without this interceptor.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val record = RequestRecord()
        val request = chain.request()
        val httpUrl = request.url
        record.mRequestSize = getRequestSize(request)
        record.mRequestId = getRequestId(request)
        record.mHost = httpUrl.host
        record.mApiPath = httpUrl.encodedPath
        record.mStartTimeMs = System.currentTimeMillis()
        record.traceParent = getTraceParent(request)
        record.mIsExternal = HttpErrorFormatter.isExternalApi(request)
        val response: Response
        // elapsedRealtime is monotonic, so a wall-clock change during the call does not skew the
        // duration.
        val startTick = SystemClock.elapsedRealtime()

        try {
            response = chain.proceed(request)
            record.mHttpCode = response.code
            record.mHttpMessage = response.message
            recordResponseContent(response, record)
        } catch (e: IOException) {
            record.mExecuteException = e
            throw e
        } finally {
            // Also runs for non-IO throwables; those leave mHttpCode at -1 and no exception, which
            // reports as "unknown_error".
            record.mCostTimeMs = SystemClock.elapsedRealtime() - startTick
            trackResponse(record)
        }
        return response
    }

    /**
     * Skips empty paths and the two token endpoints, which are never reported.
     */
    private fun skipReport(apiPath: String): Boolean {
        return TextUtils.isEmpty(apiPath) || apiPath.endsWith("log/token/get")
            || apiPath.endsWith("log/get-token")
    }

    private fun getRequestId(request: Request): String {
        return request.header(KEY_CLIENT_REQUEST_ID) ?: "none"
    }

    private fun getTraceParent(request: Request): String {
        return request.header(KEY_TRACE_PARENT) ?: ""
    }

    private fun trackResponse(record: RequestRecord) {
        val apiPath = record.mApiPath
        if (skipReport(apiPath!!)) {
            return
        }

        var reqSucc = false
        var errorCode: String? = null
        var errorMsg: String? = null

        // http request is success
        if (HttpErrorFormatter.isSuccessfulHttpRequest(record.mHttpCode)) {
            // Also hit when the body was null, zero-length or judged non-plaintext, since
            // recordResponseContent then leaves the content null.
            if (TextUtils.isEmpty(record.mResponseContent)) {
                errorCode = "empty_response"
            } else {
                try {
                    val resObj = JSONObject(record.mResponseContent)
                    // External APIs count as successful regardless of status
                    if ("SUCCESS" == resObj.optString("status") || record.mIsExternal) {
                        reqSucc = true
                    } else {
                        errorCode = resObj.optString("errorCode")
                        errorMsg = resObj.optString("errorMsg")
                    }
                } catch (e: Exception) {
                    errorCode = "invalid_json"
                    errorMsg = e.localizedMessage
                    e.printStackTrace()
                }
            }
        } else if (record.mHttpCode >= 0) {
            // For example, code 404 with message "Not Found" gives "http-404" and "http-Not
            // Found".
            errorCode = "http-" + record.mHttpCode
            errorMsg = "http-" + record.mHttpMessage
        } else if (record.mExecuteException != null) {
            errorCode = "exception"
            errorMsg = record.mExecuteException!!.localizedMessage
        } else {
            errorCode = "unknown_error"
        }

        val tags: MutableMap<String, String?> = HashMap()
        tags["host"] = record.mHost
        tags["path"] = record.mApiPath
        tags["uuid"] = record.mRequestId
        tags["code"] = record.mHttpCode.toString()
        tags["msg"] = record.mHttpMessage
        tags["success"] = reqSucc.toString()
        tags["start"] = record.mStartTimeMs.toString()
        tags["duration"] = record.mCostTimeMs.toString()
        tags["req_size"] = record.mRequestSize.toString()

        // Successful calls report the response size; failed ones report the raw body and error
        // fields instead.
        if (reqSucc) {
            tags["res_size"] = record.mResponseSize.toString()
        }
        if (!reqSucc) {
            tags["raw"] = record.mResponseContent
            tags["errorCode"] = errorCode
            tags["errorMsg"] = errorMsg
        }

        // Extract trace and span ids from the traceparent header
        val traceParent = record.traceParent?.split("-")
        // A traceparent such as "00-abc-def-01" splits into 4 parts, giving traceId "abc" and
        // spanId "def"; the empty default splits into one part and adds nothing.
        if (traceParent != null && traceParent.size == 4) {
            tags["traceId"] = traceParent[1]
            tags["spanId"] = traceParent[2]
        }
        AppReportLogger.monitor("server_api", tags)
    }

    /**
     * Uses the body's declared length when positive; with no body, or a length of 0 or -1, the
     * UTF-8 byte length of the URL is used instead.
     */
    private fun getRequestSize(request: Request): Long {
        val url = request.url.toString()
        val requestBody = request.body ?: return url.toByteArray(Charsets.UTF_8).size.toLong()

        var contentLength: Long = 0
        try {
            contentLength = requestBody.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return if (contentLength > 0) contentLength else url.toByteArray(Charsets.UTF_8).size.toLong()
    }

    /**
     * Asking the source for Long.MAX_VALUE bytes loads the whole body into its buffer without
     * consuming it. The size is the declared length when positive, or else the buffered byte
     * count. The charset comes from the content type, or UTF-8 if none is given.
     */
    private fun recordResponseContent(response: Response, record: RequestRecord) {
        val body = response.body
        if (body == null) {
            return
        }
        try {
            val contentLength = body.contentLength()
            if (contentLength > 0) {
                record.mResponseSize = contentLength
            }
            val source = body.source()
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            if (record.mResponseSize <= 0) {
                record.mResponseSize = buffer.size
            }
            var charset: Charset? = Charset.forName("UTF-8")
            val contentType = body.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            // A length of -1 (unknown) is still read; only a declared length of 0 is skipped.
            if (isPlaintext(buffer) && contentLength != 0L) {
                val bufferClone = buffer.clone()
                record.mResponseContent = bufferClone.readString(charset!!)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Decodes up to 16 code points from the first 64 bytes and rejects any control character that
     * is not whitespace. An empty buffer counts as plaintext.
     */
    @Throws(EOFException::class)
    fun isPlaintext(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false // Truncated UTF-8 sequence.
        }
    }
}

package unnamed

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Helper class to check the state of an connection.
 */
class ConnectionChecker(private val connection: HttpURLConnection) {

    /**
     * Check the response code and reporting optional metrics if something's wrong.
     * @param listener this listener will always be invoked no matter what this crashes or not
     */
    fun checkException(listener: DataResultCallback<Void?>) {
        // The check runs off the calling thread because it reads the response and pings the
        // network.
        AsyncTaskUtils.executeRunnableAsync(Runnable {
            try {
                doCheck()
            } catch (e: Throwable) {
                DelegatingLogger.postCaughtException(e)
                //We dont care the checking exceptions, just swallow it.
            } finally {
                // This runs in finally, so the listener always gets onSuccess, even after doCheck
                // throws.
                listener.onSuccess(null)
            }
        })
    }


    @Throws(IOException::class)
    private fun doCheck() {
        val resposneCode = connection.responseCode

        // 204 has no body to inspect, so nothing is reported.
        if (HttpURLConnection.HTTP_NO_CONTENT == resposneCode) {
            return
        }

        // Redirects are only logged; a failure while logging is ignored and no metric is sent.
        if (300 <= resposneCode && resposneCode < 400) {
            try {
                //Log it and return
                LogUtil.logInfoFormat(
                    "CheckResponse", "[doCheck] code: %s, headers: %s",
                    resposneCode, connection.headerFields
                )
            } catch (exception: Exception) {
                // intentionally ignored
            }
            return
        }

        // A ping of the check host is attached to every reported metric so connectivity can be
        // judged next to the status code.
        val ping = PingUtil.ping(
            PingUtil.createSimplePingCommand(
                1, 3,
                URL("http://check.example").host
            )
        )
        val metricEvent = MetricReporter.newMetricEvent("network_check_exception")
            .put("code", resposneCode.toString())
            .put("ping", ping)

        //handling 200~299
        if (200 <= resposneCode && resposneCode < 300) {
            val length = connection.contentLength
            var inputStream: InputStream? = null
            val builder = StringBuilder()
            try {
                inputStream = connection.inputStream
                // The body is read 512 bytes at a time and reading stops once at least 1024
                // characters are buffered. Example: three full reads give 1536 bytes and stop
                // there.
                val bytes = ByteArray(512)
                while (true) {
                    val count = inputStream.read(bytes)
                    if (count == -1) {
                        break
                    }

                    // Each chunk is decoded on its own, so a multi-byte character split between
                    // reads can come out garbled.
                    val value = String(bytes, 0, count, Charsets.UTF_8)
                    builder.append(value)
                    //buffer a better mature content.
                    if (builder.length >= 1024) {
                        break
                    }
                }

            } catch (e: Throwable) {
                //report the ping and we total don't care this..
                //swallow all the exception.
                metricEvent.put("exception", e.localizedMessage)
                DelegatingLogger.postCaughtException(e)
            } finally {
                IoUtils.closeQuietly(inputStream)
            }
            metricEvent.put("length", length.toString()).put("content", builder.toString())
        }
        // Every status code that reaches this point is reported; 2xx codes also carry the length
        // and the first part of the body.
        metricEvent.report()

    }

    private companion object {
    }
}

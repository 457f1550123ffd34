/*
 * Gathers timing metrics for one HTTP call from OkHttp's event callbacks and reports them to the
 * analytics tracker when the call ends or fails. Each callback adds an Event stamped with the
 * milliseconds since this listener was created. Many callbacks also store that time under a short
 * key in the shared metrics map. Level decides whether the joined event log goes into the report:
 * always, only on failure, or never. SamplingFactory decides for each call whether a listener is
 * attached at all, and unsampled calls get EventListener.NONE.
 */
package com.sysato.networklib

import android.os.SystemClock

import com.sysato.networklib.dns.OkHttpDns
import com.sysato.utils.param.MetricParams

import androidx.collection.ArrayMap

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

import unnamed.AnalyticsTracker
import unnamed.NetworkManager

/**
 * A [EventListener] that measures response process metrics measure from [EventListener.callStart]
 */
class MetricsEventListener(private val callId: String, private val level: Level) : EventListener() {

    /**
     * Only controls whether the event log is added to the report; the basic metrics are sent at
     * every level.
     */
    enum class Level {
        // just report basic metrics
        BASIC,

        // report basic metrics and events information on error
        ERROR_EVENTS,

        // report basic metrics and full events information
        FULL_EVENTS,
    }

    /**
     * The baseline for every cost value, taken when the factory builds this listener for a call.
     */
    private val startTimeMs = SystemClock.elapsedRealtime()
    /**
     * Holds the keys sent with the report; uuid carries the call id and vn a fixed string.
     */
    private val metrics: ArrayMap<String, String> = ArrayMap<String, String>(18).apply {
        put("uuid", callId)
        put("vn", "2.14.4")
    }
    /**
     * Kept in callback order and rendered into text only when the level asks for it.
     */
    private val events: MutableList<Event> = ArrayList()

    /**
     * Defaults to the current elapsed time; callers that also write a metric read the time once
     * and pass it in, so the event and the metric show the same number.
     */
    private fun addEvent(name: String, message: String? = null, costMs: Long = this.costMs) {
        events.add(Event(name, message, costMs))
    }

    /**
     * Recomputed on each read from the monotonic elapsedRealtime clock, so changes to the wall
     * clock don't affect it.
     */
    private val costMs: Long
        get() = SystemClock.elapsedRealtime() - startTimeMs

    private fun reportMetrics(success: Boolean) {
        // && binds tighter than ||, so this means FULL_EVENTS, or ERROR_EVENTS on a failure. Lines
        // look like "12 dnsStart example.com", or "40 callEnd" when there is no message.
        if (level == Level.FULL_EVENTS || level == Level.ERROR_EVENTS && !success) {
            val eventsString = events.joinToString("\n") { event ->
                if (event.message != null) "${event.costMs} ${event.name} ${event.message}"
                else "${event.costMs} ${event.name}"
            }
            metrics["events"] = eventsString
        }
        // Sends the whole map, including the keys set by every earlier callback for this call.
        AnalyticsTracker.metric("server_api_2", MetricParams().putDataProperties(metrics))
    }

    private fun Connection.toCompatString(): String {
        val route = this.route()
        // Gives a short route description: socket address, proxy and negotiated protocol.
        return "${route.socketAddress}, ${route.proxy}, ${this.protocol()}"
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        // Read once so that the event and tot carry the same value.
        val costMs = costMs
        addEvent("callEnd", costMs = costMs)
        metrics["suc"] = "true"
        metrics["tot"] = "$costMs"
        reportMetrics(success = true)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        val costMs = costMs
        addEvent("callFailed", "ioe: $ioe", costMs)
        metrics["suc"] = "false"
        metrics["err"] = ioe.toString()
        metrics["tot"] = "$costMs"
        reportMetrics(success = false)
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        addEvent("callStart")
        // Only the host and the encoded path are recorded; the query string is left out.
        val requestUrl: HttpUrl = call.request().url
        metrics["host"] = requestUrl.host
        metrics["path"] = requestUrl.encodedPath
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        val costMs = costMs
        addEvent("connectEnd", "$inetSocketAddress, $proxy, $protocol", costMs)
        metrics["ce"] = "$costMs"
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException,
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        // Has no metric key, so it shows only in the event log; a retried connection later
        // overwrites cs and ce with the newer attempt's times.
        addEvent("connectFailed", "$inetSocketAddress, $proxy, $protocol, $ioe")
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        val costMs = costMs
        addEvent("connectStart", "$inetSocketAddress, $proxy", costMs)
        metrics["cs"] = "$costMs"
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        addEvent("connectionAcquired", connection.toCompatString())
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        addEvent("connectionReleased", connection.toCompatString())
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        val costMs = costMs
        addEvent("dnsEnd", "$domainName, $inetAddressList", costMs)
        metrics["dnse"] = "$costMs"
        // dnst is set only when HTTP DNS is enabled and both the holder and its value are
        // non-null.
        if (NetworkManager.isEnableHttpDns()) {
            OkHttpDns.dnsType?.get()?.let {
                metrics["dnst"] = it
            }
        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        val costMs = costMs
        addEvent("dnsStart", domainName, costMs)
        metrics["dnss"] = "$costMs"
        if (NetworkManager.isEnableHttpDns()) {
            // The session id is added only when HTTP DNS is enabled, while en_http_dns is written
            // in both cases.
            metrics["dnssid"] = NetworkManager.getHttpDnsSessionId()
            metrics["en_http_dns"] = "true"
        } else {
            metrics["en_http_dns"] = "false"
        }
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        super.proxySelectEnd(call, url, proxies)
        addEvent("proxySelectEnd", "$url, $proxies")
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        super.proxySelectStart(call, url)
        addEvent("proxySelectStart", url.toString())
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        addEvent("requestBodyEnd")
        // Records the body size in bytes as OkHttp reports it; req_sz is missing for requests with
        // no body.
        metrics["req_sz"] = "$byteCount"
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        addEvent("requestBodyStart")
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        super.requestFailed(call, ioe)
        addEvent("requestFailed", ioe.toString())
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        addEvent("requestHeadersEnd")
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        val costMs = costMs
        addEvent("requestHeadersStart", costMs = costMs)
        metrics["reqhs"] = "$costMs"
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        addEvent("responseBodyEnd")
        // res_sz is likewise missing if the response body is never read to its end.
        metrics["res_sz"] = "$byteCount"
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        addEvent("responseBodyStart")
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        super.responseFailed(call, ioe)
        addEvent("responseFailed", ioe.toString())
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        addEvent("responseHeadersEnd")
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        val costMs = costMs
        addEvent("responseHeadersStart", costMs = costMs)
        metrics["reshs"] = "$costMs"
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        val costMs = costMs
        addEvent("secureConnectEnd", costMs = costMs)
        metrics["sce"] = "$costMs"
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        val costMs = costMs
        addEvent("secureConnectStart", costMs = costMs)
        metrics["scs"] = "$costMs"
    }

    private data class Event(val name: String, val message: String?, val costMs: Long)

    companion object

    class SamplingFactory @JvmOverloads constructor(
        private val samplePercentage: Double = 1.0,
        private val level: Level = Level.BASIC,
    ) : EventListener.Factory {

        /**
         * Starts at 1, so fallback ids run 1, 2, 3 in the order calls are created, shared by all
         * listeners from this factory.
         */
        private val counter = AtomicLong(1L)

        init {
            // Rejects values outside 0.0 to 1.0 at construction, so create never sees an
            // out-of-range rate.
            require(0.0 <= samplePercentage && samplePercentage <= 1.0) {
                "samplePercentage should in 0.0..1.0"
            }
        }

        override fun create(call: Call): EventListener {
            // Math.random() falls in [0, 1), so 1.0 samples every call, 0.0 samples none, and 0.25
            // attaches to about a quarter of calls.
            return if (Math.random() < samplePercentage) {
                // Prefers the request's client-request-id header, so reports can be matched to it;
                // the counter advances only when the header is absent.
                val callId = call.request().header("client-request-id") ?: counter.getAndIncrement().toString()
                MetricsEventListener(callId, level)
            } else {
                EventListener.NONE
            }
        }
    }
}

/*
 * Creates connected, subscribed RTM connections. init must run first: it stores the application
 * context, registers the host entry and builds rtmService. create then fetches channel
 * credentials, builds an RtmConnection, connects, and subscribes to the returned topics. On any
 * failure it destroys the connection and surfaces the error as RtmException, except cancellation,
 * which is rethrown unchanged.
 */
package com.sysato.digital.mqtt

import android.annotation.SuppressLint
import android.content.Context
import com.sysato.networklib.config.HostConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import unnamed.AppLog
import unnamed.NetworkManager

object RtmEngine {
    suspend fun create(bizType: String, bizId: String): RtmConnection = withContext(Dispatchers.IO) {
        var connection: RtmConnection?=null
        AppLog.info("Rtm.Engine", "create - bizType: $bizType, bizId: $bizId")
        try {
            val request = RtmService.Request(bizType, bizId)
            val response = rtmService.fetchChannel(request)

            // A non-OK status or missing content raises RtmException, which the first catch logs
            // and rethrows without wrapping.
            if (!response.isStatusOK()) {
                throw RtmException("create - fetchChannel biz error: $response")
            }

            val rtmResultInfo = response.content
                ?: throw RtmException("create - fetchChannel malformed content: $response")

            connection = RtmConnection(
                rtmResultInfo.sslUrl,
                rtmResultInfo.clientId,
                rtmResultInfo.username,
                rtmResultInfo.password,
                rtmResultInfo.customizeTopicPrefix,
                rtmResultInfo.mqttTopics
            )

            connection.connect()

            // subscribe topics
            val topics = rtmResultInfo.mqttTopics
            // The two arrays stay index-aligned, so topicArray[i] is subscribed at qosArray[i].
            val topicArray = topics.map { it.topic }.toTypedArray()
            val qosArray = topics.map { it.qos }.toIntArray()

            // With no topics, the connection is returned connected but unsubscribed.
            if (topicArray.isNotEmpty()) {
                connection.subscribe(topicArray, qosArray)
            }

            connection
        } catch (e: RtmException) {
            AppLog.error("Rtm.Engine", e.message.toString())
            connection?.destroy()
            throw e
        } catch (e: CancellationException) {
            withContext(NonCancellable) { connection?.destroy() }
            throw e
        } catch (e: Exception) {
            val err = "create - exception: $e"
            AppLog.error("Rtm.Engine", err)
            connection?.destroy()
            throw RtmException(err, e)
        }
    }

    /**
     * Initialize RTM engine
     */
    fun init(context: Context) {
        if (initialized) {
            AppLog.warn("Rtm.Engine", "init - skip duplicate init call!!!")
            return
        }
        appContext = context.applicationContext
        NetworkManager.addHostEntry(
            "bfs-iot",
            HostConfig.HostEntry(
                "https://rtm-api.example/",
                "http://rtm-api.qa.example/",
                "http://rtm-api.dev.example/"
            )
        )
        rtmService = NetworkManager.createApiService(RtmService::class.java)

        initialized = true
    }

    @SuppressLint("StaticFieldLeak")
    private lateinit var appContext: Context
    private var initialized: Boolean = false
    private lateinit var rtmService: RtmService
}

/*
 * Declares a Retrofit call that posts a business type and id, then suspends until the server
 * answers with MQTT connection details: client id, credentials, SSL and WebSocket URLs, a topic
 * prefix, topics and an expiry time.
 */
package com.sysato.digital.mqtt

import androidx.annotation.Keep
import com.sysato.networklib.entity.HttpResponse
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.ServiceDomain

interface RtmService {

    @POST("iot/channel/fetch")
    @ServiceDomain("bfs-iot")
    suspend fun fetchChannel(@Body request: Request): HttpResponse<Response>

    @Keep
    data class Request(
        val bizType: String,
        val bizId: String,
    )

    @Keep
    data class Response(
        val clientId: String,
        val customizeTopicPrefix: String,
        val expireTime: Long,
        val mqttTopics: List<MqttTopic>,
        val username: String,
        val password: String,
        val sslUrl: String,
        val wssUrl: String,
    )
}

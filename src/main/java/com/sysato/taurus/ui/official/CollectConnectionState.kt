/*
 * Turns the room message service's connection state flow into event bus posts on the MQTT
 * connection status channel. A Connected state posts CONNECT_SUCCESS, and any other state posts
 * CONNECT_ERROR. The function suspends for as long as it collects the flow, so it must run in a
 * coroutine that lives as long as the status updates are needed.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus.ui.course.fragment.LiveInteractionFragment
import com.sysato.taurus_common.message.RoomMessageService

import kotlinx.coroutines.flow.collectLatest

import unnamed.AppLog
import unnamed.ConnectionState
import unnamed.EventBus

suspend fun collectConnectionState() {
    // collectLatest drops work for a state once a newer state arrives.
    RoomMessageService.connectionState.collectLatest { connectionState: ConnectionState ->
        AppLog.e("dev collectMessage connectionState $connectionState")
        if (connectionState is ConnectionState.Connected) {
            EventBus.get(
                "MQTT_CONNECTION_STATUS_MESSAGE",
                LiveInteractionFragment.MqttConnectionStatusMessageEvent::class.java
            ).post(
                LiveInteractionFragment.MqttConnectionStatusMessageEvent("CONNECT_SUCCESS")
            )
        } else {
            // Every state that is not Connected is reported as CONNECT_ERROR, whatever its kind.
            EventBus.get(
                "MQTT_CONNECTION_STATUS_MESSAGE",
                LiveInteractionFragment.MqttConnectionStatusMessageEvent::class.java
            ).post(
                LiveInteractionFragment.MqttConnectionStatusMessageEvent("CONNECT_ERROR")
            )
        }
    }
}

/*
 * Process-wide MQTT lifecycle status; setState logs the old and new values before writing, and
 * status is volatile.
 */
package com.sysato.taurus_common.mqtt

import unnamed.LogReportBridge

object MqttState {

    enum class State {
        IDLE,
        STARTING,
        STARTED,
        ERROR
    }

    @Volatile
    var status: State = State.IDLE

    fun setState(newState: State) {
        LogReportBridge.log("MqttState，setState - old: $status ,new:$newState")
        status = newState
    }
}

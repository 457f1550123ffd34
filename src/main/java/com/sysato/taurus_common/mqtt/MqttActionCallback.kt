/*
 * Result of an MQTT action: success, or failure with a text reason.
 */
package com.sysato.taurus_common.mqtt

interface MqttActionCallback {
    fun onSuccess()
    fun onFailure(reason: String)
}

/*
 * Describes one MQTT topic, and create subscribes using its topic and qos.
 */
package com.sysato.digital.mqtt

import androidx.annotation.Keep

@Keep
data class MqttTopic(val desc: String, val features: List<String>, val topic: String, val qos:Int)

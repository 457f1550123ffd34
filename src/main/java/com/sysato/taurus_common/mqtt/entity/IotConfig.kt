package com.sysato.taurus_common.mqtt.entity

/**
 * IoT connection settings from machine/establish-ssl: the MQTT passport (end points, credentials,
 * client id and default topics), this app's session id and the secret that signs its messages.
 */
class IotConfig {
    var mqttPassport: MqttPassportEntity = MqttPassportEntity()
    var sessionId: String? = null
    var secret: String? = null

    override fun toString(): String {
        return "IotConfig(mqttPassport=$mqttPassport, sessionId=$sessionId)"
    }
}

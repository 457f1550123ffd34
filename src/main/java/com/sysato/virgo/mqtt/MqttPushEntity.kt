/*
 * Holds the fields of one pushed MQTT message as a Serializable object; toString lists all six
 * fields by name.
 */
package com.sysato.virgo.mqtt

import java.io.Serializable

class MqttPushEntity : Serializable {
    var type: String = ""
    var content: String = ""
    var version: String = ""
    var operator: String = ""
    var channelTopic: String = ""
    var tag: String = ""

    override fun toString(): String {
        return "MqttPushEntity(type='$type', content='$content', version='$version', channelTopic='$channelTopic', tag='$tag', operator='$operator')"
    }
}

/*
 * Holds a message id and a numeric timestamp, defaulting to an empty string and zero.
 */
package com.sysato.taurus_common.mqtt.entity

class AckPayLoadEntity {
    var msgId: String = ""
    var ts: Long = 0
}

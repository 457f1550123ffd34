/*
 * Collects string constants for message routing: an app id prefix in two forms, destination and
 * source app suffixes, message type codes, destination types, tags and a version string.
 */
package com.sysato.taurus_common.mqtt.entity

object MsgConstant {
    const val MSG_TARGET_PREFIX: String = "com.sysato"

    /**
     * Equals MSG_TARGET_PREFIX plus a trailing dot, so a startsWith test with it needs a full
     * package segment.
     */
    const val MSG_TARGET_COMPARE_PREFIX = "com.sysato."

    const val SYSTEM_DEST_APP: String = "system_app"

    /**
     * 默认的目标 app
     */
    const val DEFAULT_DEST_APP: String = ".virgo"

    /**
     * fsf 的 app 缺省
     */
    const val FSF_DEST_APP: String = ".android.fsf"

    /**
     * taurus 的 appId
     */
    const val SRC_APP_TAURUS: String = ".taurus"

    const val TYPE_HB: String = "HB"
    const val TYPE_HI: String = "HI"
    const val TYPE_CLOSE: String = "CLOSE"

    const val TYPE_THING: String = "THING"
    const val TYPE_MSG: String = "MSG"
    const val TYPE_ACK: String = "ACK"
    const val TYPE_RESET: String = "RESET"
    const val TYPE_FINISH: String = "FIN"

    const val DEST_TYPE_SLIM: String = "SLIM"
    const val DEST_TYPE_SESSION: String = "SESSION"

    const val TAG_COMMAND: String = "COMMAND"
    const val TAG_INIT: String = "INIT"

    const val TYPE_NOT_FOUND: String = "NOTFOUND"

    const val IOT_VERSION: String = "1.0.0"

}

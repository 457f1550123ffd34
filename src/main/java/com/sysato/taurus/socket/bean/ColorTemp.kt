package com.sysato.taurus.socket.bean

import java.io.Serializable

/**
 * 照明自动色温
 */
data class ColorTemp(
        var enable: Boolean = false,
        var autoEnable: Boolean = false,
        var start: String = "00:00",
        var end: String = start
) : Serializable

/*
 * Serializable flag for whether wireless screen casting is enabled.
 */
package com.sysato.taurus.socket.bean

import java.io.Serializable

/**
 * 无线投屏
 */
class WireLessScreen : Serializable {
    var enable = false
}

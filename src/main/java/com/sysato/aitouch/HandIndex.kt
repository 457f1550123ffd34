/*
 * Identifies hands by id; the id of BOTH (0x11) is the id of LEFT (0x01) ORed with the id of RIGHT
 * (0x10).
 */
package com.sysato.aitouch

enum class HandIndex(val id: Int) {
    NONE(0x00),
    LEFT(0x01),
    RIGHT(0x10),
    BOTH(0x11)
}

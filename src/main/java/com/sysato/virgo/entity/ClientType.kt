/*
 * Names the client kinds; isSelf is true only for VIRGO and PISCES.
 */
package com.sysato.virgo.entity

/**
 * 客户端类型
 */
enum class ClientType {
    VIRGO,
    PISCES,
    TAURUS,
    WECHAT_APPLET_TOB,
    WECHAT_SHOP,
    WECHAT_APPLET;

    fun isSelf(): Boolean {
        return listOf(VIRGO, PISCES).contains(this)
    }
}

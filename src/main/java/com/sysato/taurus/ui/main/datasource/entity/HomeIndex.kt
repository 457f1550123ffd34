/*
 * Holds an optional list of home modules and a server time, with every property defaulted.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class HomeIndex(
    val modules: MutableList<HomeModule>? = null,
    val serverTime: Long = 0L
) : Serializable {

    /**
     * Serializable because the outer class's list holds these, and its serialization would fail
     * otherwise; serverTime is its only mutable property.
     */
    data class HomeModule(
        val code: String? = null,
        val content: String? = null,
        val name: String? = null,
        val sort: Long? = null,
        val render: Any? = null,
        val jumpUrl: String = "",
        var serverTime: Long = 0L,
    ) : Serializable
}

/*
 * Holds one home hot target's code, icon, name and url, each nullable and null by default.
 */
package com.sysato.taurus.ui.main.datasource.entity

data class HomeHotAimEntity(
    /**
     * 目标code
     */
    var code: String? = null,
    /**
     * icon url
     */
    var icon: String? = null,
    /**
     * 名称
     */
    var name: String? = null,
    /**
     * url
     */
    var url: String? = null,
)

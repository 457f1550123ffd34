/*
 * Holds the home page's module list; each module carries a code, name, content, and sort number.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

/**
 * 首页配置信息
 */
data class HomeIndex(val modules: List<HomeModule>? = null) : Serializable {
    data class HomeModule(
        val code: String? = null,
        val content: String? = null,
        val name: String? = null,
        val sort: Long? = null
    ) : Serializable
}

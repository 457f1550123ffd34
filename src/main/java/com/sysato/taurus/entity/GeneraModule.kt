/*
 * Holds one serializable article card whose fields all default to null, so any subset can be
 * filled, plus companion constants naming the article module types.
 */
package com.sysato.taurus.entity

import java.io.Serializable

// 通用的文章卡片
data class GeneraModule(
    val moduleKey: String? = null,
    val moduleTitle: String? = null,
    val mainTitle: String? = null,
    // 正文
    val expositoryCase: String? = null,
    val subtitleContent: String? = null,
    val imageUrl: String? = null,
    val targetPath: String? = null
) : Serializable {
    /**
     * Each constant's value equals its own name, so the string can be stored or compared as it
     * stands.
     */
    companion object {
        /**
         * 文章模块类型
         */
        const val General_ModuleA = "General_ModuleA"
        const val General_ModuleB = "General_ModuleB"
        const val General_ModuleC = "General_ModuleC"
        const val General_ModuleD = "General_ModuleD"
        const val General_ModuleE = "General_ModuleE"
        const val General_ModuleF = "General_ModuleF"
    }
}

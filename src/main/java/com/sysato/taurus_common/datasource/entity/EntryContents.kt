/*
 * Describes one display entry. Only entryCode is fixed, while title, links, colour, icon, arrow,
 * tips, red dot and visibility are mutable so callers can adjust an item after creating it.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class EntryContents(
    /**
     * 类型
     */
    val entryCode: String = "",

    var entryImageUrl: String = "",
    var entryUrl: String = "",
    var title: String = "",
    var enhancedMsg:String = "",
    var color: String? = null,
    var showArrow: Boolean = true,
    var showTvTips: Boolean = true,
    /**
     * 图标（不是URL，而是drawable资源）
     */
    var drawable: Int? = null,
    var showRedDot: Boolean = false,
    /**
     * 视觉不可见，但是UI元素还有占位
     */
    var visible: Boolean = true,
) : Serializable

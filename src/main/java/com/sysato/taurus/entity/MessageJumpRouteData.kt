/*
 * Marks one content piece's start and exclusive end offsets in the built text, with its style,
 * jump and text.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class MessageJumpRouteData(
    // 内容起始位置
    val startIndex: Int = 0,
    // 内容终止位置
    val endIndex: Int = 0,
    // 内容样式
    val contentStyle: MsgStyle? = null,

    val jump: String? = null,

    val content: String? = null
) : Serializable

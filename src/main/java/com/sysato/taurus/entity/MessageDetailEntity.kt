/*
 * Holds a message's avatar, title and ordered content pieces, and appends the pieces to a caller's
 * builder, recording each piece's range with its style and jump.
 */
package com.sysato.taurus.entity

import android.text.SpannableStringBuilder
import java.io.Serializable

data class MessageDetailEntity(
    val avatar: String? = null,

    val avatarJump: String? = null,

    val id: String? = null,

    val title: String? = null,

    val contentItems: List<MsgItem> = arrayListOf()
) : Serializable {

    /**
     * 拼接富文本消息
     *
     * @param mSpannableStringBuilder 用于拼接各段消息内容
     * @return 各段内容在富文本中的位置、样式及跳转信息
     */
    fun handleMessageContent(mSpannableStringBuilder: SpannableStringBuilder): List<MessageJumpRouteData> {
        val arrays = ArrayList<MessageJumpRouteData>()
        // Starting at the builder's existing length keeps ranges right when it already has text:
        // "ab" then "cd","e" gives 2–4 and 4–5; null content is skipped.
        var previousEndIndex = mSpannableStringBuilder.length

        contentItems.forEach { item ->
            item.content?.let { contentStr ->
                mSpannableStringBuilder.append(contentStr)
                val currentEndIndex = mSpannableStringBuilder.length
                arrays.add(MessageJumpRouteData(previousEndIndex, currentEndIndex, item.contentStyle, item.jump, item.content))
                previousEndIndex = currentEndIndex
            }
        }

        return arrays
    }
}

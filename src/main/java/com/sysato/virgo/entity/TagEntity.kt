/*
 * Mutable serializable tag; isAiTag is true only when tagCode is exactly AI.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class TagEntity : Serializable {
    var tagCode: String? = null
    var tagName: String? = null
    fun isAiTag(): Boolean {
        return tagCode == "AI"
    }
}

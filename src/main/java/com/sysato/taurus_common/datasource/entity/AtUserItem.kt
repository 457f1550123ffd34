/*
 * Mutable serializable segment of a mention-bearing text. type defaults to plain text, and text
 * defaults to empty.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

class AtUserItem : Serializable {
    var accountId: Long? = null
    var atTargetType: String? = null
    var bizId: Long? = null

    var jumpUrl: String? = null
    var type = TYPE_TEXT
    var text = ""

    companion object {
        /**
         * These are plain vals, not const, so Java callers reach them through the companion's
         * getters.
         */
        val TYPE_AT_ALL = "AT_ALL"
        val TYPE_TEXT = "TEXT"
        val TYPE_AT = "AT"
        val AT_TYPE_GROUP = "WORKOUT_GROUP"
    }
}

/*
 * Activity id and type; isType needs an exact, case-sensitive type match.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class ActivityInfo {
    var activityId = 0L
    var type: String? = null
    fun isType(type: String): Boolean {
        return type == this.type
    }
}

/*
 * Serializable course record whose mutable order is declared outside the constructor, so equals,
 * hashCode, copy and toString ignore it.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class RelatedCourse(val subscribeBizId: Long = 0,
                         val subscribeName: String? = null,
                         val subscribeType: String? = null,
                         val subscribeTrainingCount: Long = 0
): Serializable {
    var order = 0
}

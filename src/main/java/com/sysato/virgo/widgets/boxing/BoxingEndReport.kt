/*
 * Serializable end-of-session summary of total count and movement type, printable through
 * toString.
 */
package com.sysato.virgo.widgets.boxing

import java.io.Serializable

class BoxingEndReport(
    /**
     * 总个数
     */
    val totalCount: Int,
    val movementType: String

) : Serializable {
    override fun toString(): String {
        return "totalCount $totalCount type:$movementType"
    }
}

/*
 * Holds a movement id, count and type as a serializable value, which toString prints.
 */
package com.sysato.virgo.widgets.boxing

import java.io.Serializable

class BoxingSubChangedReport constructor(
    val movementId: Long?,
    val count: Int,
    val type: String
) : Serializable {

    override fun toString(): String {
        return "movementId:$movementId count $count type:$type"
    }
}

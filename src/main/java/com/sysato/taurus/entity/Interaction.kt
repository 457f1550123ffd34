/*
 * Holds a serializable interaction: identifier, type and string list.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Interaction(
    val vId: String?,
    val type: String?,
    val list: List<String>?
): Serializable {
    /**
     * Gives false for a null type.
     */
    fun needChoice() = "CHOICE" == type
}

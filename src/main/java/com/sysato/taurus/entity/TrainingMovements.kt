/*
 * Serializable data for one entry in a training sequence, either a movement or a rest, with its
 * timing, statistics type and a list of serializable equipment items.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class TrainingMovements(
    val resourceId: Int = 0,
    val resourceType: String = "",
    val name: String = "",
    val value: Long = 0,
    val coverPicture: String = "",
    val movementType: String = "",
    val preFrequency: Int = 0,
    val preDuration: Long = 0,
    val statisticsType: String = "",
    val equipments: List<Equipment> = emptyList(),
    var needRest: Boolean = false,
    var restTime: Long = 0L,
) : Serializable {

    /**
     * True only for an exact, case-sensitive match with TYPE_REST.
     */
    val isRest: Boolean
        get() = resourceType == TYPE_REST

    data class Equipment(
        val name: String = "",
        val url: String = "",
    ) : Serializable

    companion object {
        const val TYPE_MOVEMENT = "MOVEMENT"
        const val TYPE_REST = "REST"
    }
}

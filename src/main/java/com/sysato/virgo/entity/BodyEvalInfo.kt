/*
 * Immutable body-evaluation inputs; all fields are nullable, and data-class equality compares all
 * five.
 */
package com.sysato.virgo.entity

import java.io.Serializable

data class BodyEvalInfo(
    val taskName: String?,
    val height: Double?,
    val weight: Double?,
    val gender: String?,
    val cameraAngle: Int?
) : Serializable

/*
 * Immutable data classes describe a training session's summary: its highest and lowest scoring
 * sections, an aggregation of movements, and per-movement details with their sets. Every nested
 * class is Serializable, so the whole object graph can go through Java serialization.
 */
package com.sysato.taurus.entity

import java.io.Serializable

/**
 * movementAggregation is the only property without a default, so every construction must pass it.
 */
data class TrainingStatistics(
    val highestSectionName: String? = null,
    val highestSectionScore: Double = 0.0,
    val lowestSectionName: String? = null,
    val lowestSectionScore: Double = 0.0,
    val movementAggregation: MovementAggregation,
    val trainingMovements: List<TrainingMovement>? = null
) : Serializable {

    /**
     * Nothing here checks that maxDurationMovement or maxRepeatsMovement also appear in movements.
     */
    data class MovementAggregation(
        val maxDurationMovement: Movement? = null,
        val maxRepeatsMovement: Movement? = null,
        val movements: List<Movement>? = null,
        val totalGroup: Int = 0
    ) : Serializable {

        data class Movement(
            val movementId: Int = 0,
            val movementName: String? = null,
            val movementType: String? = null,
            val result: Int = 0
        ) : Serializable
    }

    /**
     * result is a nullable String here, unlike the Int result in Movement.
     */
    data class TrainingMovement(
        val activateDuration: Int = 0,
        val maxWeight: Double = 0.0,
        val movementId: Int = 0,
        val movementName: String? = null,
        val movementType: String? = null,
        val position: String? = null,
        val result: String? = null,
        val setCount: Int = 0,
        val totalDuration: Int = 0,
        val totalWeight: Double = 0.0,
        val movementSetList: List<MovementSet>? = null
    ) : Serializable {

        /**
         * endTime is stored as raw text and is never parsed here.
         */
        data class MovementSet(
            val avgWeight: Double = 0.0,
            val duration: Int = 0,
            val endTime: String? = null,
            val maxWeight: Double = 0.0,
            val movementId: Int = 0
        ) : Serializable
    }
}

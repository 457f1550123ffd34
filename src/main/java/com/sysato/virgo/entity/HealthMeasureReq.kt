/*
 * Serializable measurement request; flexibilityExerciseAngles is a fixed list filled in place,
 * while the other fields can be reassigned.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class HealthMeasureReq : Serializable {
    var accountId: String? = null
    var trainingRecordId: String? = null
    var measureId: String? = null
    var cardioExerciseRepeats = 0
    val flexibilityExerciseAngles: MutableList<Double> = ArrayList<Double>()
    var coordinationExerciseScore = 0f
}

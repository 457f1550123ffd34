/*
 * Holds the energy result of one workout record and turns it into a tip string. energyTip picks
 * the message and also records which case it chose in energyStatus, so energyStatus stays null
 * until energyTip has been called.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import java.io.Serializable
import unnamed.AppContext
import unnamed.GradeLevels

data class TrainingUserLevel(
    val workoutRecordId: Long = 0L,
    val workoutRecordVitality: Long? = null,
    val singleUppermost: Boolean = false,
    val dayUppermost: Boolean = false,
    val upgraded: Boolean = false,
    val upgradedLevelCode: String? = null,
) : Serializable {

    var energyStatus: String? = null

    /**
     * Checks upgraded before dayUppermost, so an upgrade message wins even when the daily limit
     * was also reached. With neither flag set and a vitality of 12, the result is "+12" and
     * energyStatus becomes GAIN_ENERGY.
     */
    fun energyTip(): String {
        return if (upgraded) {
            energyStatus = UPGRADE
            String.format(
                AppContext.getContext().getString(R.string.summary_energy_value_upgraded),
                workoutRecordVitality,
                upgradedLevelCode?.let { GradeLevels.getGradeCodeValue(it) }
            )
        } else if (dayUppermost) {
            energyStatus = REACH_LIMIT
            String.format(
                AppContext.getContext().getString(R.string.summary_energy_value_dayUppermost),
                workoutRecordVitality
            )
        } else {
            energyStatus = GAIN_ENERGY
            "+${workoutRecordVitality}"
        }
    }

    companion object {
        const val UPGRADE = "upgrade"
        const val REACH_LIMIT = "reach_limit"
        const val GAIN_ENERGY = "gain_energy"
    }

}

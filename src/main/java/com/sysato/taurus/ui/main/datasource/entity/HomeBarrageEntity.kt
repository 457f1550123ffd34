/*
 * Models a barrage payload: an optional player count plus a list of events whose momentType string
 * drives their state flags and display styling. convertPlayerCount turns the count into a
 * formatted string resource, capping what is shown at "9999+".
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.sysato.taurus.R
import java.io.Serializable
import kotlin.Pair
import unnamed.ResourceHelper

/**
 * @Description : 弹幕
 */
data class HomeBarrageEntity(
    val playerCount: Long? = null,
    val eventList: List<Event>? = null
) : Serializable {
    data class Event(
        val avatar: String? = null,
        val momentDesc: String? = null,
        val momentType: String? = null,
        val user: Boolean = false
    ) : Serializable {
        companion object {
            const val COMPLETED = "COMPLETED"
            const val NOT_START = "NOT_START"
            const val ONGOING = "ONGOING"
        }

        var standbyIcon: Int? = null

        /**
         * Returns a drawable and colour pair; ongoing is checked before completed, and NOT_START,
         * null or unknown types fall to the light-white background with white.
         */
        fun eventPair(): Pair<Int, Int> {
            return when {
                isOnGoing -> Pair(R.drawable.bg_aqua_r12, R.color.color_main)
                isCompleted -> Pair(R.drawable.bg_white_r12, R.color.color_hint)
                else -> Pair(R.drawable.bg_light_white_r12, R.color.white)
            }
        }

        val isOnGoing: Boolean
            get() = ONGOING == momentType

        val isCompleted: Boolean
            get() = COMPLETED == momentType

        val isNotStart: Boolean
            get() = NOT_START == momentType
    }

    fun convertPlayerCount(): String? {
        // A null, zero or negative count returns null; for example, 12000 is formatted with
        // "9999+", while 42 passes through as the number itself.
        playerCount?.takeIf { it > 0 }?.run {
            return ResourceHelper.getString(R.string.activity_rush_join)
                .format(
                    if (this > 9999) {
                        "9999+"
                    } else {
                        this
                    }
                )
        }
        return null
    }
}

/*
 * The last training's time, calories burned and effectiveness flag.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class LastTrainData {
    var trainTime: Long = 0L
    var calories: Int = 0
    var effectiveness: Boolean = false
}

/*
 * Records score, calories and heart rate at one point value; equality and hashing use only point.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class PointSnapshot : Serializable {
    var score: Double? = null
    var calories: Int = 0
    var heartRate: Int? = null
    var point: Long = 0

    constructor() {}
    constructor(point: Long) {
        this.point = point
    }

    override fun equals(other: Any?): Boolean {
        // Null or any non-PointSnapshot compares unequal, because point is never null.
        return point == (other as? PointSnapshot)?.point
    }

    override fun hashCode(): Int {
        return point.hashCode()
    }
}

/*
 * Models one training companion: equality and hashing use only accountId, and sorting puts the
 * latest startTime first. Assigning heartRate initialises the HeartRateZones from age once, and
 * getLevel then reads from those zones.
 */
package com.sysato.virgo.entity

import com.sysato.virgo.training.model.stats.TrainingStats
import java.io.Serializable
import unnamed.HeartRateZones

/**
 * 陪练用户实体类
 */
open class AccompanyUser() : Serializable, Comparable<AccompanyUser> {

    var currentUser: Boolean = false
    var isChosen: Boolean = false
    var isCue: Boolean = false
    var size: Int = 0
    var accountId: Long = 0
    var startTime: Long = 0
    var username: String = ""
    var avatarUrl: String = ""
    var calories: Int = 0
    var age: Int = 0
    var avatar: String? = null
    var regionName: String? = null
    var state: Int = 1
    var heartRateChart: TrainingStats.Chart? = null
    var heartRate: Double? = null
        set(value) {
            field = value
            initHeartData()
        }
        get() = field
    var heartRateData: HeartRateZones = HeartRateZones()
    var lastHeartLevel: Int = -1

    override fun equals(other: Any?): Boolean = other is AccompanyUser && other.accountId == accountId

    override fun hashCode(): Int = accountId.hashCode()

    /**
     * Keeps at most four characters, e.g. a six-character name keeps only its first four; a null
     * region gives an empty string.
     */
    fun getRegionShort(): String = regionName?.let {
        if (it.length < 4) it else it.substring(0, 4)
    } ?: ""

    fun getLevel(): Int {
        // Truncates the rate, e.g. 128.9 is looked up as 128; a null rate yields -1.
        return heartRate?.toInt()?.let {
            heartRateData.findLevel(it).level
        } ?: -1
    }

    fun initHeartData() {
        if (hasHeartRate() && heartRateData.isEmpty()) {
            heartRateData.init(age)
        }
    }

    fun updateState() {
        // 状态 4、5 保持不变，其余按是否有心率更新为 2 或 3
        if (state != 4 && state != 5) {
            state = if (hasHeartRate()) 2 else 3
        }
    }

    fun hasHeartRate(): Boolean {
        return heartRate?.run { this > 0 } ?: false
    }

    constructor(state: Int, size: Int) : this() {
        this.state = state
        this.size = size
    }

    override fun compareTo(other: AccompanyUser): Int {
        return other.startTime.compareTo(startTime)
    }
}

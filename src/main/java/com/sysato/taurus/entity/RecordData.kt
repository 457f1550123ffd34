package com.sysato.taurus.entity

import java.io.Serializable

/**
 * @项目名 : Taurus
 * @类描述 : 运动记录原始数据
 */
data class RecordData(
    val days: Int = 0,
    val duration : Long = 0,
    val repeats : Int = 0,
    val calories : Int = 0,
    val period: Period,
    val followedCoaches: MutableList<FollowedCoaches>? = null,
    //各课程时长
    val subjectsDuration: MutableList<SubjectsDuration>? = null
) : Serializable

/*
 * A serializable bean that holds a user's training preferences, goals and injuries; every field is
 * mutable, and the day and time counts default to 0.
 */
package com.sysato.taurus_common.datasource.data

import com.sysato.taurus_common.datasource.entity.InjuryTypeEnum

import java.io.Serializable

// 用户画像
class UserProfile: Serializable {
    var favoriteCourse: String? = null //喜爱的训练类型
    var trainingExperience: String? = null //训练经验
    var weeklyTrainingDays: Int = 0 //每周训练天数
    var dailyTrainingTime: Int = 0 //每次训练时间

    var trainingAim: List<String>? = null //训练目标
    var injuryInfo: List<InjuryTypeEnum>? = null //伤病信息
}

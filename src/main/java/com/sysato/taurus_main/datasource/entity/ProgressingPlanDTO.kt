/*
 * A user's plan record that crosses Android component boundaries as a Parcelable and also supplies
 * display text. The adviser label and the placeholder icon both depend on the same check: whether
 * consultantName is null or empty. The plan-type checks compare planType with fixed strings, and
 * getPlanTime uses them to pick between two format resources. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, so adding or moving a field means editing
 * both in step.
 */
package com.sysato.taurus_main.datasource.entity

import android.os.Parcel
import android.os.Parcelable
import com.sysato.taurus_main.R
import unnamed.AppContext

/**
 * 用户方案数据模型
 */
data class ProgressingPlanDTO(
        val accountId: Long,   // 账户ID
        val addCalendar: Boolean,    // 是否加入日历
        val completeCourseCount: Int?= null, // 已完成课程数量
        val consultantAvatar: String? = null, // 课程顾问头像
        val consultantId: Long,
        val consultantName: String? = null,
        val courseCount: Int? = null,
        //总天数 天数
        val cycle: Int = 0,
        //时长 时长
        val dailyTime: Int = 0,
        val endTime: Long? = null,  //截至 时间
        val frequency: Int = 0,  // 每周 次数
        val userPlanId: Long? = null, // 用户方案 id
        val imageUrl: String? = null,  // 图片
        val name: String? = null, //计划 名称
        val planId: Long? = null,   // 计划id
        val planType: String? = null, // 方案类型
        val progressing: Boolean,     // 是否正在进行
        val status: String?= null,    // 状态
        val h5DetailSwitchOpen: Boolean,
        val h5DetailUrl: String? = null
): Parcelable {
    /**
     * Returns an empty string instead of null when no avatar is set.
     */
    fun reGetConsultantAvatar(): String = consultantAvatar?:""

    /**
     * Recomputed on every access from string resources through AppContext. A null or empty
     * consultantName gives the team label. Otherwise the name is substituted into the adviser
     * format string.
     */
    val adviserName: String get() {
        var  adviserName : String
        if (consultantName == null || consultantName.isEmpty()){
            adviserName = AppContext.getContext().getString(R.string.plan_sysato_special_team)
        }else{
            adviserName = String.format(AppContext.getContext().getString(R.string.plan_special_adviser),consultantName)
        }
        return  adviserName
    }

    /**
     * Uses the same null-or-empty test as adviserName, so the fallback icon always pairs with the
     * team label.
     */
    val placeHolder: Int
        get() {
        return if (consultantName == null|| consultantName.isEmpty()){
            R.mipmap.icon_sysato_circle
        }else{
            R.mipmap.ic_user_default
        }
    }

    /**
     * Returns true if either count is null; it returns false only when both are present.
     */
    fun checkNoneCourseCount(): Boolean = courseCount== null || completeCourseCount == null

    fun boutiquePlan(): Boolean = planType == "BOUTIQUE"
    fun exclusivePlan(): Boolean = planType == "EXCLUSIVE"
    fun customizePlan(): Boolean = planType == "CUSTOMIZE"

    fun getPlanTime(): String {
        // A null planType is treated like EXCLUSIVE and gets the older format with only cycle and
        // frequency. Other types also pass dailyTime, so cycle 30, frequency 3 and dailyTime 20
        // give the arguments (30, 3, 20).
        return if (planType == null || exclusivePlan()) {
            java.lang.String.format(AppContext.getContext().getString(R.string.plan_frequency_time_old), cycle, frequency)
        } else {
            java.lang.String.format(AppContext.getContext().getString(R.string.plan_frequency_time), cycle, frequency, dailyTime)
        }

    }

    /**
     * Each read mirrors writeToParcel's order. A boolean is true only when the stored int is 1.
     * Nullable Int and Long fields use readValue because readInt and readLong cannot carry null.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            1 == source.readInt(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readLong(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readInt(),
            source.readInt(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readInt(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(),
            source.readString(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(),
            1 == source.readInt(),
            source.readString(),
            1 == source.readInt(),
            source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this write order identical to the Parcel constructor's read order, or later fields will
     * be read into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(accountId)
            writeInt((if (addCalendar) 1 else 0))
            writeValue(completeCourseCount)
            writeString(consultantAvatar)
            writeLong(consultantId)
            writeString(consultantName)
            writeValue(courseCount)
            writeInt(cycle)
            writeInt(dailyTime)
            writeValue(endTime)
            writeInt(frequency)
            writeValue(userPlanId)
            writeString(imageUrl)
            writeString(name)
            writeValue(planId)
            writeString(planType)
            writeInt((if (progressing) 1 else 0))
            writeString(status)
            writeInt((if (h5DetailSwitchOpen) 1 else 0))
            writeString(h5DetailUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressingPlanDTO> = object : Parcelable.Creator<ProgressingPlanDTO> {
            override fun createFromParcel(source: Parcel): ProgressingPlanDTO {
                return ProgressingPlanDTO(source)
            }

            override fun newArray(size: Int): Array<ProgressingPlanDTO?> {
                return arrayOfNulls(size)
            }
        }
    }


}

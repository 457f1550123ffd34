/*
 * Holds one plan record with its consultant and course progress, and passes it between Android
 * components as a Parcelable. The display properties fill localized templates through the app
 * context. The Parcel constructor reads fields in the same order writeToParcel writes them, so the
 * two must always change together. Booleans travel as 1/0 ints, and nullable Longs use
 * writeValue/readValue so that null values survive.
 */
package com.sysato.taurus_main.datasource.entity

import android.os.Parcel
import android.os.Parcelable
import com.sysato.taurus_main.R
import unnamed.AppContext

data class EndPlanDTOs(
    val accountId: Long,
    val addCalendar: Boolean,
    val completeCourseCount: Int = 0,
    val consultantAvatar: String? = null,
    val consultantId: Long,
    val consultantName: String? = null,
    val courseCount: Int = 0,
    val cycle: Int = 0,
    val dailyTime: Int = 0,
    val endTime: Long? = null,
    val frequency: Int = 0,
    val userPlanId: Long? = null,
    val imageUrl: String? = null,
    val name: String? = null,
    val planId: Long? = null,
    val planType: String? = null,
    val progressing: Boolean,
    val status: String? = null,
    val h5DetailSwitchOpen: Boolean,
    val h5DetailUrl: String? = null //H5固定链接
) : Parcelable {

    //专属计划
    fun exclusivePlan() = planType == "EXCLUSIVE"
    fun boutiquePlan() = planType == "BOUTIQUE"
    fun customizePlan() = planType == "CUSTOMIZE"
    //计划时间
    val planTime: String get() {
        // A null or "EXCLUSIVE" planType uses the older template with only cycle and frequency.
        // Other types also pass dailyTime, so cycle 4, frequency 3, dailyTime 20 gives the
        // arguments (4, 3, 20).
        if (planType == null || exclusivePlan()) {
            return String.format(AppContext.getContext().getString(R.string.plan_frequency_time_old),cycle,frequency)
        }
        return String.format(AppContext.getContext().getString(R.string.plan_frequency_time),cycle,frequency,dailyTime)
    }
    //获取顾问名字
    val adviserName: String get() =
        if (consultantName.isNullOrEmpty()) AppContext.getContext().getString(R.string.plan_sysato_special_team) else String.format(
            AppContext.getContext().getString(R.string.plan_special_adviser),consultantName
        )
    //顾问头像占位图
    val placeHolder: Int get() = if (consultantName.isNullOrEmpty()) R.mipmap.icon_sysato_circle else R.mipmap.ic_user_default
    //完成课程数量
    val finishedCourseCount: String get() = String.format(AppContext.getContext().getString(R.string.plan_course_finish_count),completeCourseCount,courseCount)
    //已完成课程全部完成
    fun completedCourses() = completeCourseCount.toFloat()/courseCount == 1f
    //顾问头像
    fun reGetConsultantAvatar():String{
        // A null avatar becomes an empty string, so callers always get a non-null value.
        return consultantAvatar?:""
    }
    /**
     * The arguments are positional and follow writeToParcel's order. A mismatch would shift every
     * later field.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        1 == source.readInt(),
        source.readInt(),
        source.readString(),
        source.readLong(),
        source.readString(),
        source.readInt(),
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

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(accountId)
        writeInt((if (addCalendar) 1 else 0))
        writeInt(completeCourseCount)
        writeString(consultantAvatar)
        writeLong(consultantId)
        writeString(consultantName)
        writeInt(courseCount)
        writeInt(cycle)
        writeInt(dailyTime)
        // writeValue stores a type marker before the value, so a null endTime is read back as
        // null.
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndPlanDTOs> = object : Parcelable.Creator<EndPlanDTOs> {
            override fun createFromParcel(source: Parcel): EndPlanDTOs = EndPlanDTOs(source)
            // The array slots are null until the framework fills them.
            override fun newArray(size: Int): Array<EndPlanDTOs?> = arrayOfNulls(size)
        }
    }

}

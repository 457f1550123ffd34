/*
 * Describes one scheduled item of a plan, placed by week and day, with its completion state, and
 * makes it Parcelable. writeToParcel and the Parcel constructor must handle the ten fields in the
 * same order and with matching types, or every later field is read back misaligned.
 */
package com.sysato.taurus_main.datasource.entity

import android.os.Parcel
import android.os.Parcelable

data class PlanScheduleDTOS(
    val completed: Boolean,
    val contentId: Long,
    val courseId: Long,
    val day: Int,
    val exclusive: String? = null,
    val finishTime: Long? = null,
    val id: Long,
    val name: String? = null,
    val planId: Long,
    val week: Int
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and completed is true only
     * when the stored int is 1.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt(),
        source.readLong(),
        source.readLong(),
        source.readInt(),
        source.readString(),
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readLong(),
        source.readString(),
        source.readLong(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (completed) 1 else 0))
        writeLong(contentId)
        writeLong(courseId)
        writeInt(day)
        writeString(exclusive)
        // finishTime may be null, so it goes through writeValue, and the constructor reads it with
        // readValue and casts it to Long?.
        writeValue(finishTime)
        writeLong(id)
        writeString(name)
        writeLong(planId)
        writeInt(week)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanScheduleDTOS> =
            object : Parcelable.Creator<PlanScheduleDTOS> {
                override fun createFromParcel(source: Parcel): PlanScheduleDTOS =
                    PlanScheduleDTOS(source)

                override fun newArray(size: Int): Array<PlanScheduleDTOS?> = arrayOfNulls(size)
            }
    }
}

/*
 * Holds one plan's data as an immutable Parcelable value so it can be passed between Android
 * components. The Parcel constructor and writeToParcel must handle the nineteen fields in exactly
 * the same order and with matching read and write calls, or every later field is read from the
 * wrong position. CREATOR is how Android rebuilds an instance, by passing the Parcel to that
 * constructor. planTime is not stored or parcelled; it is built from app resources each time it is
 * read.
 */
package com.sysato.taurus_main.datasource.entity

import android.os.Parcel
import android.os.Parcelable
import com.sysato.taurus_main.R
import unnamed.AppContext

data class PlanHighQualityEntity(
    val courseCount: Int,
    val cycle: Int = 0,
    val dailyTime: Int = 0,
    val description: String? = null,
    val frequency: Int = 0,
    val planId: Long? = null,
    val imageUrl: String? = null,
    val images: List<Images>? = null,
    val intensity: Int,
    val userPlanId: Long? = null,


    val name: String? = null,
    val planScheduleDTOS: List<PlanScheduleDTOS>? = null,
    val subject: List<Any>? = null,
    val type: String? = null,
    val worth: List<Any>? = null,
    val progressing: Boolean,
    val subTitle: String? = null,
    val h5DetailSwitchOpen: Boolean,
    val h5DetailUrl: String? = null
) : Parcelable {
    /**
     * Each read fetches the plan_frequency_time string through AppContext, so a context must be
     * available. It passes cycle, frequency and dailyTime as the format arguments, in that order.
     */
    val planTime: String
        get() {
            return String.format(
                AppContext.getContext().getString(R.string.plan_frequency_time),
                cycle, frequency, dailyTime
            )
        }

    /**
     * Mirrors writeToParcel step by step. Nullable Longs come back through readValue, and the
     * booleans are rebuilt from the 1 or 0 ints written for them.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.createTypedArrayList(Images.CREATOR),
        source.readInt(),
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.createTypedArrayList(PlanScheduleDTOS.CREATOR),
        ArrayList<Any>().apply { source.readList(this, Any::class.java.classLoader) },
        source.readString(),
        ArrayList<Any>().apply { source.readList(this, Any::class.java.classLoader) },
        (1 == source.readInt()),
        source.readString(),
        (1 == source.readInt()),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(courseCount)
        dest.writeInt(cycle)
        dest.writeInt(dailyTime)
        dest.writeString(description)
        dest.writeInt(frequency)
        // writeValue is used instead of writeLong so that a null planId is recorded and read back
        // as null; userPlanId is handled the same way.
        dest.writeValue(planId)
        dest.writeString(imageUrl)
        dest.writeTypedList(images)
        dest.writeInt(intensity)
        dest.writeValue(userPlanId)
        dest.writeString(name)
        dest.writeTypedList(planScheduleDTOS)
        dest.writeList(subject)
        dest.writeString(type)
        dest.writeList(worth)
        // A boolean is stored as the int 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt((if (progressing) 1 else 0))
        dest.writeString(subTitle)
        dest.writeInt((if (h5DetailSwitchOpen) 1 else 0))
        dest.writeString(h5DetailUrl)
    }

    /**
     * Returning 0 reports that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanHighQualityEntity> = object : Parcelable.Creator<PlanHighQualityEntity> {
            override fun createFromParcel(source: Parcel): PlanHighQualityEntity {
                return PlanHighQualityEntity(source)
            }

            override fun newArray(size: Int): Array<PlanHighQualityEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}

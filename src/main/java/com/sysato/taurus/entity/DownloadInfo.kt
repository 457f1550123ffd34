/*
 * Describes one downloaded course: nullable ids, timestamps and sizes, text for display, flags for
 * the list UI, and an attached CourseInfo. Getters derive display strings from these fields
 * through NumberFormatUtils, DateFormatter and an app string resource. To send it through a
 * Parcel, nullable numbers are written with writeValue, which keeps null; strings use writeString,
 * booleans become ints, and CourseInfo uses Java serialization. The Parcel constructor reads the
 * same 18 values by position, so the two lists must change together.
 */
package com.sysato.taurus.entity

import android.os.Parcel
import android.os.Parcelable
import com.sysato.taurus.R
import unnamed.AppContext
import unnamed.DateFormatter
import unnamed.NumberFormatUtils

data class DownloadInfo(
        var cid: Long? = null,
        var state: Int? = null,
        var st: Long? = null,
        var ut: Long? = null,
        var len: Long? = null,
        var bdl: Long? = null,
        var pdl: Int? = null,
        var title: String? = null,
        var name: String? = null,
        var coachShortName: String? = null,
        var finishTime: Long? = 0,
        var intensity: Int? = null,
        var period: Long? = null,
        var overview: String? = null,
        var swipeAble: Boolean = true,
        var selectTagVisible: Boolean = false,
        var selectedItem: Boolean = false,
        var courseInfo: CourseInfo? = null
) : Parcelable {
    /**
     * Each readValue cast must match the boxed type written at that position; for example, the
     * eleventh value is finishTime as Long?.
     */
    constructor(source: Parcel) : this(
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readSerializable() as CourseInfo?
    )

    /**
     * A non-empty title wins, and an empty or null title falls back to name, so title "" with name
     * "Yoga" gives "Yoga".
     */
    val courseName: String?
        get() {
            if (!title.isNullOrEmpty()) {
                return title
            }
            return name
        }
    /**
     * This is null when period is unset; otherwise the Long is formatted as duration text.
     */
    val duration: String?
        get() {
            period?.let {
                return NumberFormatUtils.getDurationNotWithBlank(it)
            }

            return null
        }
    /**
     * finishTime defaults to 0, not null, so a default-built instance formats timestamp 0 here;
     * only an explicit null returns null.
     */
    val finishTimeText: String?
        get() {
            finishTime?.let {
                return String.format(AppContext.context.getString(R.string.completed_whit_date), DateFormatter.descriptiveData(it))
            }
            return null
        }
    /**
     * This is null when intensity is unset; otherwise the int is mapped to level text.
     */
    val level: String?
        get() {
            if (intensity != null) {
                return NumberFormatUtils.getCourseLevel(intensity!!)
            }
            return null
        }

    /**
     * The write order here is the contract that the Parcel constructor reads back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(cid)
        writeValue(state)
        writeValue(st)
        writeValue(ut)
        writeValue(len)
        writeValue(bdl)
        writeValue(pdl)
        writeString(title)
        writeString(name)
        writeString(coachShortName)
        writeValue(finishTime)
        writeValue(intensity)
        writeValue(period)
        writeString(overview)
        writeInt((if (swipeAble) 1 else 0))
        writeInt((if (selectTagVisible) 1 else 0))
        writeInt((if (selectedItem) 1 else 0))
        // writeSerializable requires CourseInfo to be Serializable, and a null courseInfo reads
        // back as null.
        writeSerializable(courseInfo)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadInfo> = object : Parcelable.Creator<DownloadInfo> {
            override fun createFromParcel(source: Parcel): DownloadInfo = DownloadInfo(source)
            override fun newArray(size: Int): Array<DownloadInfo?> = arrayOfNulls(size)
        }
    }
}

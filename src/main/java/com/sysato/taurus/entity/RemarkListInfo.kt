/*
 * Paging container for course comments that is passed between Android components as a Parcelable.
 * Only total, size and current are written and read back, in that same order, so the parcel
 * constructor must match writeToParcel. After unparceling, records, subjectiveComment and
 * totalCommentCount keep their defaults.
 */
package com.sysato.taurus.entity

import android.os.Parcel
import android.os.Parcelable

class RemarkListInfo() : Parcelable {
    var total = 0
    var size = 0
    var current = 0
    var subjectiveComment: CourseComment? = null
    var totalCommentCount: Int = 0
    var records: MutableList<CourseComment> = mutableListOf()

    constructor(parcel: Parcel) : this() {
        total = parcel.readInt()
        size = parcel.readInt()
        current = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(size)
        parcel.writeInt(current)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemarkListInfo> {
        override fun createFromParcel(parcel: Parcel): RemarkListInfo {
            return RemarkListInfo(parcel)
        }

        override fun newArray(size: Int): Array<RemarkListInfo?> {
            return arrayOfNulls(size)
        }
    }

}

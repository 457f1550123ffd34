/*
 * Carries one flag, progressing (true by default), across a Parcel as an int, rebuilt by CREATOR
 * through the Parcel constructor, which must read fields in the order writeToParcel writes them.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.os.Parcel
import android.os.Parcelable

data class PlanMineNoneHanding constructor(
    val progressing: Boolean = true
) : Parcelable {

    constructor(source: Parcel) : this(
        1 == source.readInt()

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes only 1 or 0; the reading constructor treats any value but 1 as false.
        writeInt((if (progressing) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanMineNoneHanding> =
            object : Parcelable.Creator<PlanMineNoneHanding> {
                override fun createFromParcel(source: Parcel): PlanMineNoneHanding =
                    PlanMineNoneHanding(source)

                override fun newArray(size: Int): Array<PlanMineNoneHanding?> =
                    arrayOfNulls(size)
            }
    }
}

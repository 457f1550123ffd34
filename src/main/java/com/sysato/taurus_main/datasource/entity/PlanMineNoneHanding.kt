/*
 * Holds one progressing flag, which defaults to true, and makes it Parcelable: writeToParcel
 * stores it as an int and CREATOR rebuilds it through the Parcel constructor.
 */
package com.sysato.taurus_main.datasource.entity

import android.os.Parcel
import android.os.Parcelable

data class PlanMineNoneHanding(val progressing: Boolean = true) : Parcelable {
    constructor(source: Parcel) : this(
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The flag is stored as 1 or 0, and the Parcel constructor reads back true only for 1.
        writeInt((if (progressing) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanMineNoneHanding> =
            object : Parcelable.Creator<PlanMineNoneHanding> {
                override fun createFromParcel(source: Parcel): PlanMineNoneHanding =
                    PlanMineNoneHanding(source)

                override fun newArray(size: Int): Array<PlanMineNoneHanding?> = arrayOfNulls(size)
            }
    }
}

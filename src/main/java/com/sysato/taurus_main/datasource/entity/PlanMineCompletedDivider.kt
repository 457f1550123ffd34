/*
 * Represents a divider row with a single completed flag, which defaults to true. The flag is
 * parcelled as one int: 1 for true, 0 for false.
 */
package com.sysato.taurus_main.datasource.entity

import android.os.Parcel
import android.os.Parcelable

data class PlanMineCompletedDivider(
    val completed: Boolean = true
) : Parcelable {

    /**
     * Only 1 reads back as true; any other int gives false.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (completed) 1 else 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanMineCompletedDivider> = object : Parcelable.Creator<PlanMineCompletedDivider> {
            override fun createFromParcel(source: Parcel): PlanMineCompletedDivider {
                return PlanMineCompletedDivider(source)
            }

            override fun newArray(size: Int): Array<PlanMineCompletedDivider?> {
                return arrayOfNulls(size)
            }
        }
    }
}

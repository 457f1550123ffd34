/*
 * Carries one flag, completed (true by default), across a Parcel: writeToParcel stores it as an
 * int, and CREATOR rebuilds it through the Parcel constructor, which must read fields in the order
 * they are written.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.os.Parcel
import android.os.Parcelable

data class PlanMineCompletedDivider constructor(
    val completed: Boolean = true
) : Parcelable {

    constructor(source: Parcel) : this(
        1 == source.readInt()

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (completed) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanMineCompletedDivider> =
            object : Parcelable.Creator<PlanMineCompletedDivider> {
                override fun createFromParcel(source: Parcel): PlanMineCompletedDivider =
                    PlanMineCompletedDivider(source)

                override fun newArray(size: Int): Array<PlanMineCompletedDivider?> =
                    arrayOfNulls(size)
            }
    }
}

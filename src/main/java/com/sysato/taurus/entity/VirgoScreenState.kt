/*
 * Carries a single on/off screen flag across Android Parcels by writing it as the int 1 or 0 and
 * reading it back through CREATOR.
 */
package com.sysato.taurus.entity

import android.os.Parcel
import android.os.Parcelable

//Virgo's status
data class VirgoScreenState(
    val on: Boolean
) : Parcelable {
    /**
     * Any int other than 1 reads back as false, so reading must mirror the single int that
     * writeToParcel writes.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeInt(if (on) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VirgoScreenState> =
            object : Parcelable.Creator<VirgoScreenState> {
                override fun createFromParcel(source: Parcel): VirgoScreenState {
                    return VirgoScreenState(source)
                }

                override fun newArray(size: Int): Array<VirgoScreenState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Carries a scale device's name and address across Android Parcel boundaries, writing both strings
 * in writeToParcel and rebuilding the object through the CREATOR.
 */
package com.sysato.taurus_common.datasource.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BodyFatScaleDevice(val name: String, val address: String) : Parcelable {

    /**
     * Reads must follow the write order (name, then address), and a null string in the parcel
     * throws here.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BodyFatScaleDevice> {
        override fun createFromParcel(parcel: Parcel): BodyFatScaleDevice {
            return BodyFatScaleDevice(parcel)
        }

        override fun newArray(size: Int): Array<BodyFatScaleDevice?> {
            return arrayOfNulls(size)
        }
    }

}

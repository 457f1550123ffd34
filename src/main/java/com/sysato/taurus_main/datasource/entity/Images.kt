/*
 * A parcelable image descriptor with apply, ratio and url strings, written to and read from a
 * Parcel as three strings in a fixed order.
 */
package com.sysato.taurus_main.datasource.entity

import android.os.Parcel
import android.os.Parcelable

data class Images(
    val apply: String? = null,
    val ratio: String? = null,
    val url: String? = null
) : Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them, so swapping either side
     * mixes up the fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(apply)
        writeString(ratio)
        writeString(url)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the plain static field that Android looks up when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Images> = object : Parcelable.Creator<Images> {
            override fun createFromParcel(source: Parcel): Images = Images(source)
            override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
        }
    }
}

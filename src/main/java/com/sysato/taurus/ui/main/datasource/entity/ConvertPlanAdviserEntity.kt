/*
 * Carries an adviser entry (type code, tags, description) between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the int, the list and the
 * string in the same order. CREATOR, which Android looks up by that field name, rebuilds instances
 * through that constructor.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.os.Parcel
import android.os.Parcelable

data class ConvertPlanAdviserEntity(val type: Int, val tags: List<String>? = null, val description: String? = null) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        ArrayList<String>().apply { source.readList(this, String::class.java.classLoader) },
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(type)
        writeList(tags)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConvertPlanAdviserEntity> = object : Parcelable.Creator<ConvertPlanAdviserEntity> {
            override fun createFromParcel(source: Parcel): ConvertPlanAdviserEntity = ConvertPlanAdviserEntity(source)
            override fun newArray(size: Int): Array<ConvertPlanAdviserEntity?> = arrayOfNulls(size)
        }
    }
}

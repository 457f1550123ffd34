/*
 * Parcelable pair of a message type and a count, where the Parcel constructor reads the fields in
 * the same order that writeToParcel writes them: first the string, then the int.
 */
package com.sysato.taurus_common.datasource.entity

import android.os.Parcel
import android.os.Parcelable

data class MessageCountEntity(val messageType: String? = null, val count:Int) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt()
    )
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(messageType)
        writeInt(count)
    }

    companion object {
        /**
         * Makes CREATOR a static field, which the Android Parcelable mechanism looks up when it
         * rebuilds objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MessageCountEntity> = object : Parcelable.Creator<MessageCountEntity> {
            override fun createFromParcel(source: Parcel): MessageCountEntity =
                MessageCountEntity(source)
            override fun newArray(size: Int): Array<MessageCountEntity?> = arrayOfNulls(size)
        }
    }

}

/*
 * A Parcelable pair of message type and count. Fields are written string first, then int, and the
 * Parcel constructor reads them back in that same order.
 */
package com.sysato.taurus_main.datasource.entity

import android.os.Parcel
import android.os.Parcelable

data class MessageCountEntity(val messageType: String? = null, val count: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageCountEntity> {

            override fun createFromParcel(source: Parcel): MessageCountEntity {
                return MessageCountEntity(source)
            }

            override fun newArray(size: Int): Array<MessageCountEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The read order must match the write order in writeToParcel, or the fields are mixed up.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(messageType)
        writeInt(count)
    }
}

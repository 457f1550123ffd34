/*
 * Carries a message type and its count between Android components by writing both fields to a
 * Parcel and reading them back through CREATOR in the same order.
 */
package com.sysato.taurus.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * desc:消息数量
 */
data class MessageCountEntity(
    val messageType: String? = null,
    val count: Int
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, string then int; a null
     * messageType comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageType)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageCountEntity> = object : Parcelable.Creator<MessageCountEntity> {
            override fun createFromParcel(source: Parcel): MessageCountEntity = MessageCountEntity(source)
            override fun newArray(size: Int): Array<MessageCountEntity?> = arrayOfNulls(size)
        }
    }
}

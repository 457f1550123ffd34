/*
 * Holds a remembered heart-rate device record that can travel through a Parcel and sorts newest
 * first. Equality and hashing use only address and accountId, so records differing in name, type,
 * state or time count as duplicates in sets and maps. The Parcel constructor reads fields in the
 * order writeToParcel writes them. source is never written, so a parcelled record always comes
 * back as LOCAL.
 */
package com.sysato.virgo.external.heartrate

import android.os.Parcel
import android.os.Parcelable

data class HistoryHeartRate(
    val address: String,
    val accountId: String?,
    val name: String?,
    var type: String,
    val source: Source = Source.LOCAL,
    val state: Int = 3,
    val time: Long = System.currentTimeMillis()
) : Parcelable, Comparable<HistoryHeartRate> {
    /**
     * Reads in writeToParcel's order. The !! on address and type fits those properties being
     * non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        Source.LOCAL,
        parcel.readInt(),
        parcel.readLong()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HistoryHeartRate

        if (address != other.address) return false
        if (accountId != other.accountId) return false

        return true
    }

    /**
     * Hashes the same two fields equals compares, so equal records keep equal hash codes.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + (accountId?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(accountId)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeInt(state)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The comparison is reversed: a record with time 200 sorts before one with time 100.
     */
    override fun compareTo(other: HistoryHeartRate) = other.time.compareTo(this.time)

    companion object CREATOR : Parcelable.Creator<HistoryHeartRate> {
        override fun createFromParcel(parcel: Parcel): HistoryHeartRate {
            return HistoryHeartRate(parcel)
        }

        override fun newArray(size: Int): Array<HistoryHeartRate?> {
            return arrayOfNulls(size)
        }

    }
}

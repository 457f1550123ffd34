/*
 * Describes a network endpoint by protocol, host and port, and meets the Parcelable contract with
 * a single int written and read back. An instance rebuilt from a parcel therefore holds the
 * defaults of an empty protocol, an empty host and port zero.
 */
package com.sysato.taurus_common.mqtt.entity

import android.os.Parcel
import android.os.Parcelable

class EndPoint(
    var protocol: String = "",
    var host: String = "",
    var port: Long = 0
): Parcelable {
    /**
     * Reads back the one int from writeToParcel so the parcel position stays in step, then leaves
     * every field at its default.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun toString(): String {
        return "EndPoint(protocol=$protocol, host=$host, port=$port)"
    }

    // Only a marker value is parcelled; the fields are not carried over
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EndPoint> {
        override fun createFromParcel(parcel: Parcel): EndPoint {
            return EndPoint(parcel)
        }

        override fun newArray(size: Int): Array<EndPoint?> {
            return arrayOfNulls(size)
        }
    }

}

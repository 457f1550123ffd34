/*
 * Connection state change for one BLE device, carried between components as a Parcelable inside a
 * Bundle under the key "data". The disconnect reason code and message default to 0 and null, so
 * callers can leave them out.
 */
package com.sysato.android.fsf.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class BleConnectionStateData(
    val address: String,
    val type: Int,
    val name: String,
    val state: Int,
    val reasonCodeWhenDisconnected: Int = 0,
    val reasonMsgWhenDisconnected: String? = null
) : Parcelable {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putParcelable("data", this@BleConnectionStateData)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeInt(type)
        out.writeString(name)
        out.writeInt(state)
        out.writeInt(reasonCodeWhenDisconnected)
        // reasonMsgWhenDisconnected may be null: writeString accepts null and readString returns
        // it as null, unlike address and name, which createFromParcel forces to be non-null.
        out.writeString(reasonMsgWhenDisconnected)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<BleConnectionStateData> {
        override fun createFromParcel(parcel: Parcel) = BleConnectionStateData(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<BleConnectionStateData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BleConnectionStateData> = ParcelCreator()
        fun fromBundle(bundle: Bundle?): BleConnectionStateData? {
            if (bundle != null) {
                bundle.classLoader = Companion::class.java.classLoader
                return bundle.getParcelable("data")
            }
            return null
        }
    }

}

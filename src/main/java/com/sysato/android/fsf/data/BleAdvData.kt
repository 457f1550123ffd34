/*
 * Snapshot of one BLE advertisement that travels between components as a Parcelable wrapped in a
 * Bundle. toBundle stores it under the key "data" and fromBundle reads that same key back.
 * writeToParcel and ParcelCreator must write and read the fields in the same order.
 */
package com.sysato.android.fsf.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class BleAdvData(
    val address: String,
    val type: Int,
    val name: String,
    val rssi: Int = 0,
    val previousRssi: Int = 0,
    val highestRssi: Int = 0,
    val data: String?,
    val extras: Bundle? = null
) : Parcelable {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putParcelable("data", this@BleAdvData)
        }
    }

    /**
     * Field order here is the wire format: createFromParcel reads in exactly this sequence, so any
     * new field must go in both places at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeInt(type)
        out.writeString(name)
        out.writeInt(rssi)
        out.writeInt(previousRssi)
        out.writeInt(highestRssi)
        out.writeString(data)
        out.writeBundle(extras)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<BleAdvData> {
        /**
         * The !! on address and name throws if a null string was written, while data and extras
         * stay nullable.
         */
        override fun createFromParcel(parcel: Parcel) = BleAdvData(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readBundle(BleAdvData::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<BleAdvData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BleAdvData> = ParcelCreator()
        fun fromBundle(bundle: Bundle?): BleAdvData? {
            if (bundle != null) {
                bundle.classLoader = Companion::class.java.classLoader
                return bundle.getParcelable("data")
            }
            return null
        }
    }

}

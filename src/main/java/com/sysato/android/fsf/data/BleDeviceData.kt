/*
 * Description of one discovered BLE device with its signal strengths, advertised UUID strings and
 * optional extras, passed as a Parcelable under the Bundle key "data". writeToParcel and
 * ParcelCreator share one field order. fromBundle returns null unless the Bundle holds a value
 * under that same key, as toBundle's does.
 */
package com.sysato.android.fsf.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Equality and hashCode include extras, and Bundle does not override equals, so two instances
 * holding different Bundle objects compare unequal.
 */
data class BleDeviceData(
    val address: String,
    val type: Int,
    val name: String,
    val rssi: Int = 0,
    val previousRssi: Int = 0,
    val highestRssi: Int = 0,
    val uuids: ArrayList<String> = ArrayList(),
    val extras: Bundle? = null
) : Parcelable {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putParcelable("data", this@BleDeviceData)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeInt(type)
        out.writeString(name)
        out.writeInt(rssi)
        out.writeInt(previousRssi)
        out.writeInt(highestRssi)
        // writeStringList records the list together with its length, so createStringArrayList
        // returns a non-null list and the !! holds for data written by this class.
        out.writeStringList(uuids)
        out.writeBundle(extras)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<BleDeviceData> {
        override fun createFromParcel(parcel: Parcel) = BleDeviceData(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.readBundle(BleDeviceData::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<BleDeviceData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BleDeviceData> = ParcelCreator()
        fun fromBundle(bundle: Bundle?): BleDeviceData? {
            if (bundle != null) {
                bundle.classLoader = Companion::class.java.classLoader
                return bundle.getParcelable("data")
            }
            return null
        }
    }

}

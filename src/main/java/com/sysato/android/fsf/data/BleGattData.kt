/*
 * Carries one BLE GATT characteristic reading between Android components as a Parcelable.
 * writeToParcel and ParcelCreator handle the same seven fields in one fixed order. toBundle and
 * fromBundle wrap the object under the key "data".
 */
package com.sysato.android.fsf.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class BleGattData(
    val address: String,
    val type: Int,
    val name: String,
    val serviceId: String,
    val characteristicId: String,
    val data: String?,
    val extras: Bundle? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, because a parcel
     * stores no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeInt(type)
        out.writeString(name)
        out.writeString(serviceId)
        out.writeString(characteristicId)
        out.writeString(data)
        out.writeBundle(extras)
    }

    fun toBundle(): Bundle {
        return Bundle().apply { putParcelable("data", this@BleGattData) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BleGattData> = ParcelCreator()

        fun fromBundle(bundle: Bundle?): BleGattData? {
            if (bundle == null) {
                return null
            }
            // Sets the class loader so the Bundle can find BleGattData when it unparcels the
            // "data" entry.
            bundle.classLoader = BleGattData::class.java.classLoader
            return bundle.getParcelable("data")
        }
    }

    class ParcelCreator : Parcelable.Creator<BleGattData> {
        /**
         * The four required strings are read with non-null assertions, while data is read as
         * nullable.
         */
        override fun createFromParcel(parcel: Parcel): BleGattData =
            BleGattData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readBundle(BleGattData::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<BleGattData?> = arrayOfNulls(size)
    }
}

/*
 * Battery level reading for one BLE device, passed as a Parcelable under the Bundle key "data".
 * Its four fields are written and read in the same order by writeToParcel and ParcelCreator.
 */
package com.sysato.android.fsf.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class BleBatteryLevelData(
    val address: String,
    val type: Int,
    val name: String,
    val batteryLevel: Int
) : Parcelable {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putParcelable("data", this@BleBatteryLevelData)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeInt(type)
        out.writeString(name)
        out.writeInt(batteryLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<BleBatteryLevelData> {
        /**
         * Reads the fields back in the order writeToParcel wrote them; a null address or name
         * makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = BleBatteryLevelData(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<BleBatteryLevelData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BleBatteryLevelData> = ParcelCreator()
        fun fromBundle(bundle: Bundle?): BleBatteryLevelData? {
            if (bundle != null) {
                // The Bundle's class loader must be able to see this class before getParcelable,
                // or unparceling may fail with a class-not-found error.
                bundle.classLoader = Companion::class.java.classLoader
                return bundle.getParcelable("data")
            }
            return null
        }
    }

}

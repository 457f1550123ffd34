/*
 * Holds one device record and flattens it to and from an Android Parcel. writeToParcel writes all
 * sixteen fields in declaration order, with strings as strings and booleans as ints. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two sides must
 * stay in step.
 */
package com.sysato.taurus.entity

import android.os.Parcel
import android.os.Parcelable

data class SportNotificationDeviceEntity(

    val deviceConnectStatus: String? = null,

    val deviceId: String? = null,

    val deviceIp: String? = null,

    val deviceName: String? = null,

    val deviceSN: String? = null,

    val deviceType: String? = null,

    val deviceUseStatus: String? = null,

    val deviceWifi: String? = null,

    val family: Boolean = false,

    val frequently: Boolean = false,

    val hbTime: String? = null,

    val publicDevice: Boolean = false,

    val username: String? = null,

    val versionAlias: String? = null,

    val versionNumber: String? = null,

    var selectItem: Boolean = false,
) : Parcelable {
  /**
   * Reads values by position, so any field added, removed or reordered here without the same
   * change in writeToParcel shifts every later value into the wrong property.
   */
  constructor(source: Parcel) : this(
    source.readString(),
    source.readString(),
    source.readString(),
    source.readString(),
    source.readString(),
    source.readString(),
    source.readString(),
    source.readString(),
    1 == source.readInt(),
    1 == source.readInt(),
    source.readString(),
    1 == source.readInt(),
    source.readString(),
    source.readString(),
    source.readString(),
    1 == source.readInt()
  )

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(deviceConnectStatus)
    writeString(deviceId)
    writeString(deviceIp)
    writeString(deviceName)
    writeString(deviceSN)
    writeString(deviceType)
    writeString(deviceUseStatus)
    writeString(deviceWifi)
    // Booleans are stored as 1 or 0, and the reader treats only 1 as true.
    writeInt((if (family) 1 else 0))
    writeInt((if (frequently) 1 else 0))
    writeString(hbTime)
    writeInt((if (publicDevice) 1 else 0))
    writeString(username)
    writeString(versionAlias)
    writeString(versionNumber)
    writeInt((if (selectItem) 1 else 0))
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SportNotificationDeviceEntity> = object :
      Parcelable.Creator<SportNotificationDeviceEntity> {
      override fun createFromParcel(source: Parcel): SportNotificationDeviceEntity =
        SportNotificationDeviceEntity(source)

      // Gives an array of nulls, so size 3 yields three null slots.
      override fun newArray(size: Int): Array<SportNotificationDeviceEntity?> = arrayOfNulls(size)
    }
  }

}

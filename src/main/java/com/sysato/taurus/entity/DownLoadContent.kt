/*
 * Holds one row of the download list, either a map of in-progress downloads keyed by Long or a
 * single finished DownloadInfo, plus flags for swiping and selection. The row is sent through a
 * Parcel: writeToParcel writes the fields in a fixed order, and the Parcel constructor must read
 * them back in exactly that order.
 */
package com.sysato.taurus.entity

import android.os.Parcel
import android.os.Parcelable
import com.sysato.taurus.ui.download.DownLoadItemType

data class DownLoadContent(
        var itemType: DownLoadItemType = DownLoadItemType.LOADED,
        var downLoadSyncData: LinkedHashMap<Long, DownloadInfo>? = null,
        var downLoadedData: DownloadInfo? = null,
        var swipeAble: Boolean = true,
        var selectTagVisible: Boolean = false,
        var selectedItem: Boolean = false
) : Parcelable {
    /**
     * The item type is rebuilt from its ordinal as an index into values(), so an int outside the
     * enum's range throws instead of yielding a default.
     */
    constructor(source: Parcel) : this(
            DownLoadItemType.values()[source.readInt()],
            if (1 == source.readInt()) LinkedHashMap<Long, DownloadInfo>().apply {
                // readMap fills the new map, and the DownloadInfo class loader is needed to
                // rebuild the Parcelable values.
                source.readMap(this, DownloadInfo::class.java.classLoader)
            } else null,
            source.readParcelable<DownloadInfo>(DownloadInfo::class.java.classLoader),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(itemType.ordinal)
        // The map is written as a flag for null and then its entries, since DownloadInfo is
        // Parcelable, not Serializable.
        writeInt(if (downLoadSyncData == null) 0 else 1)
        downLoadSyncData?.let { writeMap(it) }
        // If downLoadedData is null, writeParcelable writes a null marker, so readParcelable
        // returns null.
        writeParcelable(downLoadedData, 0)
        // Booleans go out as 1 or 0, and on reading any value other than 1 becomes false.
        writeInt((if (swipeAble) 1 else 0))
        writeInt((if (selectTagVisible) 1 else 0))
        writeInt((if (selectedItem) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownLoadContent> = object : Parcelable.Creator<DownLoadContent> {
            override fun createFromParcel(source: Parcel): DownLoadContent = DownLoadContent(source)
            override fun newArray(size: Int): Array<DownLoadContent?> = arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable pair of disk info and a download list, with helpers that format disk capacity as M or
 * G strings. The disk is written as a Serializable and the downloads as a typed list, so
 * writeToParcel and the Parcel constructor must keep the same order.
 */
package com.sysato.taurus.entity

import android.os.Parcel
import android.os.Parcelable
import java.text.DecimalFormat

data class CourseDownload(
        val disk: DiskInfo?,
        val downloads: List<DownloadInfo>?
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readSerializable() as DiskInfo?,
            source.createTypedArrayList(DownloadInfo.CREATOR)
    )

    val remainder: String
        get() {
            val size = disk?.let {
                // A positive usable value is preferred; otherwise free space is total minus used.
                if ((it.usable ?: 0) > 0) it.usable else it.total - it.used
            } ?: 0L
            // A reported usable size is measured in decimal units, otherwise binary units
            val locusFlagValue = ((disk?.usable ?: 0) > 0)
            return formatFileSize(size, if (locusFlagValue) 1000L else 1024L)
        }

    /**
     * Sizes below rate cubed are shown in whole megabytes, rounded down but never below 1M. Larger
     * sizes are shown in gigabytes with two decimals: with rate 1000, 1500000 gives 1M and
     * 2500000000 gives 2.50G. Zero gives 0B, and null gives an empty string.
     */
    fun formatFileSize(lens: Long?, rate: Long): String {
        return lens?.let {
            when {
                it == 0L -> "0B"
                it < rate * rate * rate -> {
                    val values = it / (rate * rate)
                    if (values > 0) "${values}M" else "1M"
                }

                else -> {
                    val values = it.toDouble() / (rate * rate * rate)
                    val format = DecimalFormat("#.00").format(values)
                    "${format}G"
                }
            }
        } ?: ""
    }

    val total: String
        get() = formatFileSize(disk?.total, 1000L)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this.disk)
        dest.writeTypedList(this.downloads)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseDownload> = object : Parcelable.Creator<CourseDownload> {
            override fun createFromParcel(source: Parcel): CourseDownload {
                return CourseDownload(source)
            }

            override fun newArray(size: Int): Array<CourseDownload?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one adviser record and lets it travel between Android components as a Parcelable.
 * writeToParcel writes the properties into the parcel one after another, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same sequence. The two sequences
 * must stay in lockstep, because a parcel carries no field names. planGenerated checks the stored
 * generation status against the exact, case-sensitive "GENERATED", so a null status gives false.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.os.Parcel
import android.os.Parcelable

data class PlanAdviserEntity(
    val avatarRoundUrl: String? = null,
    val avatarTransparentUrl: String? = null,
    val createTime: Long? = null,
    val creator: String? = null,
    val deleted: Boolean,
    val description: String? = null,
    val email: String? = null,
    val entityStatus: String? = null,
    val extraData: String? = null,
    val id: Long,
    val maxServiceMemberCount: Int,
    val modifier: String? = null,
    val name: String? = null,
    val nickname: String? = null,
    val posterUrl: String? = null,
    val role: String? = null,
    val serviceMemberCount: Int,
    val status: String? = null,
    val wechatId: String? = null,
    val wechatQrCodeUrl: String? = null,
    val workWechatId: String? = null,
    val workingStatus: String? = null,
    val planGenerateStatus: String? = null,
    val tags: MutableList<String>? = null,
) : Parcelable {
    // 方案是否已生成
    fun planGenerated(): Boolean = planGenerateStatus == "GENERATED"

    /**
     * Reads by position, mirroring writeToParcel, so adding, removing or reordering a property on
     * only one side shifts every later value. The Int flag becomes true only for 1. Tags always
     * come back as an ArrayList, so a null tags value that was written out is read back as an
     * empty list.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readLong(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        ArrayList<String>().apply { source.readList(this, String::class.java.classLoader) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(avatarRoundUrl)
        writeString(avatarTransparentUrl)
        // writeValue tags the value with its type, so a null createTime survives the round trip,
        // which writeLong could not do.
        writeValue(createTime)
        writeString(creator)
        writeInt((if (deleted) 1 else 0))
        writeString(description)
        writeString(email)
        writeString(entityStatus)
        writeString(extraData)
        writeLong(id)
        writeInt(maxServiceMemberCount)
        writeString(modifier)
        writeString(name)
        writeString(nickname)
        writeString(posterUrl)
        writeString(role)
        writeInt(serviceMemberCount)
        writeString(status)
        writeString(wechatId)
        writeString(wechatQrCodeUrl)
        writeString(workWechatId)
        writeString(workingStatus)
        writeString(planGenerateStatus)
        writeList(tags)
    }

    /**
     * Zero means no file descriptors are embedded in the parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanAdviserEntity> = object : Parcelable.Creator<PlanAdviserEntity> {
            override fun createFromParcel(source: Parcel): PlanAdviserEntity = PlanAdviserEntity(source)
            override fun newArray(size: Int): Array<PlanAdviserEntity?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds the upload credentials for one media item, mapped by Gson. bind pairs them with a local
 * file path to create an UploadTask.
 */
package com.sysato.virgo.screenrecord

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.UploadTask

@Keep
data class UploadCredential(
    @SerializedName("uploadAuth")
    var uploadAuth: String,
    @SerializedName("uploadAddress")
    var uploadAddress: String,
    @SerializedName("videoId")
    var videoId: Int,
    @SerializedName("remoteVideoId")
    var remoteVideoId: String,
) {
    fun bind(filePath: String) = UploadTask(filePath, this)
}

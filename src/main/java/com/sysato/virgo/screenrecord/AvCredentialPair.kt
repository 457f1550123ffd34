/*
 * Holds the video and audio upload credentials, mapped by Gson from the videoCredentials and
 * audioCredentials keys.
 */
package com.sysato.virgo.screenrecord

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvCredentialPair(
    @SerializedName("videoCredentials")
    var videoCredential: UploadCredential,
    @SerializedName("audioCredentials")
    var audioCredential: UploadCredential
)

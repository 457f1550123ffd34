/*
 * A Gson model of a together-training room record, whose fields default to 0 or empty strings. Its
 * PostDeserializable hook replaces null strings with empty ones after parsing.
 */
package com.sysato.virgo.training.together.complete

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.PostDeserializable

@Keep
data class TogetherRoomRecord(
    @SerializedName("roomId")
    var roomId: Long = 0L,
    @SerializedName("roomCode")
    var roomCode: String = "",
    @SerializedName("roomName")
    var roomName: String = "",
    @SerializedName("encourageText")
    var encourageText: String = "",
    @SerializedName("startTime")
    var startTime: String = "",
    @SerializedName("endTime")
    var endTime: String = ""
) : PostDeserializable {
    // Gson may leave missing fields null despite the non-null types
    override fun doAfterDeserialize() {
        // Only the String fields are normalised, so after doAfterDeserialize each of them is
        // non-null. roomId is a Long and is left unchanged.
        roomCode = roomCode ?: ""
        roomName = roomName ?: ""
        encourageText = encourageText ?: ""
        startTime = startTime ?: ""
        endTime = endTime ?: ""
    }
}

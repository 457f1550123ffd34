/*
 * Holds the four parts of a together-training completion result read from JSON, and puts back an
 * empty part wherever the parsed data held null.
 */
package com.sysato.virgo.training.together.complete

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.PostDeserializable

@Keep
data class TogetherCompleteEntity(
    @SerializedName("roomRecord")
    var roomRecord: TogetherRoomRecord = TogetherRoomRecord(),
    @SerializedName("roomStatistics")
    var roomStatistics: TogetherRoomStatistics = TogetherRoomStatistics(),
    @SerializedName("coachBarrage")
    var coachBarrage: TogetherCoachBarrage = TogetherCoachBarrage(),
    @SerializedName("bodyBarrage")
    var bodyBarrage: TogetherBodyBarrage = TogetherBodyBarrage()
) : PostDeserializable {
    // Replaces fields that deserialization left null with empty defaults.
    override fun doAfterDeserialize() {
        // These checks still matter despite the non-null types, since Gson writes fields by
        // reflection and can store a JSON null.
        if (roomRecord == null) {
            roomRecord = TogetherRoomRecord()
        }
        if (roomStatistics == null) {
            roomStatistics = TogetherRoomStatistics()
        }
        if (coachBarrage == null) {
            coachBarrage = TogetherCoachBarrage()
        }
        if (bodyBarrage == null) {
            bodyBarrage = TogetherBodyBarrage()
        }
    }
}

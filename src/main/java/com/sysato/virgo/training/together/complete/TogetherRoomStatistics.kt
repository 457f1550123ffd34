/*
 * Holds a together room's summary counts and, nested, one player's vitality result; Gson fills
 * both by the `SerializedName` keys, and both offer a post-deserialize hook to fix up fields.
 */
package com.sysato.virgo.training.together.complete

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.PostDeserializable

@Keep
data class TogetherRoomStatistics(
    @SerializedName("completeItemNum")
    var completeItemNum: Int = 0,
    @SerializedName("totalPlayers")
    var totalPlayers: Int = 0,
    @SerializedName("totalCalories")
    var totalCalories: Int = 0,
    @SerializedName("totalUpvote")
    var totalUpvote: Int = 0
) : PostDeserializable {

    /**
     * Nothing needs fixing here, because every field is a primitive Int with a default.
     */
    override fun doAfterDeserialize() = Unit

    @Keep
    data class PlayerVitality(
        @SerializedName("vitalityScore")
        var vitalityScore: Int = 0,
        @SerializedName("singleUppermost")
        var singleUppermost: Boolean = false,
        @SerializedName("dayUppermost")
        var dayUppermost: Boolean = false,
        @SerializedName("upgraded")
        var upgraded: Boolean = false,
        @SerializedName("upgradedLevelCode")
        var upgradedLevelCode: String = ""
    ) : PostDeserializable {

        override fun doAfterDeserialize() {
            // Gson sets fields by reflection, so a JSON null can land in this non-null String; the
            // elvis restores the empty-string default.
            upgradedLevelCode = upgradedLevelCode ?: ""
        }
    }
}

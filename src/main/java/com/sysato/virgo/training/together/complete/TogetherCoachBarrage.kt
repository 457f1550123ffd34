/*
 * Maps coaches and barrage strings from JSON; both this class and the nested Coach turn null
 * fields into empty lists or strings in doAfterDeserialize.
 */
package com.sysato.virgo.training.together.complete

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import unnamed.PostDeserializable

@Keep
data class TogetherCoachBarrage(
        @SerializedName("coaches") var coaches: List<Coach> = emptyList(), //教练列表
        @SerializedName("barrages") var barrages: List<String> = emptyList() //教练弹幕内容
): PostDeserializable {
    override fun doAfterDeserialize() {
        // A JSON null can bypass the emptyList defaults, so each list is reset separately.
        if (coaches == null) {
            coaches = emptyList()
        }
        if (barrages == null) {
            barrages = emptyList()
        }
    }

    @Keep
    data class Coach(
            @SerializedName("coachId") var coachId: Int = 0,
            @SerializedName("coachName") var coachName: String = "",
            @SerializedName("coachAvatar") var coachAvatar: String = ""
    ): PostDeserializable {
        /**
         * Only the two strings are reset; coachId is a primitive Int, so it cannot hold null and
         * keeps 0 when the key is absent.
         */
        override fun doAfterDeserialize() {
            if (coachName == null) {
                coachName = ""
            }
            if (coachAvatar == null) {
                coachAvatar = ""
            }
        }
    }
}

/*
 * Card categories; Gson maps each constant from the string in its SerializedName, e.g.
 * "familyEntertainment" becomes ENTERTAINMENT.
 */
package com.sysato.virgo.entity

import com.google.gson.annotations.SerializedName

enum class CardType {
    @SerializedName("game")
    GAME,

    @SerializedName("live")
    LIVE,

    @SerializedName("stadium")
    STADIUM,

    @SerializedName("immediateTraining")
    IMMEDIATE_TRAINING,

    @SerializedName("familyEntertainment")
    ENTERTAINMENT,

    @SerializedName("campaign")
    CAMPAIGN,
}

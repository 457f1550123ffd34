package com.sysato.virgo.challenge.multiplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * net上同步过来的设备
 * @param sn sn
 * @param position position
 */
@Keep
data class Device (
        @SerializedName("sn") var sn: String = "",
        @SerializedName("position") var position: Int = -1
)

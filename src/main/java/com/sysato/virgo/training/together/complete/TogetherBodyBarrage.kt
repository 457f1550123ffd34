/*
 * Holds three string lists mapped from JSON and, in doAfterDeserialize, swaps any null list for an
 * empty one.
 */
package com.sysato.virgo.training.together.complete

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import unnamed.PostDeserializable

@Keep
data class TogetherBodyBarrage(
        @SerializedName("handHeartList") var handHeartList: List<String> = emptyList(),
        @SerializedName("namasteList") var namasteList: List<String> = emptyList(),
        @SerializedName("wipeSweatList") var wipeSweatList: List<String> = emptyList()
): PostDeserializable {
    override fun doAfterDeserialize() {
        // Reflection-based JSON parsing can store a JSON null despite the non-null type, so each
        // list is checked on its own.
        if (handHeartList == null) {
            handHeartList = emptyList()
        }
        if (namasteList == null) {
            namasteList = emptyList()
        }
        if (wipeSweatList == null) {
            wipeSweatList = emptyList()
        }
    }
}

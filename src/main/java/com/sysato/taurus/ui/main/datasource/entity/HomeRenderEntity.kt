/*
 * Describes a home render block made of text, colour and media fields and a list of Items. Each
 * Item compares its markNewTime with the time stored under its code in MMKV's default store.
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.tencent.mmkv.MMKV
import java.io.Serializable

data class HomeRenderEntity(
    val title: String? = null,
    val summary: String? = null,
    val medias: List<Media>? = null,
    val items: List<Item>? = null,
    val fontColor: String? = null,
    val summaryType: String? = null,
) {

    data class Media(
        val type: String? = null,
        val url: String? = null,
    ) {
        val isBackground: Boolean
            get() = type == TYPE_BG

        companion object {
            const val TYPE_BG = "BACKGROUND_IMAGE"
        }
    }

    data class Item(
        val code: String? = null,
        val title: String? = null,
        val name: String? = null,
        val icon: String? = null,
        val jumpUrl: String? = null,
        val markNewTime: Long = 0,
    ) : Serializable {
        /**
         * Stores markNewTime under code, so isMarkNew then reads false until a later markNewTime
         * arrives.
         */
        fun cacheMarkTime() {
            MMKV.defaultMMKV().encode(code, markNewTime)
        }

        /**
         * decodeLong returns 0 for a missing key, so an item is new only when its markNewTime is
         * above 0.
         */
        val isMarkNew: Boolean
            get() = markNewTime > MMKV.defaultMMKV().decodeLong(code)
    }

    /**
     * Returns null when medias is null or has no background entry.
     */
    fun getBackground() = medias?.firstOrNull { it.isBackground }?.url
}

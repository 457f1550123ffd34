/*
 * Describes a music track and tells its supplier by matching supplierSource against enum constant
 * names; a null or unmatched source makes both checks false.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class MusicInfo(
    val id: Long = 0L,
    val start: Long = 0L,
    val name: String? = null,
    val albumAudioId: String? = null,
    val supplierSource: String? = null,
    val fileHash: String? = null
) : Serializable {

    fun isKuGou(): Boolean {
        return supplierSource == SupplierSource.KU_GOU.name
    }

    fun isSelf(): Boolean {
        return supplierSource == SupplierSource.SELF_RESEARCH.name
    }

    /**
     * 音乐三方来源
     * KU_GOU：酷狗音乐 SELF_RESEARCH：自研音乐
     */
    enum class SupplierSource {
        /**
         * Renaming a constant changes the exact string that supplierSource must equal.
         */
        KU_GOU,
        SELF_RESEARCH
    }
}

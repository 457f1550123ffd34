/*
 * Serializable record of a downloadable file; equality and hashing rest on its URL alone.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class StandbyItem(
    var fileUrl: String? = null,
    var fileMd5: String? = null,
    var fileSize: Long = 0,
    var isDownloaded: Boolean = false,
    var filePath: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        // Two items with the same fileUrl compare equal even when their md5, size or path differ.
        if (other != null) {
            val item = other as StandbyItem?
            return this.fileUrl == item!!.fileUrl
        }
        return false
    }

    override fun hashCode(): Int {
        // Matches equals: a null URL hashes to 0, and items sharing a URL hash alike.
        return fileUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Url:$fileUrl md5:$fileMd5 size:$fileSize isDownload:$isDownloaded path:$filePath"
    }
}

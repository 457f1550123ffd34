/*
 * Maps light-effect file urls to cache files named by each url's hashCode inside the light-effect
 * cache directory.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

import java.io.File

import unnamed.FileCacheUtils

@Keep
data class LampEffect(
    val themeCode: String?,
    val fileUrl: List<String>?
) {
    companion object {
        fun getFile(url: String) = File(FileCacheUtils.getLightEffectCoursesCacheDir().absolutePath + "/" + url.hashCode())
    }

    fun getFiles(): List<File>? {
        val cacheDir = FileCacheUtils.getLightEffectCoursesCacheDir()
        // A null url list gives null rather than an empty list.
        return fileUrl?.map {
            File(cacheDir.absolutePath + "/" + it.hashCode())
        }
    }
}

/*
 * Bundles the MediaStore table, query, delete and sort parameters and file metadata for one media
 * item. By default it describes a JPEG in the image table, named from the current milliseconds and
 * sorted by display name ascending.
 */
package com.sysato.storageoptimize.entity

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File
import unnamed.MediaDirectory
import unnamed.MediaUris

open class BaseMediaEntity(
    var tableUri: Uri = MediaUris.IMAGE,
    var selection: String? = null,
    var args: Array<String>? = null,
    var deleteSelection: String? = null,
    var deleteArgs: Array<String>? = null,
    var order: String? = MediaStore.MediaColumns.DISPLAY_NAME + " ASC",
    var projection: Array<String> = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.DATE_ADDED,
        MediaStore.MediaColumns.SIZE,
    ),
    var mediaName: String = System.currentTimeMillis().toString() + ".jpg",
    var mimeType: String = "image/jpeg",
    var relativePath: String? = null,
    //新建文件目录
    var mediaPath: String = MediaDirectory.DCIM,
    var mediaTime: Long = System.currentTimeMillis(),
) {

    /**
     * Built once, on first access, from the field values at that moment; later changes to
     * mediaName, mimeType, mediaTime or paths do not reach it.
     */
    val contentValues: ContentValues by lazy {
        ContentValues().apply {
            //设置文件名称
            put(MediaStore.MediaColumns.DISPLAY_NAME, mediaName)
            //设置文件类型
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // MediaStore dates are in seconds, so milliseconds are divided down, e.g. 5500 becomes
            // 5.
            put(MediaStore.MediaColumns.DATE_MODIFIED, mediaTime / 1000)
            //相对路径API29才生效
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !relativePath.isNullOrEmpty())
                // The path joins mediaPath and relativePath with the platform separator, e.g. "A"
                // and "b" give "A/b".
                put(MediaStore.MediaColumns.RELATIVE_PATH, mediaPath + File.separatorChar + relativePath)
        }
    }
}

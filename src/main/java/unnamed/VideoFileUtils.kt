/*
 * Connects local video files and the MediaStore. getPath turns a content Uri into a filesystem
 * path through its _data column. videoSaveToNotifyGalleryToRefresh registers a file in the video
 * collection so that galleries list it, after first scanning existing entries by display name and
 * stopping on a match. On Android Q and later it inserts a pending entry under Movies/Folder,
 * copies the file's bytes into it through a file descriptor, then clears the pending flag. On
 * earlier versions it inserts a row whose DATA path points at the file itself.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class VideoFileUtils {
    companion object {
        /**
         * 得到文件的绝对路径
         */
        @SuppressLint("Range")
        fun getPath(
            context: Context, uri: Uri
        ): String? {
            val cursor: Cursor? =
                context.contentResolver.query(uri, null, null, null, null)
            // With no cursor there is no path; an empty result also leaves path null.
            if (cursor == null) return null
            var path: String? = null
            if (cursor.moveToFirst()) {
                // A missing or unreadable column is caught and also gives null; the cursor is
                // closed in every case.
                try {
                    path = cursor.getString(
                        cursor.getColumnIndex(
                            "_data" //MediaStore.Video.Media.DATA
                        )
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            cursor.close()
            return path
        }

        @SuppressLint("Range")
        fun videoSaveToNotifyGalleryToRefresh(context: Context, destFile: File) {
            AppLog.debug4("dev videoSaveToNotifyGalleryToRefresh ${destFile.absolutePath}")
            val values = ContentValues()
            var isExist = false

            //同名文件，如果存在直接返回
            val query =
                context.contentResolver.query(MediaUris.VIDEO, null, null, null, null)
            if (query != null) {
                query.moveToFirst()
                // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop is skipped.
                while (!query.isAfterLast) {
                    val currentPath = query.getString(query.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                    // Matches on the file name alone, so a file with the same name in any folder
                    // counts as existing and nothing is inserted.
                    if (destFile.name == currentPath) {
                        isExist = true
                        break
                    }
                    query.moveToNext()
                }
                query.close()
            }
            AppLog.debug4("dev videoSaveToNotifyGalleryToRefresh fileName = " + destFile.name + " isExist = " + isExist + " ");

            if (isExist) {
                return
            }
            val imageUri: Uri?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/Folder")
                values.put(MediaStore.Video.Media.TITLE, destFile.name)
                values.put(MediaStore.Video.Media.DISPLAY_NAME, destFile.name)
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                // DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds: at 5,500 ms since
                // the epoch they get 5 and 5500.
                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                // Keeps the new entry hidden from other apps until the flag is cleared after the
                // copy.
                values.put(MediaStore.Video.Media.IS_PENDING, 1)
                values.put(MediaStore.Video.Media.DATA, destFile.absolutePath) //内部保存地址
                imageUri = context.contentResolver.insert(
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                    values
                )
            } else {
                values.put(MediaStore.Video.Media.TITLE, destFile.name)
                values.put(MediaStore.Video.Media.DISPLAY_NAME, destFile.name)
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                values.put(MediaStore.Video.Media.DATA, destFile.absolutePath) //内部保存地址
                imageUri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            }
            // If the insert fails, there is nothing to fill or publish.
            if (imageUri == null) return
            // Before Q the entry points at destFile itself, so there is nothing to copy.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
            //保存文件
            try {
                val pfd = context.contentResolver.openFileDescriptor(imageUri!!, "w")!!
                pfd.use {
                    val fileDescriptor = pfd.fileDescriptor
                    val fos = FileOutputStream(fileDescriptor)
                    fos.use {
                        val fis = FileInputStream(destFile)
                        fis.use {
                            val buffer = ByteArray(8192)
                            var len = 0
                            // read returns -1 at the end of the file, which ends the loop; each
                            // pass writes only the len bytes just read.
                            while (fis.read(buffer).also { len = it } > 0) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                // Clearing IS_PENDING publishes the entry; this runs whether or not the copy above
                // succeeded, since its exceptions are caught.
                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                context.contentResolver.update(imageUri!!, values, null, null)
            }
        }
    }
}

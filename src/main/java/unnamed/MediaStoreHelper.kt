/*
 * Runs MediaStore query, insert, delete and update operations through the content resolver, and
 * reads or copies content URIs. queryMediaUris is the shared step: it runs an entity's query and
 * builds one URI per row _ID. mediaStoreHandle uses it to find rows to delete, update or reuse,
 * and runs only the first non-null option in the order query, insert, delete, update. Exceptions
 * are logged and become null returns or an error message inside MediaStoreResult.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.sysato.storageoptimize.entity.BaseMediaEntity
import java.io.File
import java.io.FileOutputStream

class MediaStoreHelper {
    companion object MediaStoreImpl {

        /**
         * Builds the absolute file path needed for inserts on older Android versions, creating the
         * public directory and the subdirectory if absent. With a null subPath the result ends in
         * a separator, which the insert path code checks for.
         */
        private fun getMediaPath(mediaPath: String, subPath: String?): String {
            val saveFilePath = Environment.getExternalStoragePublicDirectory(mediaPath)
            if (!saveFilePath.exists()) {
                saveFilePath.mkdirs()
            }
            val path = saveFilePath.absolutePath + File.separator + (subPath ?: "")
            val pathFile = File(path)
            if (!pathFile.exists()) {
                pathFile.mkdirs()
            }
            return path
        }

        @JvmStatic
        fun queryMediaUris(context: Context?, mediaQuery: BaseMediaEntity?): MutableList<Uri>? {
            if (context == null || mediaQuery == null) {
                return null
            }
            var cursor: Cursor? = null
            val data = ArrayList<Uri>()
            try {
                val projection = mediaQuery.projection
                // URIs are built from _ID, so a projection without it skips the query and returns
                // an empty list.
                if (projection.contains(MediaStore.Images.Media._ID)) {
                    val tableUri = mediaQuery.tableUri
                    val select = mediaQuery.selection
                    val selectArgs = mediaQuery.args
                    val order = mediaQuery.order
                    cursor = context.contentResolver.query(tableUri, projection, select, selectArgs, order)
                    // With a null cursor the index falls back to 0, but the loop below never runs
                    // because moveToNext is not true.
                    val itemId = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media._ID) ?: 0
                    while (cursor?.moveToNext() == true) {
                        val id = cursor.getLong(itemId)
                        data.add(ContentUris.withAppendedId(mediaQuery.tableUri, id))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                StorageOptimizeLog.logE("queryMediaUris: ${e.message}")
            } finally {
                // The cursor is closed on both the success and the exception path.
                IoUtils.closeQuietly(cursor)
            }
            // On a query failure the URIs collected so far are returned, not null. Null comes only
            // from a null context or entity.
            return data
        }

        @JvmStatic
        fun getUriByteArray(context: Context?, uri: Uri?): ByteArray? {
            if (context == null || uri == null) {
                return null
            }
            var bytes: ByteArray? = null
            try {
                val stream = context.contentResolver.openInputStream(uri)
                // use closes the stream. A null stream from the resolver leaves the result null.
                stream?.use {
                    bytes = it.readBytes()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                StorageOptimizeLog.logE("getUriByteArray: ${e.message}")
            }
            return bytes
        }

        /**
         * The target file is created before the uri is checked, so a null uri returns that new
         * empty file rather than null. Exceptions from opening either stream reach the caller.
         */
        @JvmStatic
        fun copyFileFromUri(context: Context?, uri: Uri?, fileOption: FileCopyOption): File? {
            if (context == null) {
                return null
            }

            val file = FileManager.createFile(context, fileOption)
            if (file == null || uri == null) {
                return file
            }

            val input = context.contentResolver.openInputStream(uri)
            val output = FileOutputStream(file)

            val buffer = ByteArray(1024)
            try {
                var len = 0
                if (input != null) {
                    try {
                        // read returns -1 at the end of the stream, which ends the loop. Data
                        // moves in chunks of up to 1024 bytes.
                        while (input.read(buffer).also { len = it } > 0) {
                            output.write(buffer, 0, len)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        StorageOptimizeLog.logE("copyFileFromUri: ${e.message}")
                        // A read or write failure deletes the partly written file and returns
                        // null. The finally block still runs to close both streams.
                        file.delete()
                        return null
                    }
                }
            } finally {
                // Flush runs before closing so buffered bytes reach the file.
                output.flush()
                IoUtils.closeQuietly(input, output)
            }
            return file
        }

        @JvmStatic
        fun mediaStoreHandle(context: Context?, mediaStoreOption: MediaStoreOption): MediaStoreResult {
            try {
                if (context == null) {
                    return MediaStoreResult(null, null, null, null, "context is null")
                }

                val mediaQuery = mediaStoreOption.mediaQuery
                val mediaInsert = mediaStoreOption.mediaInsert
                val mediaDelete = mediaStoreOption.mediaDelete
                val mediaUpdate = mediaStoreOption.mediaUpdate
                // Only this check prevents the final empty MediaStoreResult; past it, one of the
                // branches below always returns.
                if (mediaQuery == null && mediaInsert == null && mediaDelete == null && mediaUpdate == null) {
                    return MediaStoreResult(null, null, null, null, "params is null")
                }

                val contentResolver = context.contentResolver
                if (mediaQuery != null) {
                    val data = queryMediaUris(context, mediaQuery)
                    mediaQuery.queryMediaCallback?.invoke(data ?: emptyList())
                    return MediaStoreResult(MediaQueryResult(data))
                } else if (mediaInsert != null) {
                    // Rows matching the insert entity's own query are deleted before the new
                    // insert, and each delete count is reported with its URI.
                    if (mediaInsert.deleteExistUri) {
                        val existUris = queryMediaUris(context, mediaInsert)
                        existUris?.forEach { uri ->
                            val result = contentResolver.delete(uri, mediaInsert.deleteSelection, mediaInsert.deleteArgs)
                            mediaInsert.deleteExistMediaCallback?.invoke(result, uri)
                        }
                    } else if (mediaInsert.updateExistUri) {
                        // An existing match is returned as a successful insert without inserting
                        // anything; with two matches only the first is reported. With no match,
                        // control falls through to a normal insert.
                        val existUris = queryMediaUris(context, mediaInsert)
                        existUris?.forEach {
                            mediaInsert.insertMediaCallback?.invoke(true, it, null)
                            return MediaStoreResult(null, MediaInsertResult(true, it), null, null, null)
                        }
                    }

                    // Before Android Q the row needs an absolute DATA path, for example
                    // saveFilePath ending in "App" plus separator plus "a.jpg".
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val saveFilePath = getMediaPath(mediaInsert.mediaPath, mediaInsert.relativePath)
                        val path = if (saveFilePath.endsWith(File.separator)) {
                            saveFilePath + mediaInsert.mediaName
                        } else {
                            saveFilePath + File.separator + mediaInsert.mediaName
                        }
                        mediaInsert.contentValues.put(MediaStore.MediaColumns.DATA, path)
                    }
                    val uri = contentResolver.insert(mediaInsert.tableUri, mediaInsert.contentValues)
                    // Reports success only when insert returns a URI.
                    mediaInsert.insertMediaCallback?.invoke(uri != null, uri, null)
                    return MediaStoreResult(null, MediaInsertResult(uri != null, uri), null, null, null)
                } else if (mediaDelete != null) {
                    // Map of each matched URI to the count returned by its own delete call.
                    val deleteUris = queryMediaUris(context, mediaDelete)
                    val deleteResult = HashMap<Uri, Int>()
                    deleteUris?.forEach {
                        // The entity's deleteSelection and deleteArgs are applied on top of each
                        // item URI.
                        val result = contentResolver.delete(it, mediaDelete.deleteSelection, mediaDelete.deleteArgs)
                        mediaDelete.deleteMediaCallback?.invoke(result, it)
                        deleteResult[it] = result
                    }
                    return MediaStoreResult(null, null, MediaDeleteResult(deleteResult), null, null)
                } else if (mediaUpdate != null) {
                    val updateUris = queryMediaUris(context, mediaUpdate)
                    val updateResult = HashMap<Uri, Int>()
                    updateUris?.forEach {
                        // The update runs once for each matched URI, targeting only that row, so
                        // every entry records its own count.
                        val result = contentResolver.update(it, mediaUpdate.contentValues, null, null)
                        // The callback gets only the count, not the URI; the returned map pairs
                        // them.
                        mediaUpdate.updateMediaCallback?.invoke(result)
                        updateResult[it] = result
                    }
                    return MediaStoreResult(null, null, null, MediaUpdateResult(updateResult), null)
                }
            } catch (e: Exception) {
                // The exception message, which may be null, becomes the result's error text.
                e.printStackTrace()
                StorageOptimizeLog.logE("mediaStoreHandle: ${e.message}")
                return MediaStoreResult(null, null, null, null, e.message)
            }
            return MediaStoreResult()

        }

    }
}

/*
 * Resolves a content or file Uri for an image, video or audio item to a file-system path string.
 * getImagePath rejects null inputs and hands off to getRealPathApi19Above, which branches on the
 * Uri's kind: external-storage, downloads or media document Uris, plain content Uris, and file
 * Uris. Content lookups go through getDataColumn, which reads the DATA column and, on API 29 and
 * higher, falls back to FileManager when the query throws. The authority checks are plain string
 * comparisons against provider authorities.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.IOException
import unnamed.IoUtils.closeQuietly

class ImagePaths {

    companion object {

        /**
         * @param selection Optional arg for sql where
         * @return [String]
         */
        @Throws(IOException::class)
        private fun getDataColumn(
           context: Context?, uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            var path: String? = null
            // A null contentUri from an unrecognised media type also ends here with null.
            if (context == null || uri == null) {
                return null
            }
            try {
                cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                // No cursor or an empty result gives null rather than an error, and finally still
                // closes the cursor.
                if (cursor == null || !cursor.moveToFirst()) {
                    return null
                }
                // A missing column throws here, which leads into the catch fallback.
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                path = cursor.getString(column_index)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.logE("getDataColumn: " + e.message)
                // Below Android 10 (Q) no fallback runs and path stays null; above it, path is
                // that of the File returned by FileManager.uriToFileApiQ, or null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = FileManager
                        .uriToFileApiQ(
                            context,
                            uri,
                            FileCopyOption.Builder().build()
                        )?.path
                }
            } finally {
                // Runs on every exit, including the early returns inside try.
                closeQuietly(cursor)
            }
            return path
        }

        @SuppressLint("NewApi")
        private fun getRealPathApi19Above(context: Context, uri: Uri): String? {
            var type: String
            try {
                /*是否是document*/
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    if (isExternalStorageDocument(uri)) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // Document ids have the form "volume:relative"; e.g. "primary:DCIM/a.jpg"
                        // splits into ["primary", "DCIM/a.jpg"] and resolves to the external
                        // storage directory plus "/DCIM/a.jpg".
                        val split = docId.split(":")
                            .toTypedArray()
                        type = split[0]
                        // Ids for other volumes fall through to the empty-string return at the
                        // end.
                        if (split.size >= 2 && "primary" == type) {
                            return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    } else if (isDownloadsDocument(uri)) {
                        val id = DocumentsContract.getDocumentId(uri)
                        // The document id is parsed as a Long; a non-numeric id throws
                        // NumberFormatException, which the outer catch swallows, giving "".
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(
                                id
                            )
                        )
                        return getDataColumn(context, contentUri, null, null)
                    } else if (isMediaDocument(uri)) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":")
                            .toTypedArray()
                        // type is reused as "image" so that the first when branch matches image
                        // ids.
                        type = "image"
                        var contentUri: Uri? = null
                        when (split[0]) {
                            type -> {
                                contentUri =
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                            "video" -> {
                                contentUri =
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            }
                            "audio" -> {
                                contentUri =
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                        }
                        val selection = "_id=?"
                        // An id without a colon makes split[1] throw, which is caught and yields
                        // "".
                        val selectionArgs = arrayOf(split[1])
                        return getDataColumn(context, contentUri, selection, selectionArgs)
                    }
                } else {
                    if ("content" == uri.scheme) {
                        if (isGooglePhotosUri(uri)) {
                            // Google Photos content Uris return their last path segment as-is,
                            // without a query.
                            return uri.lastPathSegment
                        }
                        return getDataColumn(context, uri, null, null)
                    } else if ("file" == uri.scheme) {
                        return uri.path
                    }
                }
            } catch (ignored: Exception) {
            }
            // Unhandled Uris and any caught exception give an empty string, not null.
            return ""
        }

        @JvmStatic
        fun getImagePath(context: Context?, uri: Uri?): String? =
            if (context != null && uri != null) {
                // Null is returned only when context or uri is null; otherwise the result comes
                // from getRealPathApi19Above.
                getRealPathApi19Above(context, uri)
            } else null

        @JvmStatic
        fun getNewGooglePhotoRealUri(uri: Uri): Uri? {
            val path = uri.path ?: return null
            val actual = if (path.contains("/ACTUAL")) "/ACTUAL"
            else if (path.contains("/ORIGINAL")) "/ORIGINAL" else ""

            return Uri.parse(
                if (actual.isEmpty()) {
                    // A path without "content" makes indexOf return -1 and substring throw.
                    path.substring(path.indexOf("content"))
                } else {
                    path.substring(
                        path.indexOf("content"),
                        path.lastIndexOf(actual)
                    )
                }
            )
        }

        /**
         * Each check compares the Uri authority with one fixed provider authority; a null
         * authority never matches.
         */
        @JvmStatic
        fun isDownloadsDocument(uri: Uri): Boolean = "com.android.providers.downloads.documents" == uri.authority
        @JvmStatic
        fun isExternalStorageDocument(uri: Uri): Boolean = "com.android.externalstorage.documents" == uri.authority

        @JvmStatic
        fun isGooglePhotosNewUri(uri: Uri): Boolean = "com.google.android.apps.photos.contentprovider" == uri.authority

        @JvmStatic
        fun isGooglePhotosUri(uri: Uri): Boolean = "com.google.android.apps.photos.content" == uri.authority

        @JvmStatic
        fun isMediaDocument(uri: Uri): Boolean ="com.android.providers.media.documents" == uri.authority
    }
}

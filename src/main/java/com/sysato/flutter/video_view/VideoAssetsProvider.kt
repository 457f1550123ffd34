/*
 * Serves the app's bundled assets as file descriptors through a content provider, where a URI path
 * names the asset. Only openAssetFile does real work: it strips the leading slash and opens the
 * asset with AssetManager. Every other provider operation is a stub returning null or 0, and the
 * cancellable query uses the framework default, which forwards to the stub query.
 */
package com.sysato.flutter.video_view

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import java.io.FileNotFoundException
import java.io.IOException

class VideoAssetsProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        return false
    }

    @Throws(FileNotFoundException::class)
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        var result: AssetFileDescriptor? = null
        val assetManager: AssetManager = context!!.assets
        // A path such as "/videos/a.mp4" becomes "videos/a.mp4"; a null path or one without a
        // leading slash yields null.
        val fileName: String? = if (uri.path?.startsWith("/") == true) {
            uri.path?.replaceFirst("/", "")
        } else {
            null
        }
        // A bare "/" leaves an empty name, so it fails here just like a missing path.
        if (null == fileName || fileName.isEmpty()) throw FileNotFoundException()
        // openFd failures, such as a compressed or absent asset, are printed and returned as a
        // null descriptor instead of thrown.
        try {
            result = assetManager.openFd(fileName)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        return super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)
    }
}

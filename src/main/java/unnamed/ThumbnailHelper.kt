/*
 * Loads images or video frames through Glide with a center-crop default, then either compresses
 * the bitmap to bytes for a reply through MethodChannelReplier or hands back the pending request.
 * getThumbnail and getThumbOfFile block the calling thread on get() and turn any exception into a
 * null reply. requestCacheThumb instead returns the FutureTarget without waiting, at low priority,
 * while getThumbnail loads run at immediate priority.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 对Glide缩略图的操作
 */
object ThumbnailHelper {

    /**
     * Glide requires clearing the disk cache off the main thread.
     */
    fun clearCache(context: Context) {
        Glide.get(context).clearDiskCache()
    }

    /**
     * submit() with no size loads at the source's original dimensions, and a null replier means
     * the bytes are produced but sent nowhere.
     */
    fun getThumbOfFile(
        context: Context,
        path: String,
        format: CompressFormat,
        quality: Int,
        replier: MethodChannelReplier?
    ) {
        try {
            val bitmap = Glide.with(context)
                .setDefaultRequestOptions(RequestOptions.centerCropTransform())
                .asBitmap()
                .load(File(path)).submit().get()

            val stream = ByteArrayOutputStream()

            // quality runs from 0 to 100, and lossless formats such as PNG ignore it.
            bitmap.compress(format, quality, stream)
            replier?.reply(stream.toByteArray())
        } catch (e: Exception) {
            // Load, decode or interruption failures all end here, so the caller gets null rather
            // than an error.
            replier?.reply(null)
        }
    }

    fun getThumbnail(
        ctx: Context, path: String, width: Int, height: Int,
        format: CompressFormat, quality: Int, frame: Long, result: MethodChannel.Result?
    ) {
        val replier = MethodChannelReplier(result)

        try {
            // frame is the video time in microseconds to grab; for still images Glide does not use
            // it.
            val bitmap = Glide.with(ctx)
                .setDefaultRequestOptions(RequestOptions.centerCropTransform())
                .asBitmap()
                .apply(RequestOptions().frame(frame).priority(Priority.IMMEDIATE))
                .load(File(path)).submit(width, height).get()

            val stream = ByteArrayOutputStream()
            bitmap.compress(format, quality, stream)

            replier.reply(stream.toByteArray())
        } catch (e: Exception) {
            replier.reply(null)
        }
    }


    /**
     * The caller owns the returned target and must read or clear it; LOW priority lets these loads
     * yield to the IMMEDIATE getThumbnail loads.
     */
    fun requestCacheThumb(
        context: Context, uri: Uri, thumbLoadOption: ThumbLoadOption
    ): FutureTarget<Bitmap> {
        return Glide.with(context)
            .setDefaultRequestOptions(RequestOptions.centerCropTransform())
            .asBitmap()
            .apply(RequestOptions().frame(thumbLoadOption.frame).priority(Priority.LOW))
            .load(uri).submit(thumbLoadOption.width, thumbLoadOption.height)
    }

    fun requestCacheThumb(
        context: Context, path: String, thumbLoadOption: ThumbLoadOption
    ): FutureTarget<Bitmap> {
        // Passes the path string to Glide as is, unlike getThumbnail, which wraps it in a File.
        return Glide.with(context)
            .setDefaultRequestOptions(RequestOptions.centerCropTransform())
            .asBitmap()
            .apply(RequestOptions().frame(thumbLoadOption.frame).priority(Priority.LOW))
            .load(path).submit(thumbLoadOption.width, thumbLoadOption.height)
    }

    /**
     * Same steps as the path overload, but loads from a Uri.
     */
    fun getThumbnail(
        context: Context,
        uri: Uri,
        width: Int,
        height: Int,
        format: CompressFormat,
        quality: Int,
        frame: Long,
        result: MethodChannel.Result?
    ) {
        val replier = MethodChannelReplier(result)
        try {
            val bitmap = Glide.with(context)
                .setDefaultRequestOptions(RequestOptions.centerCropTransform())
                .asBitmap()
                .apply(RequestOptions().frame(frame).priority(Priority.IMMEDIATE)).load(uri)
                .submit(width, height).get()
            val stream = ByteArrayOutputStream()
            bitmap.compress(format, quality, stream)
            replier.reply(stream.toByteArray())
        } catch (e: Exception) {
            replier.reply(null)
        }
    }

}

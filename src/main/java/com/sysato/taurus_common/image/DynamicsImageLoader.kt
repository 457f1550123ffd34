/*
 * Loads detail-preview images through Glide and shrinks oversized bitmaps before display.
 * loadOriginImg fetches a bitmap into a custom target, compresses it off the main thread with
 * bitmapCompress and returns it on the owner's lifecycle scope. CustomImageLoader calls it twice
 * per item, first for the thumbnail and then, once the thumbnail is shown, for the full URL,
 * changing the progress bar, enabled state and long-click handler along the way.
 */
package com.sysato.taurus_common.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.sysato.taurus_common.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BitmapOptions
import unnamed.DensityUtils
import unnamed.GlideImageLoader
import unnamed.PopupImageLoader
import unnamed.RgbCompress
import unnamed.ScaledCompress
import unnamed.ViewScreenshot
import unnamed.gone
import unnamed.inVisible
import unnamed.visible

/**
 * 图片详情预览页面的的加载逻辑
 * */
object DynamicsImageLoader {

    fun ImageView.loadOriginImg(
        owner: LifecycleOwner,
        url: String?,
        width: Int = Target.SIZE_ORIGINAL,
        height: Int = Target.SIZE_ORIGINAL,
        resourceReady: ((ImageView, Bitmap) -> Unit)? = null,
        loadFailed: (() -> Unit)? = null,
    ) {
        GlideImageLoader.getBitmap(
            context,
            url,
            R.drawable.bg_e6e7ec,
            target = object : CustomTarget<Bitmap>(width, height) {
                // When Glide releases the bitmap, the view falls back to the placeholder drawable
                // so it stops showing the released resource.
                override fun onLoadCleared(placeholder: Drawable?) {
                    owner.lifecycleScope.launch {
                        setImageResource(R.drawable.bg_e6e7ec)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    loadFailed?.invoke()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    owner.lifecycleScope.launch {
                        // Compression runs on the Default dispatcher, and the callback then
                        // resumes on the lifecycle scope, so it is skipped if the owner is
                        // destroyed first.
                        val compressed = withContext(Dispatchers.Default) { bitmapCompress(context, resource) }
                        resourceReady?.invoke(this@loadOriginImg, compressed)
                    }
                }
            }
        )
    }

    /**
     * Returns the source unchanged unless it exceeds 100 MiB (104,857,600 bytes). Otherwise it
     * re-decodes the bitmap as RGB_565 at a smaller size and recurses with two thirds of that
     * width while the result is still too large.
     */
    private fun bitmapCompress(
        context: Context,
        srcBitmap: Bitmap,
        targetWidth: Int? = null,//预览大图对位图宽度的压缩要求
    ): Bitmap {
        //大于100m的位图要压缩
        if (srcBitmap.byteCount > 100 * 1024 * 1024) {
            val w = targetWidth ?: DensityUtils.getScreenWidth(context)
            //先保证宽度
            val width = if (w > srcBitmap.width) {
                // A bitmap narrower than the target is still reduced, to two thirds of its width
                // using integer division: 1000 px becomes 333 * 2 = 666 px.
                srcBitmap.width / 3 * 2
            } else {
                w
            }
            //再根据宽度压缩高度
            val height = (srcBitmap.height.toFloat() / srcBitmap.width * width).toInt()
            // Re-decodes from the encoded bytes at the computed size, with the height keeping the
            // aspect ratio: a 2000x6000 source scaled to width 1080 gets height 3240.
            val temp = ViewScreenshot.compressBitmap(
                context,
                BitmapOptions.Builder().apply {
                    decodeByteArray = ViewScreenshot.bitmapToByteArray(srcBitmap)
                    rgbCompress = RgbCompress(Bitmap.Config.RGB_565)
                    scaledCompress = ScaledCompress(width, height)
                    decodeBitmapMethod = 2
                }.build()
            )
            if (temp == null) {
                // A failed decode yields a 1x1 bitmap instead of null, so callers always receive a
                // Bitmap.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            } else if (temp.byteCount > 100 * 1024 * 1024) {
                //图片还大那就继续压缩
                return bitmapCompress(context, temp, width / 3 * 2)
            }
            return temp

        }
        return srcBitmap
    }

    /**
     * Each uri passed in must be an ImageDetailItem, or the cast in loadImage throws.
     */
    class CustomImageLoader(
        private val owner: LifecycleOwner,
        private val longClickListener: ((Bitmap) -> Unit)
    ) : PopupImageLoader {

        private fun onThumbReady(
            uri: ImageDetailItem,
            iv: ImageView,
            bit: Bitmap,
            progressBar: ProgressBar?,
        ) {


            iv.setImageBitmap(bit)
            progressBar?.visible()
            // The view stays disabled while the full-size image loads and is re-enabled whether
            // that load succeeds or fails.
            iv.isEnabled = false
            owner.lifecycleScope.launch {
                loadOrigin(uri, iv, progressBar)
            }
        }

        private fun loadOrigin(item: ImageDetailItem, imageView: ImageView, progressBar: ProgressBar?) {
            imageView.loadOriginImg(
                owner,
                item.url,
                resourceReady = { iv2, bitmap2 ->
                    iv2.setImageBitmap(bitmap2)
                    imageView.isEnabled = true
                    progressBar?.gone()
                    imageView.setOnLongClickListener {
                        // Long-press hands out the compressed full-size bitmap and is only
                        // attached after it has loaded. Returning true consumes the event.
                        longClickListener.invoke(bitmap2)
                        true
                    }

                },
                loadFailed = {
                    imageView.isEnabled = true
                    progressBar?.gone()
                }
            )
        }

        override fun loadImage(
            index: Int,
            uri: Any,
            imageView: ImageView,
            progressBar: ProgressBar?,
            errorView: ImageView?
        ) {
            // Only the thumbnail is requested here. If it fails, the progress bar and image are
            // hidden, the error view is shown, and no full-size load starts.
            imageView.loadOriginImg(
                owner,
                (uri as ImageDetailItem).thumbUrl,
                resourceReady = { iv, bitmap ->
                    onThumbReady(uri as ImageDetailItem, iv, bitmap, progressBar)
                },
                loadFailed = {
                    progressBar?.gone()
                    imageView.inVisible()
                    errorView?.visible()
                }
            )
        }

        override fun getImageFile(context: Context, uri: Any): File? {

            return null
        }
    }
}

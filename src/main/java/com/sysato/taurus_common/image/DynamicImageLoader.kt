/*
 * Sizes and loads a feed image by its aspect ratio and opens a full-screen viewer for a media
 * list. displaySingleThumb turns width and height into a ratio, and handleSingleImg picks a box
 * for it. Most cases go through loadCommonImage, while very tall images go through loadBigImage,
 * which crops them from the top. displayImageDetail builds the viewer with the inner ImageLoader,
 * which shows each thumbnail, loads the original 500 ms later and then lets a long press pass the
 * bitmap to the downloader; stop() halts that downloader.
 */
package com.sysato.taurus_common.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import unnamed.AppContext
import unnamed.AppLog
import unnamed.AppManager
import unnamed.DensityUtils
import unnamed.GlideImageLoader
import unnamed.PopupImageLoader
import unnamed.LoadTrackingListener
import unnamed.SrcViewUpdateListener
import unnamed.gone
import unnamed.inVisible
import unnamed.visible
import java.io.File

class DynamicImageLoader {
    /**
     * Created lazily, so calling stop() before any long press creates it just to stop it.
     */
    private val imageDownloader: ImageDownloader by lazy {
        ImageDownloader()
    }

    /**
     * proportion is width divided by height, and the box sizes are fixed dp values. Traced: 1.5
     * gives 260x173dp (260/1.5, truncated), 0.75 gives 195x260dp, 1 gives 195x195dp, 3 gives
     * 260x117dp and 0.3 gives 117x260dp.
     */
    private fun handleSingleImg(imageView: ImageView, url: String?, proportion: Float) {
        val layoutParams = imageView.layoutParams
        val screenWidth = DensityUtils.dp2px(AppContext.context, 260)
        val screenHeight = DensityUtils.dp2px(AppContext.context, 195)
        val maxWidth = DensityUtils.dp2px(AppContext.context, 260)
        val maxHeight = DensityUtils.dp2px(AppContext.context, 117)
        if (proportion >= 2.174f) {
            // 特宽场景
            layoutParams.width = maxWidth
            layoutParams.height = maxHeight
            loadCommonImage(imageView, url, layoutParams)
            return
        } else if (proportion <= 0.46f) {
            // 特长场景
            layoutParams.width = maxHeight
            layoutParams.height = maxWidth
            // In the tall case Glide is asked for 117dp wide by 260dp high, the same box as the
            // layout.
            loadBigImage(imageView, url, maxHeight, maxWidth, layoutParams)
        } else if (proportion > 1) {
            layoutParams.width = screenWidth
            layoutParams.height = (screenWidth / proportion).toInt()
            loadCommonImage(imageView, url, layoutParams)
        } else if (proportion == 1f) {
            layoutParams.width = screenHeight
            layoutParams.height = screenHeight
            loadCommonImage(imageView, url, layoutParams)
        } else {
            layoutParams.width = (screenWidth * proportion).toInt()
            layoutParams.height = screenWidth
            loadCommonImage(imageView, url, layoutParams)
        }
    }

    /**
     * Glide decodes to the requested size and the bitmap is then checked against a 9:20 limit. For
     * example, 900x3000 exceeds 900*20/9 = 2000 and is cut to 900x2000 from row 0, while 900x1800
     * is shown whole.
     */
    private fun loadBigImage(imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int, layoutParams: ViewGroup.LayoutParams) {
        imageView.layoutParams = layoutParams
        loadOriginImg(
            imageView = imageView,
            url = url,
            width = maxWidth,
            height = maxHeight,
            onBitmapReady = { imageView, resource ->
                // Crop bitmaps taller than 9:20 from the top
                if ((resource.width / 9f * 20f).toInt() >= resource.height) {
                    imageView.setImageBitmap(resource)
                } else {
                    val croppedBitmap = Bitmap.createBitmap(
                        resource,
                        0,
                        0,
                        resource.width,
                        (resource.width / 9f * 20f).toInt(),
                        null,
                        false
                    )
                    imageView.setImageBitmap(croppedBitmap)
                }
            }
        )
    }

    private fun loadCommonImage(imageView: ImageView, url: String?, layoutParams: ViewGroup.LayoutParams) {
        imageView.layoutParams = layoutParams
        GlideImageLoader.loadDefault(
            imageView,
            url,
            0,
            R.drawable.bg_e6e7ec
        )
    }

    /**
     * Int.MIN_VALUE is Glide's original-size marker for CustomTarget. Nothing is displayed unless
     * onBitmapReady does it, because the target sets no bitmap by itself.
     */
    private fun loadOriginImg(
        imageView: ImageView,
        url: String?,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE,
        onBitmapReady: ((imageView: ImageView, resource: Bitmap) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // A null url is tracked as an empty string, while Glide still receives null and reports a
        // failure through onLoadFailed.
        val requestListener = LoadTrackingListener<Bitmap>(url ?: "", null)
        Glide.with(imageView.context)
            .asBitmap()
            .dontTransform()
            .load(url)
            .addListener(requestListener)
            .placeholder(R.drawable.bg_e6e7ec)
            .into(object : CustomTarget<Bitmap>(width, height) {

                // Glide may recycle the bitmap once the load is cleared, so the view falls back to
                // the placeholder instead of keeping a reference to it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    AppLog.info("onLoadCleared")
                    imageView.setImageResource(R.drawable.bg_e6e7ec)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    onError?.invoke()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onBitmapReady?.invoke(imageView, resource)
                }
            })
        requestListener.recordStart()
    }

    /**
     * Nothing is shown when there is no current activity. Each element of medias must be an
     * ImageDetailItem, because ImageLoader casts every uri to that type.
     */
    fun displayImageDetail(
        imageView: ImageView,
        medias: List<ImageDetailItem>,
        position: Int = 0,
        viewProvider: ((Int) -> ImageView?)? = null,
    ) {
        AppManager.getAppManager().currentActivity()?.let {
            val popupView = CustomImageViewerPopupView.create(
                context = it,
                srcView = imageView,
                currentPosition = position,
                srcViewUpdateListener = SrcViewUpdateListener { popupView, position ->
                    if (medias.size > 1 && viewProvider != null) {
                        // The source view is swapped only for multi-image lists that have a
                        // provider; a null result leaves the previous source view in place.
                        viewProvider.invoke(position)?.let { view ->
                            popupView.updateSrcView(view)
                        }
                    }
                },
                imageLoader = ImageLoader(),
                urls = medias
            )
            popupView.show()
        }
    }

    fun displaySingleThumb(
        imageView: ImageView,
        media: DynamicInfo.Media,
        ) {
        val mediaWidth = media.width
        val mediaHeight = media.high
        // A missing or zero dimension makes the image a square (ratio 1f), which also avoids
        // dividing by zero.
        if (mediaWidth == null || mediaWidth == 0L || mediaHeight == null || mediaHeight == 0L) {
            handleSingleImg(imageView, media.getThumbUrl(), 1f)
            return
        }
        // Despite its name this is the width/height ratio, for example 1200/800 = 1.5.
        val newWidth = mediaWidth.toFloat() / mediaHeight.toFloat()
        handleSingleImg(imageView, media.getThumbUrl(), newWidth)
    }

    fun stop() {
        imageDownloader.stop()
    }

    /**
     * This is an inner class so it can reach loadOriginImg and the outer imageDownloader.
     */
    inner class ImageLoader : PopupImageLoader {
        override fun loadImage(
            position: Int,
            uri: Any,
            imageView: ImageView,
            progressBar: ProgressBar?,
            errorView: ImageView?
        ) {
            // Show the thumbnail first, then replace it with the original image
            loadOriginImg(imageView, (uri as ImageDetailItem).thumbUrl, Int.MIN_VALUE, Int.MIN_VALUE, { iv, resource ->
                iv.setImageBitmap(resource)
                // The thumbnail is now visible. The view stays disabled and the progress bar stays
                // shown until the original load succeeds or fails.
                progressBar?.visible()
                imageView.isEnabled = false
                // The original is requested 500 ms after the thumbnail arrives, into the same
                // ImageView.
                CoroutinesUtils.runOnUiThreadDelay(delayTime = 500) {
                    // If the original fails, the thumbnail stays on screen and the view is
                    // re-enabled. The long-press save is only wired when the original succeeds, so
                    // a thumbnail is never handed to the downloader.
                    loadOriginImg(
                        imageView,
                        uri.url,
                        Int.MIN_VALUE,
                        Int.MIN_VALUE,
                        { iv2, resource ->
                            iv2.setImageBitmap(resource)
                            imageView.isEnabled = true
                            progressBar?.gone()
                            // The long press saves the full-size bitmap from this load and
                            // consumes the event.
                            imageView.setOnLongClickListener {
                                imageDownloader.start(resource)
                                return@setOnLongClickListener true
                            }
                        },
                        onError = {
                            imageView.isEnabled = true
                            progressBar?.gone()
                        }
                    )
                }
            }, onError = {
                progressBar?.gone()
                imageView.inVisible()
                errorView?.visible()
            })
        }

        override fun getImageFile(
            context: Context,
            uri: Any
        ): File? {
            return null
        }
    }
}

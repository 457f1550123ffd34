/*
 * Wraps Glide to load images into ImageViews or custom targets, building RequestOptions for
 * caching, placeholders and circle or rounded crops. getBitmap, loadBitmap, loadIntoCustomTarget
 * and loadImage with a String model attach a LoadTrackingListener, and each calls recordStart
 * right after into. ImageLoadListener changes the view's scale type when a load succeeds, or when
 * it fails with one specific error placeholder. The top-level functions and ImageView extensions
 * at the end forward to loadDefault and loadCircle.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.IntegerRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.sysato.taurus_common.R
import java.io.File

object GlideImageLoader {

    /**
     * 设置资源id(drawable)
     */
    @JvmStatic
     fun getBitmap(context: Context, url: String?, @IntegerRes placeHolder: Int = -1, @IntegerRes errorHolder: Int = -1, target: CustomTarget<Bitmap>) {
        // skipMemoryCacheOf(false) keeps memory caching on, and AUTOMATIC lets Glide choose the
        // disk strategy by data source.
        var options = RequestOptions
                .skipMemoryCacheOf(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // Resource ids are applied only when positive, so the -1 default means no placeholder or
        // error drawable.
        if (placeHolder > 0) {
            options = options.placeholder(placeHolder)
        }
        if (errorHolder > 0) {
            options = options.error(errorHolder)
        }
        // This tracking listener has no inner listener, and the url passed to load below is the
        // original nullable value.
        val gg = LoadTrackingListener<Bitmap>(url ?: "", null)
        // The fixed placeholder is set before apply(options), so a positive placeholder argument
        // replaces it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .addListener(gg)
                .placeholder(R.drawable.bg_e6e7ec)
                .apply(options)
                .into(target)
        gg.recordStart()
    }

    /**
     * 设置资源id(drawable)
     */
    @JvmStatic
    fun loadCircle(view: ImageView?, model: Any?, @IntegerRes placeHolder: Int = -1, @IntegerRes errorHolder: Int = -1) {
        // Only the circle crop is used; radius stays 0, so no rounded corners are added.
        loadDefault(view, model, placeHolder, errorHolder, circle = true)
    }

    @JvmStatic
    fun loadDefault(view: ImageView?, model: Any?, @IntegerRes placeHolder: Int = -1, @IntegerRes errorHolder: Int = -1, radius: Float = 0f, circle: Boolean = false, scaleType: ImageView.ScaleType? = null) {
        loadImage(view, model, placeHolder, errorHolder, radius, circle, scaleType)
    }

    /**
     * 圆角：radius
     * 圆形：circle => true isCircle
     */
    private fun loadImage(view: ImageView?, model: Any?, @IntegerRes placeHolder: Int, @IntegerRes errorHolder: Int, radius: Float, circle: Boolean, scaleType: ImageView.ScaleType?) {
        // A null view or context ends the call without starting a load.
        if (view == null) {
            return
        }
        var context = view.context
        context ?: return
        // Uri, Int resource and File models skip both the memory and disk caches, so they reload
        // every time; every other model, String URLs included, uses the memory cache and automatic
        // disk caching.
        var options = if (model is Uri || model is Int || model is File) {
            RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        } else {
            RequestOptions.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        }
        if (circle) {
            options = options.transform(CircleCrop())
        }
        if (placeHolder > 0) {
            options = options.placeholder(placeHolder) as RequestOptions
        }
        if (errorHolder > 0) {
            options = options.error(errorHolder) as RequestOptions
        }
        // transform replaces the earlier CircleCrop, so with both circle and radius set the result
        // is center-cropped with rounded corners; radius is in dp and converted to px.
        if (radius > 0f) {
            options = options.transform(CenterCrop(), RoundedCorners(DisplayUtils.dp2px(context, radius)))
        }
        // Exceptions from building or starting the request are printed and swallowed, not thrown
        // to the caller.
        try {
            // A String model gets a LoadTrackingListener wrapping the ImageLoadListener; any other
            // model gets the ImageLoadListener alone.
            val requestListener = getRequestListener<Drawable>(view, model, errorHolder, scaleType)
            Glide.with(context).load(model)
                    .addListener(requestListener)
                    .apply(options).into(view)
            // Only String models get a LoadTrackingListener, so only those have a start time
            // recorded.
            if (requestListener is LoadTrackingListener<*>) {
                (requestListener as LoadTrackingListener<*>).recordStart()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 横向排列显示圆形头像列表
     */
    @JvmStatic
    fun showImageList(context: Context?, layout: LinearLayout?, urls: List<String>, width: Int, ratio: Int) {
        // Returns without touching the layout on a null context or layout, an empty list or a
        // non-positive width.
        if (context == null || layout == null || CollectionUtils.isEmpty(urls) || width <= 0) {
            return
        }
        // width and ratio are dp values: width gives both sides of each square view and ratio
        // gives its end margin.
        val size = DisplayUtils.dp2px(context, width)
        val marginEnd = DisplayUtils.dp2px(context, ratio)
        // One LayoutParams instance is shared by every view added below.
        val layoutParams = LinearLayout.LayoutParams(size, size)
        layoutParams.setMargins(0, 0, marginEnd, 0)
        // Each URL gets a new circular ImageView appended in list order; existing children are not
        // removed, so calling this again adds more views.
        urls.forEach {
            ImageView(context).apply {
                loadDefault(this, it, circle = true)
                layout.addView(this, layoutParams)
            }
        }
        layout.visibility = View.VISIBLE
    }

    /**
     * Adjusts the target view's scale type on load events without consuming them.
     */
    private class ImageLoadListener<T : Any>(private val imageView: ImageView,
                                          @IntegerRes
                                          private val errorHolder: Int,
                                          private val scaleType: ImageView.ScaleType?) : RequestListener<T> {

        override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource:
        DataSource, isFirstResource: Boolean): Boolean {
            try {
                scaleType?.let {
                    imageView.scaleType = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning false lets Glide go on and deliver the resource to the target.
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
            try {
                // Only this error placeholder switches the view to CENTER, so it is shown
                // unscaled; any other error drawable keeps the current scale type.
                if (errorHolder == R.mipmap
                                .icon_img_error_place_holder) {
                    imageView.scaleType = ImageView.ScaleType.CENTER
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Returning false lets Glide show the error drawable as usual.
            return false
        }

    }

    /**
     * Plain listener for non-String models; String models get it wrapped in a
     * LoadTrackingListener keyed by that string.
     */
    private fun <T : Any> getRequestListener(imageView: ImageView, model: Any?, @IntegerRes
    errorHolder: Int, scaleType: ImageView.ScaleType?): RequestListener<T> {
        // Built for every call; for String models it becomes the inner listener of the wrapper.
        val imageLoadListener = ImageLoadListener<T>(imageView, errorHolder, scaleType)
        return if (model is String) {
            getRequestListenerWrapper<T>(model, imageLoadListener)
        } else {
            imageLoadListener
        }
    }

    private fun <T : Any> getRequestListenerWrapper(
            url: String, listener: RequestListener<T>?,
            needReportSuccess: Boolean = true
    ): LoadTrackingListener<T> {
        // needReportSuccess is passed through unchanged; callers that omit it get true.
        return LoadTrackingListener(url, listener, needReportSuccess)
    }

    @JvmStatic
    fun loadBase64ToBitmap(context: Context?, base64Url: String?, customTarget: CustomTarget<Bitmap>) {
        // Decoded data is neither memory- nor disk-cached, and no animation or transformation is
        // applied.
        val options = RequestOptions
                .skipMemoryCacheOf(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .dontTransform()
        // A null context throws here, and no listener is attached, so this load is not tracked.
        Glide.with(context!!)
                .asBitmap()
                .load(Base64Utils.decode(base64Url))
                .apply(options)
                .into(customTarget)
    }

    @JvmStatic
    fun loadBitmap(context: Context?, url: String, customTarget: CustomTarget<Bitmap>, cacheEnabled: Boolean, needReportSuccess: Boolean) {
        // cacheEnabled chooses between full memory and disk caching (ALL) and no caching at all.
        val options = if (cacheEnabled) {
            RequestOptions
                    .skipMemoryCacheOf(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .dontTransform()
        } else {
            RequestOptions
                    .skipMemoryCacheOf(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .dontTransform()
        }

        val requestListenerWrapper = getRequestListenerWrapper<Bitmap>(url, null, needReportSuccess)
        // A null context throws before any request is made; the url is wrapped in a GlideUrl.
        Glide.with(context!!)
                .asBitmap()
                .load(GlideUrl(url))
                .addListener(requestListenerWrapper)
                .apply(options)
                .into(customTarget)
        requestListenerWrapper.recordStart()
    }


    /**
     * Not JvmStatic, so Java callers reach it through INSTANCE; file loads skip all caching and
     * are not tracked.
     */
    fun loadFileToBitmap(context: Context?, file: File?, customTarget: CustomTarget<Bitmap>) {
        val options = RequestOptions
                .skipMemoryCacheOf(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .dontTransform()

        Glide.with(context!!)
                .asBitmap()
                .load(file)
                .apply(options)
                .into(customTarget)
    }

    fun loadIntoCustomTarget(context: Context?, url: String?, customTarget: CustomTarget<Drawable>) {
        // A null url returns before the context is used, so a null context is not reached in that
        // case.
        if (url == null) {
            return
        }
        // Memory caching is on, and the disk strategy is left at Glide's default.
        val options = RequestOptions.skipMemoryCacheOf(false)
                .dontAnimate()
                .dontTransform()
        // needReportSuccess is left at its default of true.
        val gg = getRequestListenerWrapper<Drawable>(url, null)
        Glide.with(context!!).load(url).addListener(gg).apply(options).into(customTarget)
        gg.recordStart()
    }

}

/**
 * [GlideImageLoader.loadDefault] as a top-level function and as an ImageView extension.
 */
@JvmName("loadDefaultInto")
fun loadDefault(view: ImageView?, model: Any?, @IntegerRes placeHolder: Int = -1, @IntegerRes errorHolder: Int = -1, radius: Float = 0f, circle: Boolean = false, scaleType: ImageView.ScaleType? = null) {
    // JvmName is needed because this function and the extension below would otherwise have the
    // same JVM signature.
    GlideImageLoader.loadDefault(view, model, placeHolder, errorHolder, radius, circle, scaleType)
}

/**
 * The nullable receiver becomes the first parameter on the JVM, so a null ImageView reaches
 * loadImage and is ignored there.
 */
fun ImageView?.loadDefault(model: Any?, @IntegerRes placeHolder: Int = -1, @IntegerRes errorHolder: Int = -1, radius: Float = 0f, circle: Boolean = false, scaleType: ImageView.ScaleType? = null) {
    GlideImageLoader.loadDefault(this, model, placeHolder, errorHolder, radius, circle, scaleType)
}

/**
 * [GlideImageLoader.loadCircle] as a top-level function and as an ImageView extension.
 */
@JvmName("loadCircleInto")
fun loadCircle(view: ImageView?, model: Any?, @IntegerRes placeHolder: Int = -1, @IntegerRes errorHolder: Int = -1) {
    GlideImageLoader.loadCircle(view, model, placeHolder, errorHolder)
}

/**
 * Same shape as the loadDefault extension; the JvmName on the top-level loadCircle keeps the two
 * apart on the JVM.
 */
fun ImageView?.loadCircle(model: Any?, @IntegerRes placeHolder: Int = -1, @IntegerRes errorHolder: Int = -1) {
    GlideImageLoader.loadCircle(this, model, placeHolder, errorHolder)
}

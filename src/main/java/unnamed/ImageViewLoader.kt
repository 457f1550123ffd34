/*
 * ImageView extension functions that build Glide requests, most of them caching every stage on
 * disk with DiskCacheStrategy.ALL, optionally cropping to a circle or rounding corners, and then
 * loading into the view. Variants ending in Context take their request manager from
 * AppContext.context instead of the view's context. release clears the view's animation,
 * background and bitmap. The ImageViewLoader object re-exposes a few of these as static methods
 * for Java callers and does nothing when the view is null.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.sysato.virgo.R

/**
 * Loads a circle-cropped head image, shows errorId (ic_head_default by default) when loading
 * fails, and reports the load to a GlideLoadListener built from the from tag.
 */
fun ImageView.loadVirgoHeadImage(
    from: String,
    url: String?,
    errorId: Int = R.drawable.ic_head_default,
    options: DrawableTransitionOptions? = null
) {
    val builder = Glide.with(this.context).load(url).error(errorId)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(RequestOptions.circleCropTransform())
        .listener(GlideLoadListener<Drawable>(from))
    // A transition is set only when options are supplied; otherwise Glide's default transition
    // applies.
    if (options != null) {
        builder.transition(options)
    }
    builder.into(this)
}

fun ImageView.loadVirgoHeadImageContext(
    from: String,
    url: String?,
    errorId: Int = R.drawable.ic_head_default,
    options: DrawableTransitionOptions? = null
) {
    // Same request as loadVirgoHeadImage, but the request manager comes from AppContext.context
    // instead of this view's context.
    val builder = Glide.with(AppContext.context).load(url).error(errorId)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(RequestOptions.circleCropTransform())
        .listener(GlideLoadListener<Drawable>(from))
    if (options != null) {
        builder.transition(options)
    }
    builder.into(this)
}

/**
 * overrideSize -1 leaves the size to Glide; any other value requests a square size, e.g. 200 asks
 * for 200 by 200 pixels.
 */
fun ImageView.load(path: String, errorId: Int? = null, listener: GlideLoadListener<Drawable>? = null, overrideSize: Int = -1) {
    val builder = Glide.with(this.context)
        .load(path).dontAnimate()
        .listener(listener) //添加监听器
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    if (overrideSize != -1) builder.override(overrideSize)
    // With a null errorId no error drawable is set by this call.
    if (errorId != null) builder.error(errorId)
    builder.into(this)
}

/**
 * Same as load(path, errorId, listener, overrideSize), but the request manager comes from
 * AppContext.context instead of this view's context.
 */
fun ImageView.loadContext(path: String, errorId: Int? = null, listener: GlideLoadListener<Drawable>? = null, overrideSize: Int = -1) {
    val builder = Glide.with(AppContext.context)
        .load(path).dontAnimate()
        .listener(listener) //添加监听器
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    if (overrideSize != -1) builder.override(overrideSize)
    if (errorId != null) builder.error(errorId)
    builder.into(this)
}

/**
 * Uses Glide's default caching and animation; returns the target so a caller can track or clear
 * the request.
 */
fun ImageView.loadImage(url: String): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context)
        .load(url)
        .into(this)
}

/**
 * An Int is treated as a drawable resource id and set directly without Glide; any other model is
 * loaded with no animation and no transformation.
 */
fun ImageView.load(path: Any) {
    if (path is Int) {
        setImageResource(path)
    } else {
        Glide.with(this.context).load(path).dontAnimate()
            .dontTransform()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
    }
}

/**
 * 加载图片, 不设置缓存策略
 */
fun ImageView.loadWithoutCache(path: Any) {
    Glide.with(this.context)
        .load(path)
        .dontAnimate()
        .into(this)
}

/**
 * Shows placePic while loading and errorId on failure; no transformation is applied to the image.
 */
fun ImageView.loadRoundCorners(path: String, placePic: Drawable, errorId: Int) {
    Glide.with(this.context).load(path).dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(placePic)
        .error(errorId)
        .into(this)
}

/**
 * optionalTransform applies RoundedCorners(radius) only to resource types it can handle and skips
 * the others instead of failing; radius is in pixels.
 */
fun ImageView.loadRoundCorners(path: Any, radius: Int) {
    Glide.with(this.context).load(path).dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(RequestOptions().optionalTransform(RoundedCorners(radius)))
        .into(this)
}

fun ImageView.loadRoundCorners(path: Any, radius: Int, placeholderId: Int, errorId: Int) {
    Glide.with(this.context).load(path).dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(RequestOptions().optionalTransform(RoundedCorners(radius)))
        .placeholder(placeholderId)
        .error(errorId)
        .into(this)
}

/**
 * Same rounding as loadRoundCorners(path, radius), plus an error drawable and an optional load
 * listener.
 */
fun ImageView.loadRoundCorners(path: Any, radius: Int, errorId: Int, listener: GlideLoadListener<Drawable>? = null) {
    Glide.with(this.context).load(path).dontAnimate()
        .listener(listener)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(RequestOptions().optionalTransform(RoundedCorners(radius)))
        .error(errorId)
        .into(this)
}

fun ImageView.load(path: String, placeholderId: Int, errorId: Int) {
    Glide.with(this.context).load(path).dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(placeholderId)
        .error(errorId)
        .into(this)
}

/**
 * The Float radius is truncated, so 12.9f rounds corners by 12 pixels.
 */
fun ImageView.load(path: String, placeholder: Int, radius: Float) {
    Glide.with(this.context).load(path).dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(RequestOptions().optionalTransform(RoundedCorners(radius.toInt())))
        .placeholder(placeholder)
        .into(this)
}

/**
 * round rounds the image corners by that many pixels; with placeholderRound the placeholder is
 * shown cropped to a circle.
 */
fun ImageView.load(path: String?, placeholder: Int? = null, round: Float = 0f, placeholderRound: Boolean = false) {
    val builder = Glide.with(this.context).load(path).dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    // round is truncated to whole pixels, e.g. 8.7f gives a radius of 8.
    if (round > 0f) builder.apply(RequestOptions().optionalTransform(RoundedCorners(round.toInt())))
    if (placeholder != null) {
        if (placeholderRound) {
            // The circle-cropped placeholder is loaded as a separate thumbnail request and shows
            // until the main image replaces it; the main image is not circle-cropped by this
            // branch.
            builder.thumbnail(Glide.with(this.context).load(placeholder).apply(RequestOptions.circleCropTransform()))
        } else {
            builder.placeholder(placeholder)
        }
    }
    builder.into(this)
}

fun ImageView.release() {
    this.clearAnimation()
    this.background = null
    this.setImageBitmap(null)
}

/**
 * The image loads for callers that name the file and pass the view first,
 * e.g. ImageViewLoader.loadImage(imageView, url).
 */
object ImageViewLoader {

    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String) {
        imageView?.loadImage(url)
    }

    @JvmStatic
    fun load(imageView: ImageView?, path: String) {
        imageView?.load(path)
    }

    @JvmStatic
    fun loadRoundCorners(imageView: ImageView?, path: Any, radius: Int) {
        imageView?.loadRoundCorners(path, radius)
    }

    @JvmStatic
    @JvmOverloads
    fun loadVirgoHeadImage(
        imageView: ImageView?,
        from: String,
        url: String?,
        errorId: Int = R.drawable.ic_head_default,
        options: DrawableTransitionOptions? = null
    ) {
        imageView?.loadVirgoHeadImage(from, url, errorId, options)
    }

    @JvmStatic
    fun release(imageView: ImageView?) {
        imageView?.release()
    }
}

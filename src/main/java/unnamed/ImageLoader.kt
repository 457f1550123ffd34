/*
 * A static facade that hands every call to GlideImageLoader.loadDefault or loadCircle, adding no
 * logic of its own. The @JvmStatic and @JvmOverloads annotations let Java call
 * ImageLoader.loadDefault(view, model) directly and drop any trailing defaults. The show* methods
 * each fix the model's source type (File, resource id, Uri or any object) and pass all seven
 * values through by position.
 */
package unnamed

import android.net.Uri
import android.widget.ImageView
import java.io.File

/**
 * 加载图片
 */
object ImageLoader {

    /** Same as [GlideImageLoader.loadDefault]; callers reach it through ImageLoader too. */
    @JvmStatic
    @JvmOverloads
    fun loadDefault(view: ImageView?, model: Any?, placeHolder: Int = -1, errorHolder: Int = -1, radius: Float = 0f, circle: Boolean = false, scaleType: ImageView.ScaleType? = null) =
        GlideImageLoader.loadDefault(view, model, placeHolder, errorHolder, radius, circle, scaleType)

    /** Same as [GlideImageLoader.loadCircle]. */
    @JvmStatic
    @JvmOverloads
    fun loadCircle(view: ImageView?, model: Any?, placeHolder: Int = -1, errorHolder: Int = -1) =
        GlideImageLoader.loadCircle(view, model, placeHolder, errorHolder)

    //加载本地图片
    @JvmStatic
    fun showImgFile(
        imageView: ImageView,
        file: File,
        width: Int,
        height: Int,
        cornerRadius:  Float,
        isCircle: Boolean,
        scaleType: ImageView.ScaleType
    ) {
        // The File itself is the Glide model, and the other arguments keep their order.
        GlideImageLoader.loadDefault(imageView, file, width, height, cornerRadius, isCircle, scaleType)
    }

    //加载本地图片
    @JvmStatic
    fun showImgRes(
        imageView: ImageView,
        id: Int,
        width: Int,
        height: Int,
        cornerRadius:  Float,
        isCircle: Boolean,
        scaleType: ImageView.ScaleType?
    ) {
        // Unlike showImgFile and showImgUri, this one accepts a null scaleType, as showImgUrl
        // does.
        GlideImageLoader.loadDefault(imageView, id, width, height, cornerRadius, isCircle, scaleType)
    }

    /**
     * Loads from a content or file Uri, forwarding in the same way as showImgFile, with a non-null
     * scaleType.
     */
    @JvmStatic
    fun showImgUri(
        imageView: ImageView,
        url: Uri,
        width: Int,
        height: Int,
        cornerRadius:  Float,
        isCircle: Boolean,
        scaleType: ImageView.ScaleType
    ) {
        GlideImageLoader.loadDefault(imageView, url, width, height, cornerRadius, isCircle, scaleType)
    }

    //加载图片
    @JvmStatic
    fun showImgUrl(
        imageView: ImageView,
        url: Any?,
        width: Int,
        height: Int,
        cornerRadius:  Float,
        isCircle: Boolean,
        scaleType: ImageView.ScaleType?
    ) {
        // url is Any?, so any model object, or null before a binding has data, is passed through
        // unchanged; the overloads above fix the source type.
        GlideImageLoader.loadDefault(imageView, url, width, height, cornerRadius, isCircle, scaleType)
    }
}

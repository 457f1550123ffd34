/*
 * Offers app-wide Android resource lookups as static calls, each one answered from
 * AppContext.context. The Resources object is taken from that context once, on first use, and then
 * reused. Colors and drawables go through ContextCompat with the context itself instead.
 * @JvmStatic lets Java callers invoke every member without going through INSTANCE.
 */
package com.sysato.taurus_base.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import unnamed.AppContext

object ResourcesUtil {

    /**
     * Resolved on first access under the lazy delegate's default lock, so AppContext.context must
     * already be set by the time any lookup runs.
     */
    private val resourcesLazy by lazy { AppContext.context.resources }

    @JvmStatic
    val resources: Resources get() = resourcesLazy

    @JvmStatic
    fun getBitmap(id: Int): Bitmap {
        return BitmapFactory.decodeResource(resources, id)
    }

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(AppContext.context, id)
    }

    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float {
        return resources.getDimension(id)
    }

    @JvmStatic
    @Px
    fun getDimensionPixelOffset(@DimenRes id: Int): Int {
        // Truncates the pixel value, so 10.6px gives 10 and 0.3px gives 0.
        return resources.getDimensionPixelOffset(id)
    }

    @JvmStatic
    @Px
    fun getDimensionPixelSize(@DimenRes id: Int): Int {
        // Rounds instead, and keeps any non-zero size at least one pixel: 10.6px gives 11, and
        // 0.3px gives 1.
        return resources.getDimensionPixelSize(id)
    }

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(AppContext.context, id)
    }

    @JvmStatic
    fun getInterger(@IntegerRes id: Int): Int {
        return resources.getInteger(id)
    }

    @JvmStatic
    fun getString(@StringRes id: Int): String {
        return resources.getString(id)
    }

    @JvmStatic
    fun getStringArray(@ArrayRes id: Int): Array<String> {
        return resources.getStringArray(id)
    }

    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        // The format args are spread into the resource's format string, while the one-argument
        // getString above returns the template unformatted.
        return resources.getString(resId, *formatArgs)
    }
}

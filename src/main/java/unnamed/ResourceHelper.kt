/*
 * Gives short resource lookups by id, each delegating to ResourcesUtil, with getContext taken from
 * AppContext. The ResourceHelper object repeats a subset with JvmStatic so Java code can call them
 * as static methods on that class.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import com.sysato.taurus_base.utils.ResourcesUtil

fun getColor(@ColorRes id:Int):Int{
  return ResourcesUtil.getColor(id)
}

fun getContext(): android.content.Context = AppContext.getContext()

fun getDimension(@DimenRes id:Int):Float{
    return ResourcesUtil.getDimension(id)
}

fun getDimensionPixelOffset(@DimenRes id:Int):Int{
    return ResourcesUtil.getDimensionPixelOffset(id)
}

fun getDimensionPixelSize(@DimenRes id:Int):Int{
    return ResourcesUtil.getDimensionPixelSize(id)
}

fun getDrawable(@DrawableRes id:Int):Drawable{
    // The !! makes a missing drawable throw NullPointerException here instead of returning null to
    // callers.
    return ResourcesUtil.getDrawable(id)!!
}

fun getInteger(@IntegerRes id:Int):Int{
    return ResourcesUtil.getInterger(id)
}

/**
 * res string
 */
fun getString(@StringRes id: Int): String {
    return ResourcesUtil.getString(id)
}

/**
 * res string array
*/
fun getStringArray(@ArrayRes id: Int): Array<String> {
    return ResourcesUtil.getStringArray(id)
}

/**
 * The spread operator passes the format arguments on as separate values rather than as one array.
 */
fun getString(@StringRes resId:Int,vararg  formatArgs: Any):String{
    return ResourcesUtil.getString(resId, *formatArgs)
}

/**
 * The same resource getters for callers that name the file, e.g. ResourceHelper.getString(id).
 */
object ResourceHelper {

    @JvmStatic
    fun getString(@StringRes id: Int): String = ResourcesUtil.getString(id)

    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        ResourcesUtil.getString(resId, *formatArgs)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ResourcesUtil.getColor(id)

    /**
     * Goes through the top-level getDrawable, so it keeps the same non-null check and throws the
     * same way.
     */
    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable = unnamed.getDrawable(id)

    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float = ResourcesUtil.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = ResourcesUtil.getDimensionPixelSize(id)
}

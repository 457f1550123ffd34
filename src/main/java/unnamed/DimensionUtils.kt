/*
 * Converts dp and sp values to pixels using the display metrics from the global app context. Int
 * and Float receivers get extension properties, and the object adds static wrappers for Java
 * callers.
 */
package unnamed

import android.util.TypedValue

/**
 * toInt truncates toward zero, so at density 1.5 one dp gives 1.5 and then 1; use dpF to keep the
 * fraction.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), AppContext.getContext().getResources().displayMetrics).toInt()

val Int.dpF: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), AppContext.getContext().getResources().displayMetrics)

/**
 * SP units also apply the user's font scale from the same display metrics.
 */
val Int.sp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), AppContext.getContext().getResources().displayMetrics).toInt()

val Int.spF: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), AppContext.getContext().getResources().displayMetrics)

val Float.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, AppContext.getContext().getResources().displayMetrics).toInt()

val Float.dpF: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, AppContext.getContext().getResources().displayMetrics)

val Float.sp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, AppContext.getContext().getResources().displayMetrics).toInt()

val Float.spF: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, AppContext.getContext().getResources().displayMetrics)

/**
 * dp to px as a plain function, e.g. getDp(16).
 */
@JvmName("dpToPx")
fun getDp(value: Int): Int = value.dp

/**
 * The dp conversions for callers that name the file, e.g. DimensionUtils.getDp(12).
 */
object DimensionUtils {

    /**
     * The overloads differ only in parameter type, and JvmStatic lets Java call
     * DimensionUtils.getDp without going through INSTANCE.
     */
    @JvmStatic
    fun getDp(value: Int): Int = value.dp

    @JvmStatic
    fun getDp(value: Float): Int = value.dp

    @JvmStatic
    fun getDpF(value: Int): Float = value.dpF

    @JvmStatic
    fun getDpF(value: Float): Float = value.dpF
}

/*
 * Kotlin extension helpers for Android views, nullable values, lists and activities. They cover
 * visibility setters, null and boolean checks that run a lambda, bounds-checked list access that
 * yields null or an empty string instead of throwing, a timing log and rounded backgrounds.
 */
package unnamed

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import android.view.View

/**
 * Writes visibility only when it differs, and returns the view so calls can be chained.
 */
fun View.gone() = apply { if (visibility != View.GONE) visibility = View.GONE }

fun View.visible() = apply { if (visibility != View.VISIBLE) visibility = View.VISIBLE }

fun View.inVisible() = apply { if (visibility != View.INVISIBLE) visibility = View.INVISIBLE }

fun gone(vararg views: View) = views.forEach { it.gone() }

fun visible(vararg views: View) = views.forEach { it.visible() }

fun inVisible(vararg views: View) = views.forEach { it.inVisible() }

fun <T : Any?> T?.isNull(nullOp: () -> Unit): T? {
    return this.apply { if (this == null) nullOp() }
}

/**
 * Runs operation only when the receiver is null, and returns its result without storing it
 * anywhere.
 */
fun <T> T?.instance(operation: () -> T): T = this ?: operation()

inline fun <T : Any?> T?.isNull(nullOp: () -> Unit, notNullOp: (T & Any) -> Unit): T? {
    return if (this == null) {
        nullOp()
        this
    } else {
        notNullOp(this)
        this
    }
}

/**
 * Calls operation only for an index from 0 to size minus 1 whose element is not null; otherwise
 * does nothing.
 */
inline fun <T> List<T>?.getSafe(position: Int, operation: (T) -> Unit) {
    if (this != null && this.size > position && position >= 0)
        this[position]?.apply {
            operation(this)
        }
}

/**
 * Gives an empty string for a null list, an index out of range or a null element; for example,
 * index 2 of a two-element list gives an empty string.
 */
fun List<String>?.getSafe(position: Int): String {
    return if (this != null && this.size > position && position >= 0) this[position] ?: "" else ""
}

fun <T> List<T>?.getSafeOrNull(position: Int): T? {
    return if (this != null && this.size > position && position >= 0) this[position] else null
}

/**
 * The element at position, or null; the String list form above stays the one chosen for strings.
 */
@JvmName("getSafeElement")
fun <T> List<T>?.getSafe(position: Int): T? = getSafeOrNull(position)

fun Any?.isNotNull(): Boolean {
    return this != null
}

@JvmName("isNotNullOf")
fun isNotNull(value: Any?): Boolean = value != null

val Any?.isNotNull: Boolean
    @JvmName("isNotNullValue") get() = this != null

/**
 * Runs operation for both false and null; only true skips it.
 */
fun Boolean?.isFalse(operation: () -> Unit) {
    if (this != true)
        operation()
}

fun Boolean?.isTrue(operation: () -> Unit) {
    if (this == true)
        operation()
}

/**
 * Treats a finishing or destroyed Activity like null, so operation only ever gets a live one.
 */
fun Activity?.isNotNull(operation: (Activity) -> Unit) {
    if (this != null && !this.isDestroyed && !this.isFinishing)
        operation(this)
}

fun Activity?.isNull(operation: () -> Unit) {
    if (this == null || this.isDestroyed || this.isFinishing)
        operation()
}

fun Any?.isNull(): Boolean {
    return this == null
}

@JvmName("isNullValue")
fun isNull(obj: Any?): Boolean {
    return obj == null
}

fun Activity.runOnNotFinished(operation: () -> Unit) {
    if (!this.isFinishing && !this.isDestroyed) {
        operation()
    }
}

/**
 * Logs how many milliseconds operation took by the elapsed-realtime clock; if operation throws,
 * nothing is logged.
 */
inline fun logDuration(operation: () -> Unit) {
    val before = SystemClock.elapsedRealtime()
    operation()
    Log.i("AppLogUtil", "logDuration: ${SystemClock.elapsedRealtime() - before}")
}

/**
 * The element at position, or null for a null list or an index out of range.
 */
fun <T> List<T>?.safeGet(position: Int): T? = getSafeOrNull(position)

fun <T> List<T>?.getSafe_2(position: Int): T? = getSafeOrNull(position)

/**
 * A rounded background filled with fillColor and outlined with strokeColor.
 */
fun View.setStrokeDrawable(strokeColor: Int, fillColor: Int, strokeWidth: Int, radius: Int) {
    // Stroke width and corner radius are in pixels, as GradientDrawable takes them.
    background = android.graphics.drawable.GradientDrawable().apply {
        setColor(fillColor)
        setStroke(strokeWidth, strokeColor)
        cornerRadius = radius.toFloat()
    }
}

/**
 * A rounded background filled with fillColor.
 */
fun View.setRoundDrawable(fillColor: Int, radius: Int) {
    background = android.graphics.drawable.GradientDrawable().apply {
        setColor(fillColor)
        cornerRadius = radius.toFloat()
    }
}

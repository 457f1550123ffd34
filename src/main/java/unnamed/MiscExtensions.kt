/*
 * Small helpers: pixel conversions through the app context, a Float open range, age from epoch
 * millis, and time and weekday adjustments.
 */
package unnamed

import android.content.Context
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import me.jessyan.autosize.utils.AutoSizeUtils

fun Number.dp2px(): Int = AutoSizeUtils.dp2px(AppContext.getContext(), this.toFloat())
/**
 * Renamed on the JVM because it would otherwise share a static signature with Number.dp2px().
 */
@JvmName("dp2pxOf")
fun dp2px(value: Number): Int = value.dp2px()
fun Context.dp2px(value: Number): Int = AutoSizeUtils.dp2px(this, value.toFloat())
fun Number.mm2px(): Int = AutoSizeUtils.mm2px(AppContext.getContext(), this.toFloat())

operator fun Float.rangeUntil(that: Float): OpenEndRange<Float> {
    return FloatRangeImpl(this, that)
}

fun Long.toAge(): Int {
    val birthday: LocalDate = Instant.ofEpochMilli(this)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    val today = LocalDate.now()
    val age = Period.between(birthday, today)
    return age.years
}

fun Long?.validTimeOrNull(): Long? = if (this == null || this <= 0L) null else this

fun Int.toMakeSenseWeekDay(): Int {
    // Maps 1 to 6 and any other n to n-2, so 1..7 become 6, 0..5.
    return if(this == 1) 6 else this - 2
}

package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The value rounded half up to size decimal places, e.g. 70.25f.keepPointOfSize(1) gives 70.3f.
 */
fun Float.keepPointOfSize(size: Int): Float =
    BigDecimal(this.toString()).setScale(size, RoundingMode.HALF_UP).toFloat()

/**
 * The value rounded half up to two decimal places.
 */
fun Float.keepPointOf2(): Float = keepPointOfSize(2)

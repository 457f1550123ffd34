package unnamed

/**
 * Retrieves the sign of the [Int] number:
 * 1 if it is positive, -1 if negative, and 0 if zero.
 */
public inline val Int.sign: Int get() = MathBase.getSign(this)

/**
 * Retrieves the sign of the [Long] number:
 * 1 if it is positive, -1 if negative, and 0 if zero.
 */
public inline val Long.sign: Int get() = MathBase.getSign(this)

/**
 * Returns the closest [Int] value to the specified [Double] value.
 */
public inline fun Double.roundToInt(): Int = MathBase.roundToInt(this)

/**
 * Returns the closest [Int] value to the specified [Float] value.
 */
public inline fun Float.roundToInt(): Int = MathBase.roundToInt(this)

/**
 * Returns the closest [Long] value to the specified [Double] value.
 */
public inline fun Double.roundToLong(): Long = MathBase.roundToLong(this)

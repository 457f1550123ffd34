package unnamed

/**
 * Keeps only body-fat readings that carry a value: a weight or metric at or below zero, or not a
 * finite number, is what a scale reports when it measured nothing, and comes back as null.
 */
object BodyFatFilter {

    fun filterAsBodyFat(value: Double): Double? {
        return if (value > 0 && !value.isNaN() && !value.isInfinite()) value else null
    }
}

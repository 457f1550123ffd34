/*
 * Holds a color matrix as a float array and compares options by array contents, so equal values
 * mean equal options and equal hashes.
 */
package unnamed

data class ColorOption(
    val matrix: FloatArray
) : CanIgnorable {
    companion object {
        /**
         * Four rows of five with 1 in each row's own column and 0 elsewhere, fifth column
         * included.
         */
        val src = ColorOption(floatArrayOf(
            1f, 0f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f, 0f,
            0f, 0f, 1f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        ))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A data class would compare the array by reference, so equality and hashing are
        // overridden to use contents.
        if (javaClass != other?.javaClass) return false

        other as ColorOption

        if (!matrix.contentEquals(other.matrix)) return false

        return true
    }

    override fun hashCode(): Int {
        return matrix.contentHashCode()
    }
}

package unnamed

object NumberStringUtils {
    /**
     * Drops the zeros after the decimal point and then a bare point, e.g. "1.50" gives "1.5" and
     * "2.0" gives "2"; text without a point is returned as it is.
     */
    @JvmStatic
    fun subZeroAndDot(value: String): String =
        if (value.contains('.')) value.trimEnd('0').trimEnd('.') else value
}

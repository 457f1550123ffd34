package unnamed

/**
 * Typed parser marker; parse still takes and returns untyped values.
 */
interface Parser2<T> : Parser3 {
    override fun parse(value: Any?): Any?
}

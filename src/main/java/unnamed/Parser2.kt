package unnamed

/**
 * Typed parser marker; parse still takes and returns untyped values.
 */
interface Parser2<T> : DataParser {
    override fun parse(value: Any?): Any?
}

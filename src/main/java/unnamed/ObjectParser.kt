package unnamed

/**
 *
 * 对象解析器
 */
interface ObjectParser<O> : Parser3 {
    /**
     * Narrows the result to O; null is an allowed result.
     */
    override fun parse(`object`: Any?): O?
}

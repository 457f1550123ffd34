package unnamed

interface ReadDataParser<O> : Parser3<Any?, O?> {
    /**
     * Narrows the return type to O?; null is a permitted result.
     */
    override fun parse(pkg: Any?): O?
}

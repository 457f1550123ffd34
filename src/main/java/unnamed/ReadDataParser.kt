/*
 * Narrows DataParser to parsers that take any input and return a nullable O.
 */
package unnamed

interface ReadDataParser<O> : DataParser<Any?, O?> {
    override fun parse(pkg: Any?): O?
}

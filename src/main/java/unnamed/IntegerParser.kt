/*
 * Int parser whose parse ignores its input and returns 0.
 */
package unnamed

class IntegerParser : ReadDataParser<Int> {
    override fun parse(input: String): Int {
        return 0
    }
}

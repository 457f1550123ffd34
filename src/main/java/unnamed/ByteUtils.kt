/*
 * Joins the strings into one byte array, one byte per char, keeping only each char's low 8 bits.
 */
package unnamed

fun stringsToBytes(strings: Array<String>): ByteArray {
    val length = strings.sumOf { it.length }
    val result = ByteArray(length)

    var offset = 0

    for (s in strings) {
        for (c in s.toCharArray()) {
            result[offset++] = c.code.toByte()
        }
    }
    return result
}

package unnamed

/**
 * Hex text of raw BLE payloads, two lower-case digits per byte.
 */
object HexUtil {
    private val DIGITS = "0123456789abcdef".toCharArray()

    @JvmStatic
    fun encodeHexString(bytes: ByteArray): String {
        val out = CharArray(bytes.size * 2)
        bytes.forEachIndexed { i, b ->
            val v = b.toInt() and 0xFF
            out[i * 2] = DIGITS[v ushr 4]
            out[i * 2 + 1] = DIGITS[v and 0x0F]
        }
        return String(out)
    }
}

/**
 * Hex text of these bytes as HexUtil writes it, with [separator] between bytes when it is given.
 */
fun ByteArray.toHex(separator: String?): String {
    if (separator == null) {
        return HexUtil.encodeHexString(this)
    }
    return joinToString(separator) { HexUtil.encodeHexString(byteArrayOf(it)) }
}

package com.sysato.taurus_common.mqtt

import java.nio.ByteOrder

/**
 * Hex text of byte arrays, used for message signatures.
 */
object HexUtils {
    private const val LOWER = "0123456789abcdef"
    private const val UPPER = "0123456789ABCDEF"

    /**
     * Two digits per byte; LITTLE_ENDIAN writes the last byte first.
     */
    @JvmStatic
    fun encode(bytes: ByteArray, upperCase: Boolean, order: ByteOrder): String {
        val digits = if (upperCase) UPPER else LOWER
        val builder = StringBuilder(bytes.size * 2)
        val indices = if (order == ByteOrder.LITTLE_ENDIAN) bytes.indices.reversed() else bytes.indices
        for (i in indices) {
            val b = bytes[i].toInt() and 0xff
            builder.append(digits[b ushr 4]).append(digits[b and 0x0f])
        }
        return builder.toString()
    }
}

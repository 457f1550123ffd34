package unnamed

/**
 * Converts a value decoded from a Flutter call (number, boolean or string) to the primitive type
 * of a bridge method parameter.
 */
object ParamConverter {
    private fun number(data: Any): Number = when (data) {
        is Number -> data
        is Boolean -> if (data) 1 else 0
        is Char -> data.code
        else -> data.toString().trim().toDouble()
    }

    fun asInt(data: Any): Int = number(data).toInt()

    fun asShort(data: Any): Short = number(data).toShort()

    fun asLong(data: Any): Long = number(data).toLong()

    fun asByte(data: Any): Byte = number(data).toByte()

    fun asFloat(data: Any): Float = number(data).toFloat()

    fun asDouble(data: Any): Double = number(data).toDouble()

    fun asBoolean(data: Any): Boolean = when (data) {
        is Boolean -> data
        is Number -> data.toInt() != 0
        else -> data.toString().toBoolean()
    }

    fun asChar(data: Any): Char = when (data) {
        is Char -> data
        is Number -> data.toInt().toChar()
        else -> data.toString().first()
    }

    fun asString(data: Any): String = data.toString()
}

fun Any.asLong(): Long = ParamConverter.asLong(this)

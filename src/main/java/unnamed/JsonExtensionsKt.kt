package unnamed

fun <T> String.fromJson(type: Class<T>): T {
    return getParser().fromJson(this,type)
}

/**
 * Serialization goes through the shared parser from getParser().
 */
fun Any.toJson(): String {
    return getParser().toJson(this)
}

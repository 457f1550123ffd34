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

/**
 * Serialization through JsonUtils.toJson2; null gives null.
 */
fun Any?.toJson2(): String? = JsonUtils.toJson2(this)

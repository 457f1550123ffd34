package unnamed

/**
 * JSON conversion, as done by [JsonSerializer].
 */
object GsonUtil {

    @JvmStatic
    fun toJson(value: Any?): String? = JsonSerializer.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = JsonSerializer.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: java.lang.reflect.Type): T? = JsonSerializer.fromJson(json, type)
}

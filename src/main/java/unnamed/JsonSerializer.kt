package unnamed

import java.lang.reflect.Type

/**
 * JSON conversion with the app's shared parser ([JsonParserHolder]); text that is missing or
 * does not parse gives null.
 */
object JsonSerializer {

    @JvmStatic
    fun toJson(value: Any?): String? = JsonParserHolder.parser.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = fromJson<T>(json, type as Type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            JsonParserHolder.parser.fromJson<T>(json, type)
        } catch (e: Exception) {
            AppLog.w("JsonSerializer", "fromJson failed: ${e.message}")
            null
        }
    }
}

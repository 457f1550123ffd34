package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's shared JSON parser.
 */
object JsonParserHolder {

    @get:JvmName("parser")
    val parser: Gson = Gson()

    @JvmStatic
    fun getParser(): Gson = parser

    /**
     * Parses a JSON object of string values; an empty string gives an empty map.
     */
    @JvmStatic
    fun getMapForJson(json: String?): HashMap<String, String> {
        if (json.isNullOrEmpty()) {
            return HashMap()
        }
        return parser.fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type) ?: HashMap()
    }
}

/**
 * The shared parser, for file-level callers such as the JSON extensions.
 */
fun getParser(): Gson = JsonParserHolder.parser

package unnamed

import com.google.gson.Gson

/**
 * The shared JSON parser of [JsonParserHolder], under the name the device code uses.
 */
object GsonHolder {

    @get:JvmName("parser")
    val parser: Gson
        get() = JsonParserHolder.parser

    @JvmStatic
    fun getParser(): Gson = parser
}

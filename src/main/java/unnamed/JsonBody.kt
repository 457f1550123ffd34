/*
 * An OkHttp request body that sends a string as JSON. The bytes are encoded once at construction,
 * so contentLength and writeTo always agree. create serializes a map with Gson.
 */
package unnamed

import com.google.gson.Gson
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

open class JsonBody(val content: String) : RequestBody() {
    /**
     * Encoded once with IoConstants.UTF8 and reused for the length and for every write.
     */
    private val bodyBytes: ByteArray
    init {
        bodyBytes = content.toByteArray(IoConstants.UTF8)
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return bodyBytes.size.toLong()
    }

    override fun contentType(): MediaType? {
        return JSON_MEDIA_TYPE
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.write(bodyBytes)
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json;charset=UTF-8".toMediaType()
        private val gson = Gson()

        @JvmStatic
        fun create(map: Map<*, *>): JsonBody {
            val json: String
            // An empty map produces an empty body rather than a serialized empty object.
            if (map.isNotEmpty()) {
                json = gson.toJson(map)
                return JsonBody(json)
            }
            return JsonBody("")

        }
    }
}

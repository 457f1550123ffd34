package unnamed

import org.json.JSONObject
import java.nio.charset.Charset

/**
 * Course name and id as recorded with the AI data; toByteArray writes them as a JSON object.
 */
class CourseInfoMessage private constructor(val name: String, val id: Long) {

    fun toByteArray(charset: Charset): ByteArray =
        JSONObject().put("name", name).put("id", id).toString().toByteArray(charset)

    class Builder {
        var name: String = ""
        var id: Long = 0L

        fun build() = CourseInfoMessage(name, id)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

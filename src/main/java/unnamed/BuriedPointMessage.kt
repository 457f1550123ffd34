package unnamed

import com.sysato.emptyailibrary.algorithm.proto.App
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * A tracking point (scene start ...) as recorded with the AI data; toByteArray writes its type
 * as a JSON object.
 */
class BuriedPointMessage private constructor(val type: App.BuriedPointType?) {

    fun toByteArray(charset: Charset): ByteArray =
        JSONObject().put("type", type?.name).toString().toByteArray(charset)

    class Builder {
        var type: App.BuriedPointType? = null

        fun build() = BuriedPointMessage(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

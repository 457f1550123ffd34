package unnamed

import com.google.gson.Gson

/**
 * A JSON request body ([JsonBody]) under the name the API services use, made from a map of
 * parameters; a null or empty map gives an empty body.
 */
class JsonRequestBody(content: String) : JsonBody(content) {

    companion object {
        private val gson = Gson()

        @JvmStatic
        fun create(params: Map<*, *>?): JsonRequestBody =
            JsonRequestBody(if (params.isNullOrEmpty()) "" else gson.toJson(params))
    }

    object JsonBodyBuilder {
        @JvmStatic
        fun create(params: Map<*, *>?): JsonRequestBody = JsonRequestBody.create(params)
    }
}

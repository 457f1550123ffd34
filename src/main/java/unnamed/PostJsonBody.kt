package unnamed

/**
 * A POST body holding the JSON form of an object, for APIs that take a whole entity.
 */
fun toPostJsonBody(value: Any): JsonRequestBody = JsonRequestBody(GsonUtil.toJson(value) ?: "")

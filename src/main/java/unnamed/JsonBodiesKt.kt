/*
 * Wraps SubDeviceInfo JSON in a request body; null JSON becomes empty.
 */
package unnamed

fun SubDeviceInfo.toPostJsonBody(): JsonRequestBody = JsonRequestBody(toJson() ?: "")

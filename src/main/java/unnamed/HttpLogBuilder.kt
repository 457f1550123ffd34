/*
 * Holds mutable settings for logging HTTP traffic: a debug switch, an optional logger, request and
 * response tags, a numeric log level, an OkHttp logging level, pretty JSON printing and extra
 * headers. Each fluent setter writes one field and returns this, so calls can be chained. The
 * public vars can also be assigned directly.
 */
package unnamed

import okhttp3.Headers
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogBuilder() {

  var isDebug = false

  var logger: HttpLogger? = null

  var tag = "LogBuilder"
  var logLevel = 3
  var requestTag = "Example-Request"
  var responseTag = "Example-Response"
  var contentLevel = HttpLoggingInterceptor.Level.BASIC
  var prettyJsonPrinting = true
  var builder: Headers.Builder? = Headers.Builder()

  /**
   * Builds a new Headers from the builder on every read, and throws if builder has been set to
   * null.
   */
  val headers: Headers
    get() = builder!!.build()

  fun addHeader(name: String, value: String): HttpLogBuilder {
    builder!![name] = value
    return this
  }

  // Picks the request tag or the response tag
  fun getTag(request: Boolean): String = if (request) requestTag else responseTag

  fun logLevel(logLevel: Int): HttpLogBuilder {
    this.logLevel = logLevel
    return this
  }

  fun loggable(loggable: Boolean): HttpLogBuilder {
    isDebug = loggable
    return this
  }

  fun logger(httpLogger: HttpLogger?): HttpLogBuilder {
    logger = httpLogger
    return this
  }

  fun prettyJsonPrinting(prettyJsonPrinting: Boolean): HttpLogBuilder {
    this.prettyJsonPrinting = prettyJsonPrinting
    return this
  }

  fun request(tag: String): HttpLogBuilder {
    requestTag = tag
    return this
  }

  fun response(tag: String): HttpLogBuilder {
    responseTag = tag
    return this
  }

  fun tag(tag: String): HttpLogBuilder {
    this.tag = tag
    return this
  }

  fun contentLevel(level: HttpLoggingInterceptor.Level) : HttpLogBuilder {
    contentLevel = level
    return this
  }
}

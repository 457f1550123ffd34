package unnamed

/**
 * Error class for error reporting in platform code.
 */
class FlutterError : Throwable {
    /**
     * Application-subsystem-specific error code ([String])
     */
    val code: String

    /**
     * Description of the exception ([String] or `null`).
     */
    override val message: String?

    /**
     * Details with valid arbitrary [Object] on the platform channel or `null`.
     */
    val details: Any?

    constructor(code: String, message: String? = null, details: Any? = null) : super() {
        // Only code is required. Callers read message through this override, because super() is
        // called with no message.
        this.code = code
        this.message = message
        this.details = details
    }
}

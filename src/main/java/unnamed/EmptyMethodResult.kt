/*
 * A MethodChannel.Result that ignores every reply; open so subclasses override only what they
 * need.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel

open class EmptyMethodResult : MethodChannel.Result {
    override fun success(result: Any?) {}

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}

    override fun notImplemented() {}

}

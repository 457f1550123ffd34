/*
 * Adapts a Flutter MethodChannel reply to a boolean post result, and shows the error message as a
 * toast on failure.
 */
package unnamed

import com.sysato.taurus_base.utils.ToastUtils
import io.flutter.plugin.common.MethodChannel

class SendDynamicCallback(private val sendResult: (Boolean) -> Unit) : MethodChannel.Result {
    override fun success(result: Any?) {
        sendResult(true)
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        sendResult(false)
        // Falls back to a fixed failure text when the channel gives no message.
        ToastUtils.showToast(if (errorMessage.isNullOrEmpty()) "发表失败" else errorMessage)
    }

    /**
     * Leaves sendResult uncalled when the method is not implemented.
     */
    override fun notImplemented() {
    }
}

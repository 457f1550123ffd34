package unnamed

import io.flutter.plugin.common.MethodChannel

/**
 * Sends a native-to-Flutter call for a bridge module method over the method channel.
 */
interface ChannelInvoker {
    fun invoke(channel: MethodChannel?, invoke: String, module: String, method: String, arguments: Any?, result: MethodChannel.Result?)
}

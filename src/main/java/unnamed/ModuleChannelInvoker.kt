/*
 * Forwards a module call over a Flutter channel, nesting module and method names under
 * _moduleInfo_ beside the arguments; a null channel does nothing.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel

class ModuleChannelInvoker : ChannelInvoker {
    override fun invoke(channel: MethodChannel?, invoke:String,module: String, method: String, arguments: Any?, result: MethodChannel.Result?) {
        channel?.invokeMethod(invoke, mapOf("_moduleInfo_" to mapOf("_module_" to module, "_method_" to method), "_eventArguments_" to arguments), result)
    }
}

/*
 * Sends calls from the native side to Flutter through one shared MethodChannel. Each call goes out
 * as the channel method "_callFlutter_" and carries the module name, method name and arguments.
 * bindMethodChannel must run before invoke, because reading the lateinit channel earlier throws.
 * The logger is only stored and returned here.
 */
package com.sysato.flutter.plugin.bridge

import io.flutter.plugin.common.MethodChannel
import unnamed.BridgeLogger
import unnamed.ChannelInvoker
import unnamed.ModuleChannelInvoker

class BridgeChannel private constructor() {
    private lateinit var methodChannel: MethodChannel
    private var logger: BridgeLogger? = null
    /**
     * When set, this handles every invoke in place of the default; setting it back to null
     * restores the default.
     */
    var mCaller: ChannelInvoker? = null

    private val defaultCaller by lazy { ModuleChannelInvoker() }

    companion object {
        @JvmStatic
        val instance by lazy { BridgeChannel() }
    }

    fun bindMethodChannel(channel: MethodChannel) {
        methodChannel = channel
    }

    fun getLogger(): BridgeLogger? {
        return logger
    }

    fun setLogger(logger: BridgeLogger) {
        this.logger = logger
    }

    //配合flutter端代码, methodChannel.invokeMethod('_callFlutter_', ...)

    @JvmOverloads
    fun invoke(module: String,
               method: String,
               arguments: Any? = null,
               result: MethodChannel.Result = object :MethodChannel.Result{
                   // This default result ignores success, error and notImplemented, so callers
                   // that leave it out get no reply.
                   override fun success(result: Any?) {
                   }
                   override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                   }
                   override fun notImplemented() {
                   }
               }) {
        if (mCaller != null) {
            mCaller?.invoke(methodChannel, "_callFlutter_", module, method, arguments, result)
        } else {
            defaultCaller.invoke(methodChannel, "_callFlutter_", module, method, arguments, result)
        }
    }
}

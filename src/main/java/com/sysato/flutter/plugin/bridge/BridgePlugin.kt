/*
 * Receives Dart method calls on one channel and forwards "_callNative_" requests to a native API
 * dispatcher. The first argument is a string map naming module and method, and the last is the
 * data list. Together they become a BridgeRequest, and the dispatcher's response is turned into a
 * code/message/data map that goes back through a replier. The channel is built lazily from the
 * engine's messenger, so onAttachedToEngine must set the messenger before the channel is touched.
 * The current activity is tracked through the activity callbacks and passed, possibly null, with
 * every request.
 */
package com.sysato.flutter.plugin.bridge

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Executors
import unnamed.BridgeDispatcher
import unnamed.BridgeRequest
import unnamed.BridgeResponder
import unnamed.MethodChannelReplier

class BridgePlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    /**
     * Five worker threads handed to the dispatcher; they are shut down when the engine detaches.
     */
    private val executor = Executors.newFixedThreadPool(5)
    /**
     * Created on first dispatch, not at construction.
     */
    private val bridge by lazy {
        BridgeDispatcher().apply {
            bridgeExecutor = executor
        }
    }
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private lateinit var messenger: BinaryMessenger
    /**
     * Reading this before onAttachedToEngine has set the lateinit messenger throws
     * UninitializedPropertyAccessException.
     */
    private val methodChannel by lazy {
        MethodChannel(messenger, "com.jalderen.flutter.channel")
    }
    private var activity: Activity? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        messenger = binding.binaryMessenger
        methodChannel.setMethodCallHandler(this)
        // The same channel instance is also shared with the BridgeChannel singleton.
        BridgeChannel.instance.bindMethodChannel(methodChannel)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
        executor.shutdown()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "_callNative_" -> {
                // Wrapping result once lets the success path and the error path answer the same
                // call.
                val replier = MethodChannelReplier(result, call)
                try {
                    // A non-list argument throws ClassCastException here, which the catch below
                    // answers as error "-1" with the message and stack trace.
                    val args = call.arguments as List<Any?>
                    // Only the first and last arguments are read, so with three arguments the
                    // middle one is never used.
                    if (args.size >= 2) {
                        val firstArg = args.first() as HashMap<String, String>
                        // The log line has the form "module.method [data]", e.g. "user.login [[a,
                        // b]]", tagged "Request".
                        BridgeChannel.instance.getLogger()?.log("${firstArg["_module_"]}.${firstArg["_method_"]} [${args.last()}]", "Request")
                        // The request is built synchronously, so a null or non-list data argument
                        // also throws into the catch above.
                        dispatchEvent(activity, firstArg, args.last(), replier)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    replier.replyError("-1", e.message, Log.getStackTraceString(e))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Builds the request from the parsed arguments and hands it to the dispatcher with a responder
     * that converts the response and replies on the saved replier.
     */
    private fun dispatchEvent(activity: Activity?, firstArg: HashMap<String, String>, data: Any?, replier: MethodChannelReplier) {
        bridge.invokeNativeApi(activity, BridgeRequest().apply {
            module = firstArg["_module_"]
            method = firstArg["_method_"]
            // Data must be a non-null list; its elements become the request's array in the same
            // order.
            val list: List<Any> = (data as List<Any>)
            this.data = list.toTypedArray()
        }, object : BridgeResponder {
            override fun onResponse(request: BridgeRequest, response: BridgeResponse?) {
                val result = generateResult(response)
                BridgeChannel.instance.getLogger()?.log("$result", "Result")
                replier.reply(result)
            }
        })
    }

    /**
     * A null response yields {code: 2, message: "response is null"} with no data key. Otherwise
     * code, message and data are copied from the response, and data may be null.
     */
    private fun generateResult(res: BridgeResponse?): HashMap<String, Any?> {
        var map: HashMap<String, Any?>? = hashMapOf()
        if (res == null) {
            map = hashMapOf(
                    "code" to 2,
                    "message" to "response is null"
            )
        } else {
            map!!["code"] = res.code
            map["message"] = res.message
            map["data"] = res.data
        }
        return map
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * While the activity is torn down for a configuration change, requests are dispatched with a
     * null activity.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    private fun ignoreIllegalState(action: () -> Unit) {
        try {
            action.invoke()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread === Thread.currentThread()
    }

}

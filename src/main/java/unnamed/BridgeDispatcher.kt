/*
 * Routes a bridge request to a native method, which is looked up by module and method name, and
 * reports the outcome to a BridgeResponder. invokeNativeApi builds the argument array first. If
 * the method takes a Context first, that Context is put in front of the deserialized data. If the
 * method takes a callback last, AsyncInvoker appends a BridgeResponseCallback and the method
 * itself answers. Otherwise SyncInvoker answers with the return value or null. Both invokers share
 * dispatch, which picks the thread. The registry lives in the companion object, so modules added
 * through any dispatcher are visible to all of them.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sysato.flutter.plugin.bridge.BridgeApiRegistry
import com.sysato.flutter.plugin.bridge.BridgeResponse
import java.util.concurrent.Executor

class BridgeDispatcher {
    private val asyncInvoker: BridgeInvoker = AsyncInvoker(this)
    private val syncInvoker: BridgeInvoker = SyncInvoker(this)

    var bridgeExecutor: Executor? = null

    private fun findNativeApi(module: String?, method: String?): MethodInvoker? {
        var mh = apiRegistry.findBridgeMethod(module!!, method!!)
        if (mh==null) {
            mh = BridgeApiRegistry.globalInstance.findBridgeMethod(module, method)
        }
        return mh
    }

    fun addBridgeModule(apiModule: Any?) {
        apiRegistry.addBridgeModule(apiModule!!)
    }

    fun invokeNativeApi(context: Context?, request: BridgeRequest, callback: BridgeResponder) {
        val method = findNativeApi(request.module, request.method)
        if (method != null) {
            var params: Array<Any?>? = null

            if (method.isFirstContext()) {
                // Index 0 holds the Context, so the array is one longer than the data; with two
                // data items it has three slots, and slot 1 takes data[0] deserialized as
                // types[1], since types also counts the Context parameter.
                val length =  (request.data?.size ?: 0) + 1
                params =  Array(length) {
                            if (it == 0) {
                                context
                            } else {
                                method.deserializeParam(request.data?.get(it - 1),
                                        method.types[it])
                            }
                        }
            } else {
                // Without a leading Context the raw request data is passed through unchanged, with
                // no deserialization.
                params = request.data
            }

            if (method.isLastCallBack()) {
                asyncInvoker.invoke(request, method, params, callback)
            } else {
                syncInvoker.invoke(request, method, params, callback)
            }
        } else {
            // An unknown module or method still gets an answer: error code 1, kept apart from code
            // 2 used for failures during a call.
            callback.onResponse(request, BridgeResponse.error(1, "${request.module}.${request.method} 不支持的请求"))
        }
    }

    private abstract class BridgeInvoker(private val bridge: BridgeDispatcher) {

        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        /**
         * 根据 needMainThread 在不同线程执行
         */
        protected fun dispatch(resolvedMethod: MethodInvoker, invokeRunnable: Runnable) {
            // When already on the main thread the call runs inline, so the response can arrive
            // before invokeNativeApi returns.
            if (resolvedMethod.needMainThread) {
                if (isMainThread()) {
                    invokeRunnable.run()
                } else {
                    mainHandler.post(invokeRunnable)
                }
            } else {
                // With no executor set, work that does not need the main thread runs on the
                // caller's thread.
                if (bridge.bridgeExecutor != null) {
                    bridge.bridgeExecutor!!.execute(invokeRunnable)
                } else {
                    invokeRunnable.run()
                }
            }
        }

        protected fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }

        protected fun buildErrorResponse(request: BridgeRequest?, resolvedMethod: MethodInvoker?): BridgeResponse {
            // Code 2 marks an exception thrown while the resolved method ran.
            return BridgeResponse.error(2, "${request?.module} ${request?.method}方法调用异常")
        }

        protected fun buildSuccessResponse(result: Any?): BridgeResponse {
            return BridgeResponse.success(result)
        }

        abstract operator fun invoke(request: BridgeRequest, resolvedMethod: MethodInvoker, params: Array<Any?>?, callback: BridgeResponder)
    }

    private class AsyncInvoker internal constructor(bridge: BridgeDispatcher) : BridgeInvoker(bridge) {
        override fun invoke(request: BridgeRequest, resolvedMethod: MethodInvoker, params: Array<Any?>?, callback: BridgeResponder) {
            // Null params give a one-element array that holds only the callback.
            val length =  params?.size ?: 0
            // the response callback is appended as the last argument
            val realParams =  Array<Any?>(length + 1){
                if (it < length) {
                    params!![it]
                } else {
                    BridgeResponseCallback(callback, request)
                }
            }

            dispatch(resolvedMethod, Runnable {
                try {
                    resolvedMethod.method.invoke(resolvedMethod.receiver, *realParams)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    callback.onResponse(request, buildErrorResponse(request, resolvedMethod))
                }
            })
        }

    }

    private class SyncInvoker internal constructor(bridge: BridgeDispatcher) : BridgeInvoker(bridge) {
        override fun invoke(request: BridgeRequest, resolvedMethod: MethodInvoker, params: Array<Any?>?, callback: BridgeResponder) {
            dispatch(resolvedMethod, Runnable {
                try {
                    // Void methods answer success with null after they run; other methods pass on
                    // their return value.
                    if (resolvedMethod.method.genericReturnType == Void.TYPE) {
                        // Null or empty params invoke the method with no arguments.
                        if (params != null && params.isNotEmpty()) {
                            resolvedMethod.method.invoke(resolvedMethod.receiver, *params)
                        } else {
                            resolvedMethod.method.invoke(resolvedMethod.receiver)
                        }

                        callback.onResponse(request, buildSuccessResponse(null))
                    } else {
                        val returnObj: Any? = if (params != null && params.isNotEmpty()) {
                            resolvedMethod.method.invoke(resolvedMethod.receiver, *params)
                        } else {
                            resolvedMethod.method.invoke(resolvedMethod.receiver)
                        }

                        callback.onResponse(request, buildSuccessResponse(returnObj))
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    callback.onResponse(request, buildErrorResponse(request, resolvedMethod))
                }
            })
        }
    }

    companion object {
        /**
         * Shared by every dispatcher instance.
         */
        private val apiRegistry = BridgeApiRegistry.globalInstance
    }
}

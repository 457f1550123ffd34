package unnamed

import com.sysato.flutter.plugin.bridge.BridgeResponse

internal class BridgeResponseCallback(private val callback: BridgeResponder, private val request: BridgeRequest) : CallBack<Any> {
    override fun onError(code: Int, msg: String?) {
        // A null message is replaced by "module.method error" so the response always carries text.
        var msg = msg
        if (msg == null) {
            msg = request.module + "." + request.method + " error"
        }
        this.callback.onResponse(this.request, BridgeResponse.error(code, msg))
    }

    override fun onResponse(result: Any?) {
        this.callback.onResponse(this.request, BridgeResponse.success(result))
    }

}

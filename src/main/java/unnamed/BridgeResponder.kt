package unnamed

import com.sysato.flutter.plugin.bridge.BridgeResponse

/**
 * Receives the answer of a native bridge method for one Flutter request.
 */
interface BridgeResponder {
    fun onResponse(request: BridgeRequest, response: BridgeResponse?)
}

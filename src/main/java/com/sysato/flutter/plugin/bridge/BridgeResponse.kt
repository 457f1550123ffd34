package com.sysato.flutter.plugin.bridge

/**
 * Result of a native bridge method: code 0 with data, or an error code with its message.
 */
class BridgeResponse(val code: Int, val message: String?, val data: Any?) {

    override fun toString(): String {
        return "BridgeResponse(code=$code, message=$message, data=$data)"
    }

    companion object {
        @JvmStatic
        fun success(data: Any?) = BridgeResponse(0, null, data)

        @JvmStatic
        fun error(code: Int, message: String?) = BridgeResponse(code, message, null)
    }
}

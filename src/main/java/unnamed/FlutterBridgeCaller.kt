/*
 * Forwards calls into Flutter code: every public method ends in call, which passes the module,
 * method name and arguments to the shared BridgeChannel instance. handleWebCall unpacks JSON
 * requests that come from the web side. The remaining helpers fix the module and method names for
 * specific app events.
 */
package unnamed

import com.sysato.flutter.plugin.bridge.BridgeChannel
import com.google.gson.Gson
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

object FlutterBridgeCaller {
    /**
     * optString and optJSONObject return null when a key is absent, so the null check on
     * module and method skips a call with a missing key.
     */
    fun handleWebCall(obj: JSONObject?) {
        if(obj != null) {
            val module: String? = obj.optString("module", null)
            val method: String? = obj.optString("method", null)
            val args = obj.optJSONObject("args")
            if (module != null && method != null) {
                call(module, method, toMap(args))
            }
        }
    }

    /**
     * Converts args to a map by a JSON round-trip through Gson, so numbers arrive as Double.
     * Absent args become an empty map rather than null.
     */
    private fun toMap(obj: JSONObject?): Map<*, *> {
        return obj?.let { Gson().fromJson(it.toString(), MutableMap::class.java) } ?: mapOf<String, String>()
    }

    @JvmOverloads
    fun call(module: String, method: String, args: Any? = "", result: MethodChannel.Result? = object : MethodChannel.Result {
        override fun notImplemented() {}
        override fun success(value: Any?) {}
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
    }) {
        if (result != null) BridgeChannel.instance.invoke(module, method, args, result) else BridgeChannel.instance.invoke(module, method, args)
    }

    fun didLogout() {
        call("FlutterUser", "didLogout")
    }

    fun update(map: Map<Any, Any>?) {
        call("FlutterUser", "updateBaseInfo", map)
    }

    fun callTrainingStateDidChange(map: Map<Any, Any>?) {
        call("FlutterDeviceManager", "trainingStateDidChange", map)
    }

    fun callSendDynamicInfo(map: Map<Any, Any>?, result: MethodChannel.Result) {
        call("FlutterCommunity","sendDynamic", map, result)
    }

    fun updateCoachCommunityList() {
        call("FlutterCommunity", "updateCoachCommunityList")
    }

    fun removeSubscription(id: Long) {
        call("FlutterCourse", "removeSubscriptionItem", mutableMapOf(
                "id" to id
        ))
    }

    fun changeFollowStatus(id: Long, status: String) {
        call("FlutterDataSyncManager", "changeFollowStatus", mutableMapOf(
                "id" to id,
                "status" to status
        ))
    }

    fun callPush(pushInfoStr: String) {
        call("FlutterPush", "notifyPushInfo", pushInfoStr)
    }

    fun callSmartPlan(type: String, total: Int?, completed: Int?) {
        AppLogger.log("type: $type total:$total completed:$completed")
        // Forwards only when both counts are known and total is positive. For example, total 0
        // with completed 0 is logged but not sent.
        if (total != null && completed != null && total > 0) {
            FlutterBridgeCaller.call(
                    "SmartPlan",
                    "workoutChanged",
                    mutableMapOf(
                            "trainingType" to type,
                            "total" to total,
                            "completed" to completed
                    )
            )
        }
    }


}

/*
 * Bridge for the PlanApi channel. Two methods call the PlanApi side through BridgeChannel.
 * customPlanChangeNotify is exposed under its BridgeMethod name and reposts incoming data as the
 * event_plan_change event.
 */
package unnamed

import com.sysato.flutter.plugin.bridge.BridgeChannel

@BridgeName("PlanApi")
class PlanBridge {
    companion object
    /**
     * plan列表刷新
     */
    fun planListNeedRefresh() {
        BridgeChannel.instance.invoke("PlanApi", "planListNeedRefresh")
    }

    @BridgeMethod("customPlanChangeNotify")
    fun customPlanChangeNotify(data: Map<String, Any?>?) {
        // Null data is dropped and no event is posted.
        data?.let {
            RouterFacade.get("event_plan_change").post(it)
        }
    }

    /**
     * 自建计划转上线
     */
    fun customPlanOnline(planId: Long?) {
        BridgeChannel.instance.invoke("PlanApi", "customPlanOnline", planId)
    }
}

/*
 * Handles only messages tagged CONFIG_BUSINESS: it logs the payload, posts it as a
 * ConfigBusinessEvent on the default EventBus and returns true; other messages return false.
 */
package unnamed

class ConfigBusinessInterceptor : MsgInterceptor {

    companion object {
        const val TAG = "CONFIG_BUSINESS"
    }

    override fun process(rxMsg: RxMessage):Boolean {
        return if (TAG == rxMsg.tag) {
            LogUtil.logInfo(
                "ConfigInterceptor",
                "receive-config: ${rxMsg.payload}"
            )
            EventBus.getDefault().post(ConfigBusinessEvent(rxMsg.payload))
            true
        } else false
    }
}

package unnamed

import com.sysato.extension.postByRx
import com.sysato.virgo.barrage.BarrageInfoWrap

/**
 * Handles the messages of the class's interaction channel, the barrages that users send: each
 * payload is a wrapped barrage whose content is posted on the Rx bus for the barrage page.
 * Messages of other biz identifiers are left to the other interceptors.
 */
class InteractMessageInterceptor(val bizIdentifiers: List<String>) : TcpMessageInterceptor() {

    override fun process(msg: RxMessage?): Boolean {
        if (msg == null || !bizIdentifiers.contains(msg.bizIdentifier)) {
            return false
        }
        // A payload that fails to parse is logged and dropped, but still counts as handled.
        try {
            postByRx(JsonSerializer.fromJson(msg.payload, BarrageInfoWrap::class.java)?.content)
        } catch (e: Exception) {
            LogUtils.e(TAG, "[process] exception", e)
        }
        return true
    }

    companion object {
        private const val TAG = "InteractMessageInterceptor"
    }
}

/*
 * Claims TCP messages tagged LIVE and handles their JSON payload. When the inner tag is
 * LIVE_DISTRIBUTE_DATA, the content is turned into a LiveStartResp and posted with postByRx.
 * process returns true only for LIVE, marking the message as handled. Parse failures are logged
 * and not rethrown.
 */
package unnamed

import com.sysato.extension.postByRx
import com.sysato.virgo.live.model.LiveStartResp
import org.json.JSONObject

internal class LiveInterceptor : TcpMessageInterceptor() {
    override fun process(rxMsg: RxMessage?): Boolean {
        return when (rxMsg?.tag) {
            "LIVE" -> {
                // rxMsg cannot be null here, because a null rxMsg yields a null tag and takes the
                // else branch.
                handleMsg(rxMsg.payload)
                true
            }
            else -> {
                false
            }
        }
    }

    companion object {
        private const val TAG = "LiveInterceptor"
    }

    private fun handleMsg(msg: String) {
        try {
            val jsonObject = JSONObject(msg)
            val tag = jsonObject.optString("tag")
            val content = jsonObject.optString("content")
            if ("LIVE_DISTRIBUTE_DATA" == tag) {
                if (content != null) {
                    val liveStartResp = JsonSerializer.fromJson(
                        content,
                        LiveStartResp::class.java
                    )
                    postByRx(liveStartResp)
                }
            }
        } catch (e: Exception) {
            LogUtils.e(
                TAG,
                "[handleMsg] exception", e
            )
        }
    }
}

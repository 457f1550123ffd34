/*
 * Handles the "body_control/set" socket action by reading a boolean "toggle" from the request JSON
 * and calling UserSettingManager.updateSetting only when PlaybackConfig's current body-control
 * flag differs from it. It then replies with the flag as read afterwards. The work runs in a
 * coroutine on Dispatchers.IO, so handleAction returns null and the reply is sent later through
 * ConnectionManager.sendData. updateSetting and BodyControlCallback turn the callback-based update
 * into a suspend call.
 */
package com.sysato.virgo.socket.commad

import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request
import com.sysato.virgo.utils.BusinessException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActionRequestHandler
import unnamed.AppLog
import unnamed.ClientSocket
import unnamed.ConnectionManager
import unnamed.DataResultCallback
import unnamed.JsonBuilder
import unnamed.JsonUtils
import unnamed.LogUtil
import unnamed.PlaybackConfig
import unnamed.UserSettingManager

internal class BodyControlCommand : ActionRequestHandler("body_control/set") {

    companion object {

        /**
         * 更新用户设置的回调
         *
         */
        class BodyControlCallback(private val continuation: Continuation<Unit>) :
            DataResultCallback<Unit> {
            override fun onError(errorCode: String, errorMsg: String) {
                // Resuming with a BusinessException makes the suspended updateSetting call throw
                // it, and handleAction's first catch turns that into an "update setting error"
                // reply.
                continuation.resumeWithException(
                    BusinessException(errorCode, errorMsg)
                )
            }

            override fun onSuccess(response: Unit) {
                continuation.resume(response)
            }
        }

    }

    /**
     * Suspends until the callback resumes it. A continuation may be resumed only once, so the
     * manager must call exactly one of onError or onSuccess, a single time.
     */
    suspend fun updateSetting() = suspendCoroutine<Unit> { continuation ->
        UserSettingManager.updateSetting(BodyControlCallback(continuation))
    }

    override fun handleAction(socket: ClientSocket?, request: Request): BaseRes? {
        CoroutineScope(Dispatchers.IO).launch {
            val res: BaseRes = BaseRes(request, "SUCC")

            try {
                val json = JSONObject(request.content)
                val bodyControlSetting = json.getBoolean("toggle")

                AppLog.d("BodyControlCommand", "bodyControl enable: $bodyControlSetting")
                // Example: a stored flag of true and a request toggle of false differ, so
                // updateSetting runs, while a request of true skips it. The requested value is
                // never passed to the manager.
                if (PlaybackConfig.isIsBodyControlEnable() != bodyControlSetting) {
                    updateSetting()
                }

                val reqContent = JsonBuilder()
                    .put("toggle", PlaybackConfig.isIsBodyControlEnable())
                    .build()
                // The reply reports the flag re-read from PlaybackConfig, not the requested value.
                res.content = JsonUtils.toJson2(reqContent)
            } catch (e: BusinessException) {
                LogUtil.e(
                    "BodyControlCommand",
                    "updateSetting," + "code=" + e.errorCode + ",msg=" + e.errorMsg,
                )
                res.status = "Error"
                res.errorMsg = "update setting error"
            } catch (e: JSONException) {
                res.status = "Error"
                res.errorMsg = "Invalid request data."
            } catch (e: Exception) {
                e.printStackTrace()
                res.status = "Error"
                // The message may be null here.
                res.errorMsg = e.message
            }

            // Reached on success and on every caught error, so each request gets exactly one
            // reply.
            ConnectionManager.sendData(socket, res)
        }
        return null
    }
}

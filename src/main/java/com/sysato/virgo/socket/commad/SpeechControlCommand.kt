/*
 * Handles the speech_control/toggle socket action on a background coroutine. A missing, malformed
 * or non-boolean "toggle" ends early with an error reply. Otherwise a stored priVoiceControl value
 * that differs from the request triggers a settings update, whose failure is only logged.
 * Successful replies then carry the stored value, not the requested one.
 */
package com.sysato.virgo.socket.commad

import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActionRequestHandler
import unnamed.ConnectionManager
import unnamed.JsonBuilder
import unnamed.JsonUtils
import unnamed.LogUtil
import unnamed.DataResultCallback
import unnamed.ClientSocket
import unnamed.UserSettingManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SpeechControlCommand : ActionRequestHandler("speech_control/toggle") {
    override fun handleAction(socket: ClientSocket?, request: Request): BaseRes? {
        CoroutineScope(Dispatchers.IO).launch {
            val res = BaseRes(request, "SUCC")
            // Malformed JSON is treated as a request without a toggle, so an error reply is sent.
            val json = try { JSONObject(request.content) } catch (e: JSONException) { JSONObject() }
            if (!json.has("toggle")) {
                res.status = "Error"
                res.errorMsg = "Invalid request data."
                ConnectionManager.sendData(socket, res)
                return@launch
            }
            val switch = try {
                json.getBoolean("toggle")
            } catch (e: JSONException) {
                res.status = "Error"
                res.errorMsg = "Invalid request data."
                ConnectionManager.sendData(socket, res)
                return@launch
            }
            // Example: {"toggle":true} with stored false calls getSettings; with stored true it is
            // skipped and the reply is {"toggle":true}.
            val remoteSwitch = UserSettingManager.getBoolean("priVoiceControl")
            if (remoteSwitch != switch) {
                try {
                    getSettings()
                } catch (e: BusinessException) {
                    // A failed update is logged but not reported to the client, and the reply
                    // stays SUCC.
                    LogUtil.e("SpeechControlCommand", "getSettingError,code=${e.errorCode},msg=${e.errorMsg}")
                }
            }
            // The setting is read again after any update call, so the reply carries the stored
            // value; if the update in the example failed, this still reads false.
            val data = JsonBuilder()
                .put("toggle", UserSettingManager.getBoolean("priVoiceControl"))
                .build()
            res.content = JsonUtils.toJson2(data)
            ConnectionManager.sendData(socket, res)
        }
        // The reply is sent from the coroutine, so no response is returned here.
        return null
    }

    /**
     * This bridges the update callback into a suspend call: it resumes on success, throws
     * BusinessException on error and stays suspended if no callback fires.
     */
    private suspend fun getSettings() =
        suspendCoroutine<Unit> {
            UserSettingManager.updateSetting(object : DataResultCallback<Unit> {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    it.resumeWithException(BusinessException(errorCode, errorMsg))
                }

                override fun onSuccess(response: Unit?) {
                    it.resume(Unit)
                }
            })
        }
}

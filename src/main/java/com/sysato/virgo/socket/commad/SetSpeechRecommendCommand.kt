/*
 * Handles the speech_control_recommend/set socket action on a background coroutine and replies
 * over the same socket when done. The requested "enable" flag is compared with the stored
 * voiceCourseRecommendInSlim setting, and only a difference triggers a settings update. Each
 * failure type sets its own error text in the reply.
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
import unnamed.LogUtil
import unnamed.DataResultCallback
import unnamed.ClientSocket
import unnamed.UserSettingManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SetSpeechRecommendCommand : ActionRequestHandler("speech_control_recommend/set") {
    override fun handleAction(socket: ClientSocket?, request: Request): BaseRes? {
        // The work runs on Dispatchers.IO so it can wait for the update callback, and the reply is
        // sent from inside the coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            val res = BaseRes(request, "SUCC")
            try {
                val json = JSONObject(request.content)
                // getBoolean also accepts the strings "true" and "false"; a missing key or a value
                // such as "x" throws JSONException, which ends in "Invalid request data."
                val switch = json.getBoolean("enable")
                val remoteSwitch = UserSettingManager.getBoolean("voiceCourseRecommendInSlim")
                if (remoteSwitch != switch) {
                    updateSetting()
                }
            } catch (e: BusinessException) {
                LogUtil.e(TAG, "updateSetting,code=${e.errorCode},msg=${e.errorMsg}")
                res.status = "Error"
                res.errorMsg = "update setting error"
            } catch (e: JSONException) {
                res.status = "Error"
                res.errorMsg = "Invalid request data."
            } catch (e: Exception) {
                e.printStackTrace()
                res.status = "Error"
                res.errorMsg = e.message
            }
            ConnectionManager.sendData(socket, res)
        }
        // The reply goes out from the coroutine, so handleAction itself returns no response.
        return null
    }

    /**
     * Suspends until updateSetting calls back: success resumes normally, and an error resumes with
     * a BusinessException carrying its code and message; if neither callback fires, no reply is
     * ever sent.
     */
    private suspend fun updateSetting() = suspendCoroutine<Unit> {
        UserSettingManager.updateSetting(object : DataResultCallback<Unit> {
            override fun onError(errorCode: String?, errorMsg: String?) {
                it.resumeWithException(BusinessException(errorCode, errorMsg))
            }

            override fun onSuccess(response: Unit?) {
                it.resume(Unit)
            }
        })
    }

    companion object {
        private const val TAG = "SetSpeechRecommendCommand"
    }
}

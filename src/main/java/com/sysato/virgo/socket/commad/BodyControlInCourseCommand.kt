/*
 * Handles the "body_control_in_course/set" socket action by parsing a boolean "toggle" from the
 * request content and comparing it with PlaybackConfig.isBodyControlInCourseEnable(). Only when
 * the two differ does it suspend on UserSettingManager.updateSetting through
 * BodyControlInCourseCallback. All of this runs on Dispatchers.IO, so handleAction returns null at
 * once. The reply, which carries the flag as read after any update or an error status, is
 * delivered asynchronously by ConnectionManager.sendData.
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

internal class BodyControlInCourseCommand : ActionRequestHandler("body_control_in_course/set") {

    companion object {

        /**
         * 更新用户设置的回调
         *
         */
        class BodyControlInCourseCallback(private val continuation: Continuation<Unit>) :
            DataResultCallback<Unit> {
            override fun onError(errorCode: String, errorMsg: String) {
                // The failure resumes updateSetting by throwing a BusinessException, which becomes
                // an "update setting error" reply with the manager's code and message logged.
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
     * Bridges the callback into a suspend call. The callback must fire exactly once, because
     * resuming the same continuation twice throws.
     */
    suspend fun updateSetting() = suspendCoroutine<Unit> { continuation ->
        UserSettingManager.updateSetting(BodyControlInCourseCallback(continuation))
    }

    override fun handleAction(socket: ClientSocket?, request: Request): BaseRes? {
        CoroutineScope(Dispatchers.IO).launch {
            val res: BaseRes = BaseRes(request, "SUCC")

            try {
                val json = JSONObject(request.content)
                val bodyControlInCourseSetting = json.getBoolean("toggle")

                AppLog.d("BodyControlInCourseCommand", "bodyControlInCourse enable: $bodyControlInCourseSetting")
                // Example: a stored value of false with a request of true triggers updateSetting,
                // while equal values skip it. No value is handed to the manager, only the
                // callback.
                if (PlaybackConfig.isBodyControlInCourseEnable() != bodyControlInCourseSetting) {
                    updateSetting()
                }

                // The flag is read again after the possible update, so the reply shows the stored
                // state rather than echoing the request.
                val reqContent = JsonBuilder()
                    .put("toggle", PlaybackConfig.isBodyControlInCourseEnable())
                    .build()
                res.content = JsonUtils.toJson2(reqContent)
            } catch (e: BusinessException) {
                LogUtil.e(
                    "BodyControlInCourseCommand",
                    "updateSetting,code=" + e.errorCode + ",msg=" + e.errorMsg
                )
                res.status = "Error"
                res.errorMsg = "update setting error"
            } catch (e: JSONException) {
                res.status = "Error"
                res.errorMsg = "Invalid request data."
            } catch (e: Exception) {
                e.printStackTrace()
                res.status = "Error"
                // Any other failure reports the exception's message, which can be null.
                res.errorMsg = e.message
            }

            // A single send covers both success and error paths.
            ConnectionManager.sendData(socket, res)
        }
        return null
    }
}

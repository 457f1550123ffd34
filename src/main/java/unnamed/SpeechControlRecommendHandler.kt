/*
 * Answers the speech_control_recommend/get request with a success response whose content is JSON
 * holding an enable flag read from the voiceCourseRecommendInSlim user setting.
 */
package unnamed

import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request

/**
 * 语音控课推课状态获取
 */
class SpeechControlRecommendHandler : ActionRequestHandler("speech_control_recommend/get") {
    override fun handleAction(socket: ClientSocket, request: Request): BaseRes {
        val res = BaseRes(request, "SUCC")
        val content = hashMapOf<String, Any>()
        content["enable"] =
            UserSettingManager.getBoolean("voiceCourseRecommendInSlim")
        res.content = JsonSerializer.toJson(content)
        return res
    }

    companion object
}

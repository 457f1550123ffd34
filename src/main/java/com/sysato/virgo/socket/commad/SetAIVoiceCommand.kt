/*
 * Handles "ai-voice/set" by copying the parsed aiVoiceStatus onto the main training view model's
 * course info and replying "SUCC". It replies "Error" when the content does not parse.
 */
package com.sysato.virgo.socket.commad

import androidx.annotation.Keep

import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request
import com.sysato.virgo.training2.BaseTrainingViewModel

import unnamed.ActionRequestHandler
import unnamed.ClientSocket
import unnamed.JsonSerializer

object SetAIVoiceCommand : ActionRequestHandler("ai-voice/set") {

    @Keep
    private data class Content(
        val aiVoiceStatus: Boolean
    )

    override fun handleAction(socket: ClientSocket, request: Request?): BaseRes {
        val content: Content? = JsonSerializer.fromJson(request?.content, Content::class.java)

        return if (content != null) {
            // If mainInstance or its courseInfo is null, the assignment is skipped, yet the reply
            // is still "SUCC".
            BaseTrainingViewModel.mainInstance?.courseInfo?.aiVoiceStatus = content.aiVoiceStatus
            BaseRes(request, "SUCC")
        } else {
            BaseRes(request, "Error")
        }
    }

}

/*
 * Handles the "voice_music_auth/notify" socket action by parsing the request content into the auth
 * fields. When parsing yields an object, it fires a signal on action for collectors and replies
 * "SUCC". Otherwise it replies "Error".
 */
package com.sysato.virgo.socket.commad

import androidx.annotation.Keep

import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import unnamed.ActionRequestHandler
import unnamed.ClientSocket
import unnamed.JsonSerializer

class NotifyVoiceMusicAuthCommand : ActionRequestHandler("voice_music_auth/notify") {

    @Keep
    private data class Content(
        val authRespInfo: String,
        val clientId: String,
        val dsn: String,
        val expireTime: Long,
        val openId: String,
        val openToken: String
    )

    /**
     * There is no replay and one extra buffer slot, so tryEmit never suspends the socket handler,
     * and a signal sent while nothing collects is lost.
     */
    private val mutableAction = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val action: SharedFlow<Unit> = mutableAction

    override fun handleAction(socket: ClientSocket, request: Request?): BaseRes {
        val content: Content? = JsonSerializer.fromJson(request?.content, Content::class.java)
        return if (content != null) {
            mutableAction.tryEmit(Unit)
            BaseRes(request, "SUCC")
        } else {
            BaseRes(request, "Error")
        }
    }
}

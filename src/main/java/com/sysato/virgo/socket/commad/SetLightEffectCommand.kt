/*
 * Handles "light_effect/set" by parsing the system, course and speaker enable flags, each possibly
 * absent, and passing them to the light effect data source. It replies "SUCC" after the update
 * returns, or "Error" when the content does not parse.
 */
package com.sysato.virgo.socket.commad

import androidx.annotation.Keep

import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request
import com.sysato.virgo.data.source.LightEffectLocalDataSource

import kotlinx.coroutines.runBlocking

import unnamed.ActionRequestHandler
import unnamed.ClientSocket
import unnamed.JsonSerializer

class SetLightEffectCommand(
    private val lightEffectLocalDataSource: LightEffectLocalDataSource
) : ActionRequestHandler("light_effect/set") {

    @Keep
    private data class Content(
        val systemEnable: Boolean?,
        val courseEnable: Boolean?,
        val speakerEnable: Boolean?
    )

    override fun handleAction(socket: ClientSocket, request: Request?): BaseRes {
        val content: Content? = JsonSerializer.fromJson(request?.content, Content::class.java)

        return if (content != null) {
            // runBlocking holds the calling thread until the suspend update completes, so the
            // reply is sent only after it.
            runBlocking {
                lightEffectLocalDataSource.updateLightEffectField(content.systemEnable, content.courseEnable, content.speakerEnable)
            }
            BaseRes(request, "SUCC")
        } else {
            BaseRes(request, "Error")
        }
    }

}

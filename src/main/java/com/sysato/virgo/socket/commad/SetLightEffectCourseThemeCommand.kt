/*
 * Handles "light_effect_course_theme/set" by emitting the parsed ambientTheme string on action for
 * collectors and replying "SUCC". It replies "Error" when the content does not parse.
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

class SetLightEffectCourseThemeCommand : ActionRequestHandler("light_effect_course_theme/set") {

    @Keep
    private data class Content(
        val ambientTheme: String
    )

    /**
     * One extra buffer slot lets tryEmit return without suspending. With no collector, the theme
     * is dropped, and the reply stays "SUCC" even when tryEmit returns false.
     */
    private val mutableTheme = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val action: SharedFlow<String> = mutableTheme

    override fun handleAction(socket: ClientSocket, request: Request?): BaseRes {
        val content: Content? = JsonSerializer.fromJson(request?.content, Content::class.java)

        return if (content != null) {
            mutableTheme.tryEmit(content.ambientTheme)
            BaseRes(request, "SUCC")
        } else {
            BaseRes(request, "Error")
        }
    }

}

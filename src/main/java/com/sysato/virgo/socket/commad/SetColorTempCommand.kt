/*
 * Handles "color_temp/set" by parsing the enable, auto-enable, start and end fields and handing
 * them, each possibly null, to the color temperature data source. It replies "SUCC" once the
 * update returns, or "Error" when the content does not parse.
 */
package com.sysato.virgo.socket.commad

import androidx.annotation.Keep

import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request
import com.sysato.virgo.data.source.ColorTempLocalDataSource

import kotlinx.coroutines.runBlocking

import unnamed.ActionRequestHandler
import unnamed.ClientSocket
import unnamed.JsonSerializer

class SetColorTempCommand(
    private val colorTempLocalDataSource: ColorTempLocalDataSource
) : ActionRequestHandler("color_temp/set") {

    @Keep
    private data class Content(
        val enable: Boolean?,
        val autoEnable: Boolean?,
        val start: String?,
        val end: String?
    )

    override fun handleAction(socket: ClientSocket, request: Request?): BaseRes {
        val content: Content? = JsonSerializer.fromJson(request?.content, Content::class.java)

        return if (content != null) {
            // runBlocking holds the socket handler's thread until the suspend update finishes, so
            // the reply is sent after the write.
            runBlocking {
                colorTempLocalDataSource.updateColorTempField(content.enable, content.autoEnable, content.start, content.end)
            }
            BaseRes(request, "SUCC")
        } else {
            BaseRes(request, "Error")
        }
    }

}

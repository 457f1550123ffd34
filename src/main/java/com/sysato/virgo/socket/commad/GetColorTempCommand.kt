/*
 * Answers the "color_temp/get" action synchronously. When the memory data source's
 * hasSystemFeature check passes, it takes the first value of the local color-temperature flow and
 * serializes it into the reply. Otherwise the reply has status "SUCC" and no content.
 */
package com.sysato.virgo.socket.commad

import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request
import com.sysato.virgo.data.source.ColorTempLocalDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.ActionRequestHandler
import unnamed.ClientSocket
import unnamed.ColorTempMemoryDataSource
import unnamed.JsonSerializer

internal class GetColorTempCommand(
    private val localDataSource: ColorTempLocalDataSource,
    private val memoryDataSource: ColorTempMemoryDataSource
) : ActionRequestHandler("color_temp/get") {

    override fun handleAction(socket: ClientSocket?, request: Request?): BaseRes {
        val res = BaseRes(request, "SUCC")
        if (memoryDataSource.hasSystemFeature()) {
            // runBlocking holds the calling thread until the flow emits its first value.
            val colorTemp = runBlocking { localDataSource.getColorTemp().first() }

            res.content = JsonSerializer.toJson(colorTemp)
        }

        return res
    }

}

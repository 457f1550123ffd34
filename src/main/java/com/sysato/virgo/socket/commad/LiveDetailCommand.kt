/*
 * Handles the "live_details" action by building PlaybackData from the request content and the user
 * agent, then starting a LivePlayback in MainScope. Construction failures and reused sessions are
 * answered synchronously through the return value. A started playback returns null instead, and
 * its outcome is sent later with ConnectionManager.sendData.
 */
package com.sysato.virgo.socket.commad

import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.training.starter.playback.LivePlayback
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ActionRequestHandler
import unnamed.ClientSocket
import unnamed.ConnectionManager
import unnamed.LogUtil
import unnamed.UserInfoRepository
import unnamed.toTrainingFrom

internal class LiveDetailCommand : ActionRequestHandler("live_details", true) {

    companion object {
        private const val TAG = "LiveDetailCommand"
    }

    override fun handleAction(socket: ClientSocket, request: Request): BaseRes? {
        val res = BaseRes(request)
        val data = try {
            PlaybackData(
                    action,
                    request.content,
                    UserInfoRepository.instance.userInfo.userAgent.toTrainingFrom()
            )
        } catch (e: Exception) {
            // Any construction failure becomes an immediate Error reply carrying the exception's
            // localized message.
            res.status = "Error"
            res.errorMsg = e.localizedMessage
            return res
        }

        // When reuse reports a match for this room id, id and cntId, no new playback starts and
        // success is returned at once.
        if (BaseTrainingViewModel.reuse(data.room.roomId, data.id, data.cntId, "live_details")) {
            LogUtil.i(TAG, "reuse, ignore command")
            res.status = "SUCC"
            return res
        }

        MainScope().launch {
            try {
                // Only a BusinessException from start is mapped to an Error reply, with its code
                // and message.
                LivePlayback(data).start()
                res.status = "SUCC"
                ConnectionManager.sendData(socket, res)
            } catch (e: BusinessException) {
                res.status = "Error"
                res.errorMsg = e.errorMsg
                res.errorCode = e.errorCode
                ConnectionManager.sendData(socket, res)
            }
        }

        return null
    }

}

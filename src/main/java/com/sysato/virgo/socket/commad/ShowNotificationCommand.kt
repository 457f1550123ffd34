/*
 * Shows an outlined toast for the notification/show socket action and replies synchronously. The
 * reply is SUCC when a message is present and Error otherwise, including when the content does not
 * parse.
 */
package com.sysato.virgo.socket.commad

import androidx.annotation.Keep
import com.sysato.extension.showOutLineToast
import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request
import unnamed.ActionRequestHandler
import unnamed.AppContext
import unnamed.ClientSocket
import unnamed.GsonUtil

object ShowNotificationCommand : ActionRequestHandler("notification/show") {

    override fun handleAction(socket: ClientSocket?, request: Request?): BaseRes {
        val content = GsonUtil.fromJson(request?.content, Content::class.java)
        if (content?.message != null) {
            // Only TOP and CENTER map through; a missing gravity and BOTTOM both fall back to
            // android.view.Gravity.BOTTOM.
            val gravity = when (content.gravity) {
                Content.Gravity.TOP -> android.view.Gravity.TOP
                Content.Gravity.CENTER -> android.view.Gravity.CENTER
                else -> android.view.Gravity.BOTTOM
            }
            AppContext.getContext().showOutLineToast(content.message, gravity)
            return BaseRes(request, "SUCC")
        }
        return BaseRes(request, "Error")
    }

    @Keep
    private data class Content(
        val message: String?,
        /**配置信息，消息提示的位置*/
        val gravity: Gravity?
    ) {
        @Keep
        enum class Gravity {
            TOP,
            CENTER,
            BOTTOM
        }
    }
}

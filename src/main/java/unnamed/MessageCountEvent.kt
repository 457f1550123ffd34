package unnamed

/**
 * 消息数更新 event
 */
data class MessageCountEvent(
        var clearInteractionMsgCount: Boolean = false,
        var clearSystemNotificationCount: Boolean = false
)

package com.sysato.taurus.log

/**
 * Fills the tracking parameters of a displayed message.
 */
internal class MessageLogDisplayAction(private val messageId: Long?) : (MutableMap<String, String?>) -> Unit {
    /**
     * The message_id value is null when no id was given.
     */
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "message_content"
        map["message_id"] = messageId?.toString()
    }
}

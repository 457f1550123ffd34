/*
 * Sends the on flag as JSON to the screen/set_state path through DataSender; on defaults to false.
 */
package unnamed

/**
 * Do Screen Hide/Show
 */
object ScreenStateSender {
    fun hideOrShowRecord(on: Boolean = false, listener: SocketResponseListener? = null) {
        DataSender.startSendData(
            "screen/set_state",
            GsonHolder.getParser().toJson(hashMapOf("on" to on)), listener
        )
    }
}

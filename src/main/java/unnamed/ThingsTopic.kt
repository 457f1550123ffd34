package unnamed

/**
 * The MQTT topics of one device's things channel, named after its sn: the app publishes service
 * calls to the invoke topic and subscribes to the device's replies and events.
 */
class ThingsTopic(val sn: String) {

    fun getServiceInvokeTopic(): String = "things/$sn/service/invoke"

    fun getServiceInvokeReplyTopic(): String = "things/$sn/service/invoke_reply"

    fun getEventSendTopic(): String = "things/$sn/event/send"

    fun getSubscribeTopics(): List<String> = listOf(getServiceInvokeReplyTopic(), getEventSendTopic())
}

/*
 * Implements the handler-registration contract by storing each given lambda in a matching public
 * nullable property. A property stays null until its handler is registered, and a later
 * registration replaces the earlier one. Whoever raises the events reads these properties and must
 * skip the call when one is null.
 */
package com.sysato.taurus_common.mqtt

class MqttLibSubscriber : IMqttSubscriber {

    var connectSuccess: (() -> Unit)? = null
    var connecting: (() -> Unit)? = null
    var connectFailed: ((Throwable?) -> Unit)? = null
    var connectLost: ((Throwable?) -> Unit)? = null
    var deliveryFail: ((Throwable?) -> Unit)? = null
    var deliveryComplete: ((String) -> Unit)? = null
    var deliverySuccess: (() -> Unit)? = null
    /**
     * Names here label the first String s and the second topic, since the interface type gives
     * them no names.
     */
    var messageArrived: ((s: String, topic: String, qos: Int) -> Unit)? = null

    override fun onConnectSuccess(connectSuccess: () -> Unit) {
        this.connectSuccess = connectSuccess
    }

    override fun onConnecting(connecting: () -> Unit) {
        this.connecting = connecting
    }

    override fun onConnectFailed(connectFailed: (Throwable?) -> Unit) {
        this.connectFailed = connectFailed
    }

    override fun onConnectionLost(connectLost: (Throwable?) -> Unit) {
        this.connectLost = connectLost
    }

    override fun onDeliveryComplete(deliveryComplete: (token: String) -> Unit) {
        this.deliveryComplete = deliveryComplete
    }

    override fun onMessageArrived(messageArrived: (String, String, Int) -> Unit) {
        this.messageArrived = messageArrived
    }

    override fun onDeliverySuccess(deliverySuccess: () -> Unit) {
        this.deliverySuccess = deliverySuccess
    }

    override fun onDeliveryFail(deliveryFail: (Throwable?) -> Unit) {
        this.deliveryFail = deliveryFail
    }
}

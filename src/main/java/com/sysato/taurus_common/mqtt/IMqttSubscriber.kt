/*
 * Registration contract for MQTT event handlers: each method takes a lambda for one connection,
 * message or delivery event, and failure handlers get a Throwable that may be null.
 */
package com.sysato.taurus_common.mqtt

interface IMqttSubscriber {
    fun onConnectSuccess(connectSuccess: () -> Unit)
    fun onConnecting(connecting: () -> Unit)
    fun onConnectFailed(connectFailed: (Throwable?) -> Unit)
    fun onConnectionLost(connectLost: (Throwable?) -> Unit)

    fun onMessageArrived(messageArrived: (String, String, Int) -> Unit)

    fun onDeliveryComplete(deliveryComplete: (token: String) -> Unit)

    fun onDeliverySuccess(deliverySuccess: () -> Unit)

    fun onDeliveryFail(deliveryFail: (Throwable?) -> Unit)

}

/*
 * Forwards MQTT action success and failure to an optional topic callback. With a null callback,
 * both results are ignored without any other effect.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus.ui.course.viewModel.LiveInteractionModel.MqttTopicCallback
import com.sysato.taurus_common.mqtt.MqttActionCallback

/**
 * mqtt回调
 *
 */
class SimpleMqttCallback(
    private val callback: MqttTopicCallback?
) : MqttActionCallback {

    override fun onFailure(error: String) {
        callback?.onFailure(error)
    }

    override fun onSuccess() {
        callback?.onSuccess()
    }

}

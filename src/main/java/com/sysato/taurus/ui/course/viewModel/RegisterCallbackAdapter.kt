/*
 * Forwards registration results from BizMessageChannel to an optional MqttTopicCallback; with a
 * null callback both results are ignored.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus_common.mqtt.MqttActionCallback

class RegisterCallbackAdapter(private val callback: LiveInteractionModel.MqttTopicCallback?) : MqttActionCallback {
    override fun onFailure(error: String) {
        callback?.onFailure(error)
    }

    override fun onSuccess() {
        callback?.onSuccess()
    }
}

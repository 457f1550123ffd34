/*
 * Relays MQTT action results to an optional topic callback. On success it also asks the view model
 * to refresh the practicing detail.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus.ui.course.viewModel.LiveInteractionModel.MqttTopicCallback
import com.sysato.taurus_common.mqtt.MqttActionCallback

/**
 * mqtt回调
 *
 */
class PracticingMqttCallback(
    private val callback: MqttTopicCallback?,
    private val viewModel: OfficialPracticingDetailViewModel
) : MqttActionCallback {

    override fun onFailure(error: String) {
        callback?.onFailure(error)
    }

    override fun onSuccess() {
        // The outer callback is told first, and the refresh still runs when no callback was given.
        callback?.onSuccess()
        viewModel.updatePracticingDetail()
    }

}

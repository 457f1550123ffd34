/*
 * Reports the result of unregistering a message channel from registerMessageChannelUntilError's
 * awaitClose. Success is logged, while failure is logged and closes the producer's channel, which
 * by then is already closed or cancelled, so that close has no further effect.
 */
package com.sysato.extension

import com.sysato.taurus_common.mqtt.MqttActionCallback
import kotlinx.coroutines.channels.ProducerScope
import unnamed.AppLog
import unnamed.LogUtil

class UnregisterMessageChannelCallback(
	private val from: String,
	private val token: String,
	private val sendableChannel: ProducerScope<Any?>
): MqttActionCallback {

	override fun onSuccess() {
		AppLog.debug2(
			"FsfServiceClient",
			"[registerMessageChannelUntilError] unregister success, from: %s, token: %s",
			from,
			token
		)
	}

	override fun onFailure(error: String) {
		LogUtil.logErrorFormat(
			"FsfServiceClient",
			"[registerMessageChannelUntilError] unregister error, from: %s, token: %s, error: %s ",
			from,
			token,
			error
		)
		sendableChannel.channel.close()
	}

}

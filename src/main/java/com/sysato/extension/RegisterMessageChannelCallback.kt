/*
 * Reports the result of registering a message channel. Success is only logged, while failure is
 * logged with its error and closes the flow's channel, which ends
 * registerMessageChannelUntilError's flow and runs its awaitClose unregistration.
 */
package com.sysato.extension

import com.sysato.taurus_common.mqtt.MqttActionCallback
import kotlinx.coroutines.channels.ProducerScope
import unnamed.AppLog
import unnamed.LogUtil

class RegisterMessageChannelCallback(
	private val from: String,
	private val token: String,
	private val sendableChannel: ProducerScope<Any?>
): MqttActionCallback {

	override fun onSuccess() {
		AppLog.debug2(
			"FsfServiceClient",
			"[registerMessageChannelUntilError] success, from: %s, token: %s",
			from,
			token
		)
	}

	override fun onFailure(error: String) {
		LogUtil.logErrorFormat(
			"FsfServiceClient",
			"[registerMessageChannelUntilError] error, from: %s, token: %s, error: %s ",
			from,
			token,
			error
		)
		sendableChannel.channel.close()
	}
}

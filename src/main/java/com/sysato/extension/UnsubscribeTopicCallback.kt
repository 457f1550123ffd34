/*
 * Reports the result of unsubscribeTopic issued from subscribeTopicUntilError's awaitClose.
 * Success is only logged, while failure logs the result code and error and closes the producer's
 * channel, which awaitClose has already seen closed or cancelled, so that close changes nothing.
 */
package com.sysato.extension

import kotlinx.coroutines.channels.ProducerScope
import unnamed.AppLog
import unnamed.FsfResult
import unnamed.FsfResultCallback
import unnamed.LogUtil

class UnsubscribeTopicCallback(
	private val from: String,
	private val topic: String,
	private val sendableChannel: ProducerScope<Any?>
): FsfResultCallback<Void> {

	override fun onResult(result: FsfResult<Void>) {
		if (result.success) {
			AppLog.debug2(
				"FsfServiceClient",
				"[subscribeTopicUntilError] unregister success, from: %s, topic: %s",
				from,
				topic,
			)
		} else {
			LogUtil.logErrorFormat(
				"FsfServiceClient",
				"[subscribeTopicUntilError] unregister error, from: %s, topic: %s, code: %s, error: %s ",
				from,
				topic,
				result.code,
				result.error
			)
			sendableChannel.channel.close()
		}
	}

}

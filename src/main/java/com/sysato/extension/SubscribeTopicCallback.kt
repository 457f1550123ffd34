/*
 * Reports the result of subscribeTopic for subscribeTopicUntilError. A successful result is only
 * logged, while an unsuccessful one logs its code and error and closes the flow's channel, which
 * ends the flow and runs its awaitClose unsubscribe.
 */
package com.sysato.extension

import kotlinx.coroutines.channels.ProducerScope
import unnamed.AppLog
import unnamed.FsfResult
import unnamed.FsfResultCallback
import unnamed.LogUtil

class SubscribeTopicCallback(
	private val from: String,
	private val topic: String,
	private val sendableChannel: ProducerScope<Any?>
): FsfResultCallback<Void> {

	override fun onResult(result: FsfResult<Void>) {
		if (result.success) {
			AppLog.debug2(
				"FsfServiceClient",
				"[subscribeTopicUntilError] success, from: %s, topic: %s",
				from,
				topic,
			)
		} else {
			LogUtil.logErrorFormat(
				"FsfServiceClient",
				"[subscribeTopicUntilError] error, from: %s, topic: %s, code: %s, error: %s ",
				from,
				topic,
				result.code,
				result.error
			)
			sendableChannel.channel.close()
		}
	}

}

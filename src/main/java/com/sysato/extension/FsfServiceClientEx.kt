/*
 * Turns callback-based channel registration and topic subscription into flows. Each flow stays
 * open until collection stops or a failure callback closes it, and then undoes the registration or
 * subscription. A channel token may first be refreshed through a suspending batch-token request.
 */
package com.sysato.extension

import android.annotation.SuppressLint
import com.sysato.android.fsf.client.FsfServiceClient
import com.sysato.taurus_common.mqtt.BizMessageChannel
import com.sysato.virgo.entity.BatchChannelTopic
import com.sysato.virgo.entity.ChannelTopic
import com.sysato.virgo.utils.BusinessException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ApiObserver
import unnamed.LogUtil
import unnamed.VirgoRepository

@SuppressLint("CheckResult")
suspend fun FsfServiceClient.registerMessageChannelUntilError(
	topic: ChannelTopic,
	from: String,
	exchangeLatestTopic: Boolean = false
): Flow<Any?> = callbackFlow {
	// A failed exchange leaves no token, which closes the flow below
	val token = if (exchangeLatestTopic) {
		try {
			// Only BusinessException is caught here; any other failure from the exchange
			// propagates to the collector.
			topic.exchangeLatestTopic().playerToken
		} catch (e: BusinessException) {
			null
		}
	} else {
		topic.playerToken
	}
	if (token == null) {
		LogUtil.logErrorFormat(
			"FsfServiceClient",
			"[registerMessageChannelUntilError] error not found, from: %s, token: %s",
			from,
			token
		)
		// Closing before returning lets the flow complete normally, because callbackFlow fails if
		// its block ends without awaitClose while the channel is still open.
		channel.close()
		return@callbackFlow
	}
	BizMessageChannel.registerMessageChannel(
		token,
		RegisterMessageChannelCallback(from, token, this)
	)
	// Suspends until the collector cancels or a callback closes the channel, then unregisters the
	// same token.
	awaitClose {
		BizMessageChannel.unregisterMessageChannel(
			token,
			UnregisterMessageChannelCallback(from, token, this)
		)
	}
}

@SuppressLint("CheckResult")
suspend fun FsfServiceClient.subscribeTopicUntilError(topic: String, from: String): Flow<Any?> =
	callbackFlow {
		subscribeTopic(
			topic, 0, SubscribeTopicCallback(from, topic, this)
		)
		awaitClose {
			unsubscribeTopic(topic, UnsubscribeTopicCallback(from, topic, this))
		}
	}

/**
 * Requests a batch token for a list holding only this topic and resumes with the first returned
 * channel. An error, or a null or empty result, resumes with BusinessException instead.
 */
suspend fun ChannelTopic.exchangeLatestTopic() = suspendCancellableCoroutine { cot ->
	VirgoRepository.getInstance().getBatchToken(
		listOf(this),
		object : ApiObserver<BatchChannelTopic>() {
			override fun onError(code: String?, message: String?) {
				super.onError(code, message)
				if (cot.isActive) {
					cot.resumeWithException(BusinessException(code, message))
				}
			}

			override fun onSuccess(result: BatchChannelTopic?) {
				super.onSuccess(result)
				if (cot.isActive) {
					val channelTopic = result?.channels?.firstOrNull()
					if (channelTopic == null) {
						cot.resumeWithException(BusinessException("", "not found"))
						return
					}
					cot.resume(channelTopic)
				}
			}
		}
	)
}

/*
 * Wraps controller callbacks as cold Flows built with callbackFlow. Each collection registers its
 * own listener or delegate that writes into the flow's channel, and awaitClose unregisters it when
 * collection stops.
 */
package com.sysato.virgo.extension

import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.AiStateController
import unnamed.SysatoLog
import unnamed.FormChecker

private const val TAG = "AiController.extension"

fun AiController.activeFlow(): Flow<Boolean> = callbackFlow {
    val activeObserver = ActiveFlowListener(this)
    started.addOnPropertyChangedCallback(activeObserver)
    awaitClose { started.removeOnPropertyChangedCallback(activeObserver) }
}

fun AiStateController.flow(): Flow<AiStateController> = callbackFlow {
    val flowListener = FlowListener(this, this@flow)
    // Emits the controller once up front so collectors see the current state before any change;
    // the same instance is sent again on every change.
    trySendBlocking(this@flow)
        .onFailure {
            SysatoLog.warn(TAG, it?.message)
        }
    addOnPropertyChangedCallback(flowListener)
    // Keeps the producer suspended until the collector cancels, then removes the callback.
    awaitClose {
        removeOnPropertyChangedCallback(flowListener)
    }
}

fun AiController.handsUpFlow(name: String? = null): Flow<FormChecker> = callbackFlow {
    val delegate = HandsUpDelegate(name, channel)
    addAiDelegate(delegate)
    awaitClose { removeAiDelegate(delegate) }
}

/*
 * Starts training, tagged "RoomStart", each time a RoomStartMessage is posted on the event bus.
 * The call never finishes on its own and suspends until the calling coroutine is cancelled.
 */
package com.sysato.virgo.training.together

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.DisposableHolder
import unnamed.EventBus
import unnamed.RoomStartMessage
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * collectLatest cancels a startTrain call that is still running when a newer message arrives.
 */
internal suspend fun TogetherTrainingViewModel.collectRoomStartEvent() {
    // Bus events are bridged into a flow; the subscription is released when the flow closes.
    callbackFlow<RoomStartMessage> {
        // Both subscription and delivery run on the main thread, so trySendBlocking is called
        // there.
        val listener = EventBus.getDefault().toObservable(RoomStartMessage::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { trySendBlocking(it) }
        DisposableHolder.add(listener)
        // The holder keeps the subscription until cancellation closes the flow.
        awaitClose { DisposableHolder.remove(listener) }
    }.collectLatest { startTrain("RoomStart") }
}

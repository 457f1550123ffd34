package com.sysato.virgo.training.together.groupphoto

import com.sysato.aitouch.SwipeEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import unnamed.DisposableManager
import unnamed.EventBus2
import unnamed.MainThreadScheduler

private fun swipeEventFlow() = callbackFlow<SwipeEvent> {
    val subscribe =
        EventBus2.getDefault().toObservable(SwipeEvent::class.java).observeOn(MainThreadScheduler.mainThread()).subscribeOn(
            MainThreadScheduler.mainThread()).subscribe {
            // trySendBlocking can block the subscriber thread, here the main thread, until the
            // channel has room.
            trySendBlocking(it)
        }
    DisposableManager.add(
        subscribe)

    // Keeps the flow open until the collector cancels, then drops the subscription from
    // DisposableManager so it is not left registered.
    awaitClose {
        DisposableManager.remove(subscribe)
    }
}

/**
 * Only swipes of type SUCCESS reach collectors; all other swipe types are dropped.
 */
internal fun successSwipeEventFlow(): Flow<SwipeEvent> = swipeEventFlow().filter { it.type == SwipeEvent.Type.SUCCESS }

/*
 * Bridges SwipeEvent posts from the Rx event bus into a Kotlin Flow, keeping the subscription in
 * DisposableHolder only while collected, and exposes just successful swipes.
 */
package com.sysato.virgo.training.together.groupphoto

import com.sysato.aitouch.SwipeEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import unnamed.DisposableHolder
import unnamed.RxEventBus
import io.reactivex.android.schedulers.AndroidSchedulers

private fun swipeEventFlow() = callbackFlow<SwipeEvent> {
    val subscribe =
        RxEventBus.getDefault().toObservable(SwipeEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
            AndroidSchedulers.mainThread()).subscribe {
            // trySendBlocking holds the main-thread Rx callback until the channel accepts the
            // event, so no event is dropped.
            trySendBlocking(it)
        }
    DisposableHolder.add(
        subscribe)

    awaitClose {
        DisposableHolder.remove(subscribe)
    }
}

internal fun successSwipeEventFlow(): Flow<SwipeEvent> = swipeEventFlow().filter { it.type == SwipeEvent.Type.SUCCESS }

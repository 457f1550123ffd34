/*
 * Bridges grouping events posted on the default event bus into a coroutine producer channel, so
 * callers can consume them as a flow. The subscription is registered with DisposableHolder while
 * collecting, and is removed from it once the channel closes, which is also when collectTo
 * returns.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.proto.EntryGroupingEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import unnamed.DisposableHolder
import unnamed.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers

class EntryGroupingFlow {
    // Forwards bus events into the channel until it is closed
    suspend fun collectTo(channel: ProducerScope<EntryGroupingEvent>) {
        val disposable = EventBus.getDefault().toObservable(EntryGroupingEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                channel.trySendBlocking(event)
            }
        DisposableHolder.add(disposable)
        // awaitClose suspends until the channel is closed or the collecting coroutine is
        // cancelled, and only then runs the removal below.
        channel.awaitClose {
            DisposableHolder.remove(disposable)
        }
    }
}

/*
 * Turns mode-changed events from the event bus into a remote forced end: unless the timeline is
 * already COMPLETE, it stops training and opens the welcome screen, both tagged with the same
 * reason. The call suspends while collection runs.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.training.together.model.Mode
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.DisposableHolder
import unnamed.EventBus
import unnamed.ModeChangedEvent
import unnamed.Navigator

internal suspend fun TogetherTrainingViewModel.observeRemoteForceEnd() {
    // Bridges bus events into a flow; the subscription is disposed when collection stops.
    callbackFlow<ModeChangedEvent> {
        val disposable = EventBus.getDefault().toObservable(ModeChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { trySendBlocking(it) }
        DisposableHolder.add(disposable)
        // awaitClose keeps the producer open until collection is cancelled.
        awaitClose { DisposableHolder.remove(disposable) }
    }.collectLatest {
        // Once the timeline is COMPLETE, later events are ignored.
        if (timelineController.timelineState.value.mode == Mode.COMPLETE) {
            return@collectLatest
        }

        stopTrain("together_force_end_remote", true, null)
        Navigator.enterWelcome("together_force_end_remote", false)
    }
}

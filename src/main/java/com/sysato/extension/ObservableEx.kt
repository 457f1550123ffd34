/*
 * Turns data-binding observables into callback flows that re-read and emit a value on each
 * property change, optionally starting with the value at collection time.
 */
package com.sysato.extension

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

fun <T> ObservableField<T>.asFlow(replay: Boolean) = asFlow(replay, this::get)

fun ObservableInt.asFlow(replay: Boolean) = asFlow(replay, this::get)

fun <T> BaseObservable.asFlow(replay: Boolean, get: () -> T) = callbackFlow {
    val observer = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The propertyId is ignored, so a change to any property re-reads and emits the value
            // from get.
            trySendBlocking(get.invoke())
        }
    }
    // With replay false, nothing is emitted until the first change after collection starts.
    if (replay) {
        trySendBlocking(get.invoke())
    }
    addOnPropertyChangedCallback(observer)

    // The callback stays registered only while the flow is being collected.
    awaitClose {
        removeOnPropertyChangedCallback(observer)
    }
}

/*
 * Runs a per-second countdown as a flow launched in the caller's scope, and returns the Job so the
 * caller can cancel it.
 */
package com.sysato.virgo.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class CountDown {
    companion object {
        /**
         * Emits total, total - 1, ..., 0 one second apart on the IO dispatcher and
         * delivers each value to [onTick] on the main dispatcher.
         */
        fun countDownCoroutines(
            total: Int,
            scope: CoroutineScope,
            onTick: (Int) -> Unit,
            onStart: (() -> Unit)? = null,
            onFinish: (() -> Unit)? = null
        ): Job {
            return flow {
                // For total = 3 this yields four ticks, 3, 2, 1 and 0; a negative total gives an
                // empty range, so no tick is sent and onFinish runs at once.
                for (i in total downTo 0) {
                    emit(i)
                    // The delay also follows the final 0, so onFinish fires about one second after
                    // the last tick.
                    delay(1000)
                }
            }
                .flowOn(Dispatchers.IO)
                .onStart {
                    onStart?.invoke()
                }
                .onCompletion {
                    // onCompletion also runs when the returned Job is cancelled or the flow fails,
                    // so onFinish does not prove the count reached 0.
                    onFinish?.invoke()
                }
                .onEach { secondTime ->
                    onTick(secondTime)
                }
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

    }
}

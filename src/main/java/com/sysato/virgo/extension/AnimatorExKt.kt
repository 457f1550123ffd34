/*
 * Starts a ValueAnimator and suspends the caller until its end callback fires, optionally
 * cancelling the animation if the coroutine is cancelled.
 */
package com.sysato.virgo.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ValueAnimator.startAndAwaitCompleted(cancelAnimationWhenJboCanceled: Boolean = false) {
    return suspendCancellableCoroutine { cont ->
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Detaching here keeps the listener from staying on the animator after this call
                // returns.
                animation.removeListener(this)
                if (cont.isActive) {
                    cont.resume(Unit)
                }
            }
        }
        addListener(listener)
        start()
        cont.invokeOnCancellation {
            removeListener(listener)
            // The listener is removed before cancel(), so the end callback that cancelling fires
            // never reaches this continuation; without the flag the animation keeps running.
            if (cancelAnimationWhenJboCanceled) {
                cancel()
            }
        }
    }
}

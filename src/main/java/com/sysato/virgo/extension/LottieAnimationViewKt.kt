/*
 * Coroutine helpers for Lottie views: one plays the animation and suspends until it ends, the
 * other updates a bitmap only once a composition is loaded.
 */
package com.sysato.virgo.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.SysatoLog

private const val TAG = "LottieAnimationView.extension"

suspend fun <T : LottieAnimationView> T.playAndAwaitEnd(cancelAnimationWhenJboCanceled: Boolean = false) =
    suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // When the coroutine was cancelled first, removal is left to invokeOnCancellation,
                // so the listener is detached exactly once either way.
                if (cont.isActive) {
                    SysatoLog.debug(TAG, "removeAnimatorListener by resume")
                    this@playAndAwaitEnd.removeAnimatorListener(this)
                    cont.resume(Unit)
                }
            }
        }
        SysatoLog.debug(TAG, "addAnimatorListener")
        addAnimatorListener(listener)
        playAnimation()
        cont.invokeOnCancellation {
            SysatoLog.debug(TAG, "removeAnimatorListener by cancel")
            removeAnimatorListener(listener)
            // Without the flag only the listener is dropped and playback continues after the
            // caller is cancelled.
            if (cancelAnimationWhenJboCanceled) {
                cancelAnimation()
            }
        }
    }

fun LottieAnimationView.updateBitmapSafely(id: String, bitmap: Bitmap?) {
    // With no composition loaded the update is skipped and the bitmap is dropped, not queued.
    if (composition != null) {
        updateBitmap(id, bitmap)
    }
}

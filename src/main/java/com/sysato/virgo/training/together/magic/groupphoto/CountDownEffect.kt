/*
 * Makes the view's countdown animation visible and plays a limited progress range of it; play
 * suspends, so it must run in a coroutine.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import android.view.View
import com.sysato.virgo.extension.playAndAwaitEnd

class CountDownEffect(private val view: MagicGroupPhotoView) {
    suspend fun play(){
        val countDownView = view.binding.countDownAnimationView
        // Shown before playback starts, and nothing here hides it again afterwards.
        countDownView.visibility = View.VISIBLE
        // Play only the countdown segment of the animation
        countDownView.setMinAndMaxProgress(0.33888888F, 0.8333333F)
        countDownView.playAndAwaitEnd(true)
    }
}

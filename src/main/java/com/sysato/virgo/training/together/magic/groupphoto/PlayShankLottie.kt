/*
 * Makes the shake animation visible and plays only its first 32/76 of progress, reversing
 * direction at each end, then suspends in playAndAwaitEnd.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.sysato.virgo.extension.playAndAwaitEnd

/**
 * 播放摇晃动画
 */
internal suspend fun MagicGroupPhotoView.playShankLottie() {
    val lottie = binding.shakeLottie
    lottie.visibility = View.VISIBLE
    lottie.setMinAndMaxProgress(0f, 32f / 76f)
    // -1 equals LottieDrawable.INFINITE, so the back-and-forth loop does not stop on its own.
    lottie.repeatCount = -1
    lottie.repeatMode = LottieDrawable.REVERSE
    lottie.playAndAwaitEnd(true)
}

package com.sysato.virgo.training.together.groupphoto

import androidx.core.view.isVisible
import com.sysato.virgo.R
import com.sysato.virgo.extension.playAndAwaitEnd
import kotlinx.coroutines.flow.filterNotNull
import unnamed.AppLogger

/**
 * TogetherGroupPhotoViewModel对应的View
 */
class TogetherGroupPhotoView {


    private suspend fun collectPageState() {
        viewModel.pageState.filterNotNull().collect { pageState ->
            AppLogger.d("TogetherGroupPhotoView", "page state changed:$pageState")
            // Runs once for each non-null page state; null values from the flow are dropped and
            // never reach the handler.
            onPageStageChange(pageState)
        }
    }

    /**
     * 收集倒计时剩余时间，用于渲染UI
     */
    private suspend fun collectCountDownText() {
        viewModel.countDownTime.filterNotNull().collect { remainTime ->
            binding.y.text = remainTime.toString()
        }
    }

    /**
     * 收集表情选择倒计时剩余时间，显示在同一个倒计时文本上
     */
    private suspend fun collectEmojiCountDownText() {
        // Writes to the same text view as the photo countdown, so whichever flow emits last sets
        // the visible number.
        viewModel.emojiChooseCountDownTime.filterNotNull().collect { remainTime ->
            binding.y.text = remainTime.toString()
        }
    }

    /**
     * 播放拍照倒计时音效
     */
    private suspend fun playCountDownEffect() {
        soundPlayer.play(R.raw.together_photo_count_down)
    }

    /**
     * 播放拍照倒计时动画
     */
    private suspend fun playCountDownAnimation() {
        binding.w.run {
            isVisible = true
            // Only the part of the animation between these two progress fractions is played, not
            // the full clip.
            setMinAndMaxProgress(0.33888888f, 0.8333333f)
            // Suspends until that range has finished playing, so callers can run steps after the
            // animation ends.
            playAndAwaitEnd(true)
        }
    }

    private suspend fun playPrintEffect() {
        soundPlayer.play(R.raw.together_photo_print)
    }

    private suspend fun playShowPhotoAudioEffect() {
        soundPlayer.play(R.raw.together_photo_generate)
    }

    private suspend fun playShowPhotoBackground() {
        // No sound plays when trainingViewModel or its audioPlayer is null.
        trainingViewModel?.audioPlayer?.play(R.raw.together_photo_show_bg, 2000, true)
    }

    /**
     * 播放拍照音效
     */
    private suspend fun playTakePhotoAudioEffect() {
        soundPlayer.play(R.raw.stadium_complete_capture)
    }


}

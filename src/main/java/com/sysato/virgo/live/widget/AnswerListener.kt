/*
 * Logs a picked option index, reports it through the owning QA view's view model when one is set,
 * and plays a confirmation sound.
 */
package com.sysato.virgo.live.widget

import com.sysato.virgo.R
import unnamed.AppLogger
import unnamed.AudioPlayer

internal class AnswerListener(private val view: LiveTrainingQAView) : LiveQuestionOptionView.PickListener {

    override fun onPicked(index: Int) {
        AppLogger.i("LiveTrainingQAView", "onPicked: $index")

        view.viewModel?.reportLiveAnswer(index)
        AudioPlayer.playAudio(view.context, R.raw.ring_hands_up_done, 0)
    }
}

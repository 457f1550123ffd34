/*
 * Drives the pause UI from mixed flow values: a STABLE touch area shows the pause, OUT hides it,
 * and Progress events feed the progress animator.
 */
package com.sysato.virgo.ui.remotetouch

import com.sysato.aitouch.processor.TouchAreaState

class PauseStateAction(private val fragment: TrainingRemoteTouchFragment) {
    suspend operator fun invoke(value: Any?) {
        when (value) {
            is TouchAreaState -> {
                if (value == TouchAreaState.STABLE) {
                    fragment.showPause()
                } else if (value == TouchAreaState.OUT) {
                    fragment.hidePause()
                }
            }
            is TrainingRemoteTouchFragment.UiEvent.Progress -> {
                // Progress is applied only while the pause container sits at translationX 0.
                if (fragment.binding.pauseContainer.translationX == 0f) {
                    val p = value.progress
                    // Only progress above 100 reaches the animator, shifted and scaled: 150 gives
                    // (150 - 100) / 100 = 0.5, while 100 or less is ignored.
                    if (p > 100f) {
                        fragment.progressAnimator.setProgress((p - 100f) / 100f, 100L)
                    }
                }
            }
            else -> {
                // 不处理其他类型事件
            }
        }
    }
}

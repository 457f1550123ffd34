/*
 * Forwards every action code found by AiPoseDetector to LiveQuestionDetailView.onActionDetected,
 * using the given pose config and controller.
 */
package com.sysato.virgo.live.widget

import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.dortenia.gpadc.ssddemo.AiController
import unnamed.AiPoseDetector

class PoseDetectTask(
    config: AiPoseDetectConfig, private val view: LiveQuestionDetailView,
    controller: AiController
) :
    AiPoseDetector(controller, config) {

    override fun onActionDetected(code: Int) {
        view.onActionDetected(code)
    }
}

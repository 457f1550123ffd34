/*
 * Shows each action id reported by the pose detector in a given TextView, making the change on the
 * UI thread.
 */
package com.sysato.virgo.test

import android.widget.TextView
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.dortenia.gpadc.ssddemo.AiController
import unnamed.AiPoseDetector
import unnamed.ThreadUtils2

class ActionTextUpdater(config: AiPoseDetectConfig, private val textView: TextView, aiController: AiController) : AiPoseDetector(aiController, config) {
    override fun onActionDetected(actionId: Int) {
        // Android views may only be changed on the UI thread, so the update is posted there.
        ThreadUtils2.runOnUiThread {
            textView.text = "actionId: $actionId"
        }
    }
}

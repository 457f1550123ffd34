/*
 * Receives pose-detection callbacks from the AiPoseDetector base class and hands them to
 * BoxingViewModel. Key frames go to onActionDetecting in a coroutine on the model's scope. Raw
 * results are stored on the model and announced on the UI thread. Both paths call super first,
 * then drop the result while getVideoBufferObservable() reads true.
 */
package com.sysato.virgo.widgets.boxing

import android.util.Pair
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.dortenia.gpadc.ssddemo.AiController
import unnamed.AiPoseDetector
import unnamed.AlgorithmState
import unnamed.AngleSensor
import unnamed.ThreadUtils2
import kotlinx.coroutines.launch

class BoxingKeyFrameCallback(
    config: AiPoseDetectConfig,
    private val model: BoxingViewModel,
    controller: AiController
) :
    AiPoseDetector(controller, config) {


    /**
     * 拳法检测
     */
    override fun onActionDetected(i: Int) {

    }

    /**
     * 关键帧结果，交给 ViewModel 做动作识别
     * @param keyFrameResult 关键帧数据
     */
    override fun onKeyFrameResult(keyFrameResult: AngleSensor) {
        super.onKeyFrameResult(keyFrameResult)

        if (model.getVideoBufferObservable().get()) return

        // The callback returns without waiting, and recognition runs later inside model.scope.
        model.scope.launch {
            model.onActionDetecting(keyFrameResult)
        }
    }

    override fun onRawAiResult(index: Int, aiResult: AlgorithmState) {
        super.onRawAiResult(index, aiResult)
        if (model.getVideoBufferObservable().get()) return

        // The pair is stored before the UI-thread notification, so observers that read the model
        // after the change see this index and result.
        model.setMAiResult(Pair(index, aiResult))
        ThreadUtils2.runOnUiThread({
            model.mAiResultChanged.notifyChange()
        })

    }
}

/*
 * Turns key-frame pose results into debounced action callbacks for subclasses. Between start and
 * stop the detector is registered with the controller. Each onKeyFrameResult reduces the frame to
 * one action id, or -1 when there is none. Only when that id changes does it reschedule a
 * main-thread callback filterTime ms ahead, so onActionDetected gets an id only after it has held
 * that long. Unless autoReport is off, start and stop also record start and end tracking events.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.sysato.emptyailibrary.algorithm.proto.App.BuriedPointType
import com.sysato.virgo.ai.AiEventRecordUtil
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper

/**
 * ai动作识别
 *
 *
 *
 */
abstract class AiPoseDetector(val aiController: AiController?, val aiPoseDetectConfig: AiPoseDetectConfig) : AiDelegate {
    /**
     * 动作稳定回微的识别时间
     */
    var filterTime: Long = 150
    private var lastActionId = -1
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads lastActionId when it runs, not when posted. With results A at 0 ms and B at 100 ms,
     * the A callback is cancelled and only B is reported, at 250 ms.
     */
    private var actionRunnable = Runnable {
        AppLog.debug("AiPoseDetector", "actionId: $lastActionId")
        onActionDetected(lastActionId)
    }
    private var delegateName: String = "AiPoseDetector"

    private var autoReport:Boolean = true
    override fun getKeyFrameModels(): List<KeyFrameModel> =
        aiPoseDetectConfig.getKeyFrameModels()


    override fun getKeyFrameCommonParam(): KeyFrameCommonParam =
        aiPoseDetectConfig.getKeyFrameCommonParam()

    fun setDelegateName(delegateName: String) {
        this.delegateName = delegateName
    }

    fun setAutoReport(autoReport: Boolean) {
        this.autoReport = autoReport
    }

    override fun getName(): String {
        return delegateName
    }

    override fun getFitnessType(): PoseWrapper.FitnessType {
        return PoseWrapper.FitnessType.KEY_FRAME
    }

    override fun getKeyFrameJson(): String {
        // Only the first key-frame config is used; an empty config throws here.
        return aiPoseDetectConfig.getKeyFrameConfigs()[0]
    }

    abstract fun onActionDetected(actionId: Int)

    override fun onKeyFrameResult(keyFrameResult: AngleSensor) {
        super.onKeyFrameResult(keyFrameResult)
        val actionId = KeyFrameUtils.single(keyFrameResult)?.actionId ?: -1
        if (actionId != lastActionId) {
            handler.removeCallbacks(actionRunnable)
            lastActionId = actionId
            handler.postDelayed(actionRunnable, filterTime)
        }
    }

    fun start() {
        LogUtil.logInfo("AiPoseDetector", "[start]")
        // The !! throws if no controller was given.
        aiController!!.addAiDelegate(this)
        if(autoReport){
            recordBuriedEventStart()
        }
        aiController.resetKeyFrameJson()
    }

    fun stop() {
        LogUtil.logInfo("AiPoseDetector", "[stop]")
        if (autoReport){
            stopRecordBuriedEvent()
        }
        aiController!!.removeAiDelegate(this)
        handler.removeCallbacks(actionRunnable)
        // Cleared so that a later session reports its first action even if it equals the last one
        // seen.
        lastActionId = -1
    }
    fun recordBuriedEventStart() {
        AiEventRecordUtil.recordBuriedEvent(BuriedPointType.ATTITUDE_START)
    }

    fun stopRecordBuriedEvent() {
        AiEventRecordUtil.recordBuriedEvent(BuriedPointType.ATTITUDE_END)
    }

    companion object {

    }
}

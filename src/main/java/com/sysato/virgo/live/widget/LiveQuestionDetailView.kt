/*
 * Shows up to four answer options that the user picks by body pose, and reports the pick.
 * PoseDetectTask forwards each detected action code to onActionDetected, which highlights the
 * matching visible option. An option view then reports a completed pick through the listener set
 * in addToParent, which runs onPickCompleted to record the result, notify delegate and stop
 * detection. addToParent must run before updateData, since it inflates the option children that
 * updateData casts and fills. pickedIndex allows one pick per showing, and onDetachedFromWindow
 * clears it, the detector and the children so the next addToParent starts over.
 */
package com.sysato.virgo.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.sysato.virgo.R
import com.sysato.virgo.ai.AiEventRecordUtil
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.sysato.virgo.live.entity.LiveQADetail
import com.sysato.virgo.live.entity.LiveQAStatics
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.TrainingActivity
import unnamed.AppLog
import unnamed.PageTrackBuilder
import unnamed.AiPoseDetector

class LiveQuestionDetailView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    companion object {
        private const val TAG = "LiveQuestionDetailView"
    }

    private val poseTitles = resources.getStringArray(R.array.live_pose_option)
    private val poseIcons = listOf(
        R.drawable.ic_pose_left_hand_up,
        R.drawable.ic_pose_right_hand_up,
        R.drawable.ic_pose_left_leg_up,
        R.drawable.ic_pose_right_leg_up
    )
    /**
     * Option i stands for pose code i + 1, paired by index with poseTitles and poseIcons.
     */
    private val poseCodes = (1..4).toList()


    private var detector: AiPoseDetector? = null
    /**
     * Stays -1 until a pick completes; while it is set, later detections and picks are ignored.
     */
    private var pickedIndex = -1
    private var interactId: String? = null

    fun onActionDetected(code: Int) {
        if (pickedIndex >= 0) return
        // updateData hides trailing options, so the visible ones are the first detectSize
        // children.
        val detectSize = children.count { it.isVisible }
        // 检测到的动作
        val optionIndex = poseCodes.indexOf(code)
        // For example, code 3 with three options shown gives index 2, so that option is picking
        // and active and the others are greyed. An unknown code gives -1, so every option is
        // active and none is picking.
        val detecting = optionIndex in 0 until detectSize
        AppLog.i(TAG, "[onActionDetected] optionIndex: $optionIndex")
        for (index in 0 until childCount) {
            (getChildAt(index) as LiveQuestionOptionView).run {
                setPicking(index == optionIndex)
                // 识别到有效动作时，只激活对应的图标，其余图标置灰
                if (detecting && index != optionIndex) {
                    deActive()
                } else {
                    active()
                }
                if (index == optionIndex) {
                    trackReport("trigger", "gesture_detect_start")
                }
            }
        }
    }

    private fun onPickCompleted(optionIndex: Int) {
        if (pickedIndex >= 0) return
        AppLog.i(TAG, "[onPickCompleted] optionIndex: $optionIndex")
        val code = poseCodes[optionIndex]
        val title = poseTitles[optionIndex]
        // 上报事件: AI检测提交结果
        AiEventRecordUtil.recordActionDetectResult(code, title)
        pickedIndex = optionIndex
        delegate?.onPicked(optionIndex)
        detector?.stop()
        trackReport("trigger", "gesture_detect_success")
    }

    var delegate: LiveQuestionOptionView.PickListener? = null

    fun addToParent(container: FrameLayout, aiPoseDetectConfig: AiPoseDetectConfig) {
        AppLog.i(TAG, "show LiveQuestionDetailView")
        val layoutParam = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParam.topMargin = resources.getDimensionPixelOffset(R.dimen.live_qa_detail_margin_top)
        layoutParam.bottomMargin =
            resources.getDimensionPixelOffset(R.dimen.live_qa_detail_margin_bottom)
        container.addView(
            this,
            layoutParam
        )
        // Children are inflated and wired once per attach; detaching removes them, so a later show
        // inflates them again.
        if (childCount == 0) {
            inflate(context, R.layout.view_live_question_detail, this)
            for (i in 0 until childCount) {
                val child = getChildAt(i) as LiveQuestionOptionView
                child.delegate = object : LiveQuestionOptionView.PickListener {
                    override fun onPicked(optionIndex: Int) {
                        // The listener's own argument is ignored; the child's position i selects
                        // the code and title.
                        onPickCompleted(i)
                    }
                }
            }
        }
        // A detector is built once per attach on the controller from TrainingActivity, since
        // detaching discards it.
        if (detector == null) {
            val aiController = TrainingActivity.aiController
            detector = PoseDetectTask(aiPoseDetectConfig, this, aiController)
        }
        detector?.setDelegateName(TAG)
        detector?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detector?.stop()
        detector = null
        pickedIndex = -1
        removeAllViews()
    }

    fun updateData(liveStatics: LiveQAStatics, liveDetail: LiveQADetail) {
        val max = liveDetail.data.answer.size
        for (index in 0 until childCount) {
            // Options past the answer count are hidden, which also limits which codes
            // onActionDetected treats as detected.
            getChildAt(index).isVisible = index < max
        }
        liveDetail.data.answer.forEachIndexed { index, s ->
            val child = getChildAt(index) as LiveQuestionOptionView
            child.setInfo(poseIcons[index], poseTitles[index], liveDetail.data.answer[index])
        }
        // Kept for trackReport; events sent before updateData carry a null interact_id.
        interactId = liveStatics.interactId.toString()
        trackReport("display", "gesture_detect_icon")
    }

    private fun trackReport(act: String, ele: String) {
        PageTrackBuilder
            .create(act, "virgo_classroom", ele)
            .put("interact_id", interactId)
            .put("record_id", BaseTrainingViewModel.mainInstance?.courseInfo?.recordId)
            .put("content_id", BaseTrainingViewModel.mainInstance?.courseInfo?.contentId)
            .put("scene", "inclass_livecourse_interaction")
            .report()
    }
}

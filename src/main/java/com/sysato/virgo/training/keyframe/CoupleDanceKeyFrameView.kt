/*
 * Renders the couple-dance key-frame overlay: a timeline, a Lottie body animation and a head view
 * with player scores, all driven by a KeyFrameViewModel. init must run first; it stores the view
 * model, shows the players, configures the timeline and registers a single callback on the view
 * model's mode and totalScore observables. Mode changes switch the views between none mode (0 or
 * 1) and strong mode (2). Score changes reach the head view only while in strong mode. Detaching
 * from the window calls exit, which forwards to the view model.
 */
package com.sysato.virgo.training.keyframe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import unnamed.KeyFrameLottieRenderer
import com.sysato.utils.Logger
import unnamed.ThreadUtils2
import com.sysato.virgo.R
import com.sysato.virgo.training2.TrainingCoupleDanceHeadView
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

class CoupleDanceKeyFrameView(context: Context, attrs: AttributeSet?) : AbsKeyFrameView(context, attrs) {
    /**
     * This is assigned only by init, and any callback or exit call before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: KeyFrameViewModel
        private set

    /**
     * This caches the last mode read in onModeChanged, and onTotalScoreChanged uses it to decide
     * whether to push scores.
     */
    private var mode: Int = 0
    /**
     * This holds the current subsection's start at the moment strong mode was entered, and
     * switchToNoneMode compares it to choose the head animation.
     */
    private var strongModeStartTime: Long = 0

    init {
        // The inflated children are attached to this view, and every later findViewById lookup
        // depends on them.
        inflate(context, R.layout.view_couple_dance_key_frame, this)
    }

    /**
     * One callback serves both observables and is routed by sender identity, and the view work is
     * posted to the UI thread whatever thread changed the property.
     */
    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, Id: Int) {
            ThreadUtils2.runOnUiThread {
                if (sender == viewModel.mode) {
                    this@CoupleDanceKeyFrameView.onModeChanged()
                } else if (sender == viewModel.totalScore) {
                    this@CoupleDanceKeyFrameView.onTotalScoreChanged()
                }
            }
        }
    }

    private fun bindListener() {
        // The callbacks are registered after the timeline is configured, so the first mode change
        // finds the timeline's delegate and key frames already set.
        viewModel.mode.addOnPropertyChangedCallback(propertyCallback)
        viewModel.totalScore.addOnPropertyChangedCallback(propertyCallback)
    }

    private fun hideNormalMode() {
        Logger.d(TAG, "[hideNormalMode]")
    }

    private fun hideStrongMode() {
        Logger.d(TAG, "[hideStrongMode]")
        val strongView: KeyFrameTimelineView =
            findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView)
        strongView.visibility = View.GONE
    }

    private fun initKeyFrameTimeLine() {
        findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView).apply {
            // The timeline pulls the playback position from the view model through this delegate,
            // and key frames may be null when keyFrameConfig is null.
            setDelegate(object : KeyFrameTimelineView.Delegate {
                override fun getCurrentPlayPosition(): Long {
                    return viewModel.getRealTimeVideoPosition()
                }

                override fun onKeyFrameArrived() {

                }
            })

            setKeyFrames(viewModel.keyFrameConfig?.keyFrames)
            setRender(KeyFrameLottieRenderer())
        }
    }

    private fun onModeChanged() {
        Logger.i(TAG, "onModeChanged: ${viewModel.mode.get()}")

        // mode is updated even for values outside 0 to 2, which the when below ignores, leaving
        // the views unchanged.
        mode = viewModel.mode.get()
        // 2 为强模式
        when (mode) {
            0, 1 -> {
                switchToNoneMode()
            }
            2 -> {
                switchToStrongMode()
            }
        }
    }

    private fun onTotalScoreChanged() {
        Logger.i(TAG, "onTotalScoreChanged")
        // Scores are pushed to the head view only while strong mode is active.
        if (mode != 2) {
            Logger.i(TAG, "Ignore because mode is not strong")
            return
        }
        findViewById<TrainingCoupleDanceHeadView>(R.id.v_head).updateScore(
            viewModel.totalScore.get(),
            viewModel.leftScore,
            viewModel.rightScore
        )
    }

    private fun switchToNoneMode() {
        Logger.d(TAG, "[switchToNoneMode]")

        hideNormalMode()
        hideStrongMode()
        findViewById<FontDelegateLottieAnimationView>(R.id.bodyView).apply {
            visibility = View.GONE
            cancelAnimation()
        }

        val subSectionTime: Long = viewModel.getCurrentSubSection()?.start ?: 0L
        // Example: if strong mode began at subsection start 30000 and the current subsection now
        // starts at 60000, the complete animation plays, while the same start of 30000 gives the
        // unexpanded animation. With no current subsection the value is 0, so the unexpanded
        // animation plays unless the stored start is negative.
        if (strongModeStartTime < subSectionTime) {
            findViewById<TrainingCoupleDanceHeadView>(R.id.v_head).startCompleteAnimation()
        } else {
            findViewById<TrainingCoupleDanceHeadView>(R.id.v_head).startUnexpandedAnimation()
        }
    }

    private fun switchToNormalMode() {
        Logger.d(TAG, "[switchToNormalMode]")
        hideStrongMode()

        findViewById<FontDelegateLottieAnimationView>(R.id.bodyView).apply {
            cancelAnimation()
            visibility = View.GONE
        }

        findViewById<TrainingCoupleDanceHeadView>(R.id.v_head).startUnexpandedAnimation()
    }

    private fun switchToStrongMode() {
        Logger.d(TAG, "[switchToStrongMode]")
        hideNormalMode()
        // The timeline is reset before it is shown, so each strong-mode entry starts it from a
        // clean state.
        findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView).reset()

        findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView).visibility = View.VISIBLE

        findViewById<FontDelegateLottieAnimationView>(R.id.bodyView).apply {
            visibility = View.VISIBLE
            playAnimation()
        }

        findViewById<TrainingCoupleDanceHeadView>(R.id.v_head).startExpandAnimation()
        // This is recorded after the views switch, and it is read when the mode later drops back
        // to none.
        strongModeStartTime = viewModel.getCurrentSubSection()?.start ?: 0L
    }

    override fun exit() {
        viewModel.exit()
    }

    fun hide() {
        // The view is removed only when attached, and the parent is assumed to be a ViewGroup.
        if (parent != null) {
            (parent as ViewGroup).removeView(this@CoupleDanceKeyFrameView)
        }
    }

    override fun init(keyFrameViewModel: KeyFrameViewModel) {
        viewModel = keyFrameViewModel
        viewModel.trainingViewModel.courseInfo.roomDetailEntity?.playerList?.let { playerList ->
            val sortPlayerList = playerList.sortedBy { it.followCoach }
            findViewById<TrainingCoupleDanceHeadView>(R.id.v_head).show(sortPlayerList)
        }

        initKeyFrameTimeLine()
        bindListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // exit is tied to detachment, so removing the view, for example through hide, ends the
        // view model's session.
        exit()
    }

    override fun setBottomVisible(visible: Boolean) {

    }

    companion object {
        private const val TAG = "CoupleDanceKeyFrameView"
    }
}

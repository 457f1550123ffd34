/*
 * Runs one feedback overlay over a content view and leaves the drawing to subclasses through
 * onShow, onHide and onRelease. show stores the Feedback and moves the state to SHOWING, then
 * calls onShow. It then broadcasts an alert intent, passes any audio URL to the voice view model
 * and reports a tracking event. hide and release also move the state before or after their hooks.
 * Every real state change is posted on EventBus, so listeners follow the overlay's lifecycle.
 */
package com.sysato.virgo.training.feedback

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.Feedback
import com.sysato.virgo.entity.SubSectionMovement
import com.sysato.virgo.entity.VoicePacket
import com.sysato.virgo.training2.AiFeedbackView
import com.sysato.virgo.training2.AiFeedbackViewModel
import com.sysato.virgo.training2.BaseTrainingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppContext
import unnamed.CubicBezierInterpolator
import unnamed.DisplayStateHolder
import unnamed.EventBus
import unnamed.LogUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.PageTrackBuilder

abstract class BaseFeedbackDisplay(protected val contentView: View) {
    /**
     * Holds the pending coroutine from delaySetState; show and release cancel it so a late state
     * change cannot override theirs.
     */
    private var delayJob: Job? = null

    var state: DisplayState = DisplayState.NONE
        private set
    lateinit var feedback: Feedback
        private set


    /**
     * Resolved on first use from the view tree's ViewModelStoreOwner. If the view has no owner,
     * lazy caches null and every voice call is skipped from then on.
     */
    private val aiFeedbackViewModel: AiFeedbackViewModel? by lazy {
        contentView.findViewTreeViewModelStoreOwner()?.let { findViewTreeViewModelStoreOwner ->
            ViewModelProvider(
                findViewTreeViewModelStoreOwner,
                AiFeedbackViewModel.ViewModelFactory()
            ).get(AiFeedbackViewModel::class.java)
        }
    }

    /**
     * Precondition: feedback must already be set by show, since reading the lateinit property
     * earlier throws.
     */
    private fun playFeedbackAudio() {
        LogUtil.d(
            "FeedbackDisplay",
            "[playFeedbackAudio] type: %s, audioUrl: %s",
            feedback.actionType,
            feedback.audioUrl
        )
        val intent = Intent("action.SHOW_FEEDBACK")
        // An actionType of "improvement" maps to IMPROVEMENT_ALERT. Any other value, including
        // null, maps to ERROR_ALERT.
        intent.putExtra(
            "type",
            if (TextUtils.equals(feedback.actionType, "improvement")) {
                VoicePacket.VoiceType.IMPROVEMENT_ALERT.toString()
            } else {
                VoicePacket.VoiceType.ERROR_ALERT.toString()
            }
        )

        // A null or empty URL only skips the voice request; the broadcast below is still sent.
        if (!TextUtils.isEmpty(feedback.audioUrl)) {
            aiFeedbackViewModel?.voiceContent(feedback.audioUrl)
        }

        LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent)
    }

    protected abstract fun onHide()
    protected abstract fun onRelease()
    protected abstract fun onShow()

    open fun getName(): String? = null

    fun delaySetState(state: DisplayState) {
        // Each call builds a new MainScope and replaces the stored job reference. After 3000 ms
        // the given state is applied.
        delayJob = MainScope().launch {
            delay(3 * 1000)
            setDisplayState(state)
        }
    }

    /**
     * 入场动画
     */
    fun enterAnimation(view: View): Animator {
        val animatorSet = AnimatorSet()

        // Fades from 0 to 1 over 200 ms while sliding in from half the width over 500 ms. Width is
        // read now, so with width 400 the view starts at translationX 200, and an unmeasured view
        // of width 0 only fades.
        val alphaAni = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
            duration = 200L
        }

        val tranXAni = ObjectAnimator.ofFloat(
            view, "translationX",
            view.width * 1.0f / 2, 0.0f
        ).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.25f, 1.0f)
            duration = 500L
        }
        animatorSet.playTogether(alphaAni, tranXAni)
        return animatorSet
    }

    /**
     * 出场动画
     */
    fun exitAnimation(view: View): Animator {
        val animatorSet = AnimatorSet()
        // The fade waits 100 ms and ends at 300 ms, well before the 500 ms slide finishes.
        val alphaAni = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).apply {
            duration = 200L
            startDelay = 100
            interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
        }

        // width / 2 is integer division, so a width of 401 ends at 200.0, not 200.5.
        val tranXAni = ObjectAnimator.ofFloat(
            view, "translationX",
            0.0f, view.width / 2 * 1.0f
        ).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.25f, 1.0f)
            duration = 500L
        }
        animatorSet.playTogether(alphaAni, tranXAni)
        return animatorSet
    }

    fun hide(from: String) {
        LogUtil.d("FeedbackDisplay", "[hide] %s, from: (%s)", getName(), from)
        // The state is already HIDING when onHide runs.
        setDisplayState(DisplayState.HIDING)
        onHide()
    }

    fun release(from: String) {
        LogUtil.d("FeedbackDisplay", "[release] %s, from: (%s)", getName(), from)
        // Cancelling first stops a delayed change from replacing NONE later. An empty string is
        // then sent to clear the voice before subclass cleanup, and NONE is set last.
        delayJob?.cancel()
        delayJob = null
        aiFeedbackViewModel?.voiceContent("")
        onRelease()
        setDisplayState(DisplayState.NONE)
    }

    fun setDisplayState(displayState: DisplayState) {
        // Setting the current state again posts no event.
        if (state != displayState) {
            this.state = displayState
            LogUtil.d("FeedbackDisplay", "[setDisplayState] %s, %s", displayState, getName())
            EventBus.getDefault().post(DisplayStateHolder(state))
        }
    }

    fun show(feedback: Feedback) {
        this.feedback = feedback
        LogUtil.d("FeedbackDisplay", "[show] %s", getName())
        // Stops a pending delayed state from overwriting SHOWING.
        delayJob?.cancel()
        setDisplayState(DisplayState.SHOWING)
        onShow()
        playFeedbackAudio()
        track()
    }

    fun track() {
        // Reports only when the view is an AiFeedbackView and a main instance, a movement config
        // and a record id are present; otherwise nothing is sent.
        if (contentView is AiFeedbackView) {
            val mainInstance = BaseTrainingViewModel.mainInstance
            if (mainInstance != null) {
                val subSection: CourseInfo.SubSection? = mainInstance.currentSubSection.get()
                val subSectionMovement : SubSectionMovement? = subSection?.subSectionMovement
                val originAiConfigStr : String? = subSectionMovement?.originAiConfigStr
                val recordId = mainInstance.courseInfo.recordId
                if (!TextUtils.isEmpty(originAiConfigStr) && !TextUtils.isEmpty(recordId)) {
                    try {
                        val originAiConfigStrObj = JSONObject(originAiConfigStr)
                        val actionId: String
                        // "action_id" is used if that text appears anywhere in the raw config,
                        // otherwise "sid". A parse failure or missing key throws JSONException,
                        // which is caught below and skips the report.
                        actionId = if (originAiConfigStr?.contains("action_id") == true) {
                            originAiConfigStrObj.getString("action_id")
                        } else {
                            originAiConfigStrObj.getString("sid")
                        }
                        // An audio URL gives is_voice_correction "1"; no URL gives "0".
                        val voiceLoop = if (TextUtils.isEmpty(feedback.audioUrl)) 0 else 1
                        LogUtil.i(
                            "FeedbackDisplay",
                            "actionId:$actionId recordId:$recordId isVoiceCorrection:$voiceLoop"
                        )
                        // 语音自矫正打点
                        PageTrackBuilder.create("display", "virgo_classroom", "movement_correction")
                            .put("movement_id", actionId)
                            .put("record_id", recordId)
                            .put("is_voice_correction", voiceLoop.toString())
                            .report()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * This class sets NONE, SHOWING and HIDING itself. SHOWN and HIDDEN arrive only through
     * setDisplayState or delaySetState called from elsewhere.
     */
    enum class DisplayState {
        NONE,
        SHOWING,
        SHOWN,
        HIDING,
        HIDDEN
    }
}

/*
 * Displays a hands-up prompt over a training sub-section and, once the HandsUpLottieView reports a
 * completed gesture, asks the view model to play the explanation. show must run first: it stores
 * the view model, starts the Lottie widget with handsUpListener, slides the panel in and registers
 * one PropertyListener on both the training status and the sub-section hands-up state. Property
 * changes are handled on the UI thread, where a hands-up value drives the Lottie state and a
 * status of 10 starts the animated exit. exit and onDetachedFromWindow unregister the listener,
 * and tracking events are reported on display, on gesture start and after successful playback.
 */
package com.sysato.virgo.training2.subsection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.sysato.virgo.R
import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.widgets.complete.HandsUpLottieView
import kotlinx.android.synthetic.main.view_enter_learning.*
import com.sysato.utils.Logger
import unnamed.PageTrackBuilder
import unnamed.DataResultCallback
import unnamed.ThreadUtils2

/**
 * "进入精讲模式"监听视图
 */
class LearningEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the gesture stages from lottie_hands_up, which gets it in show.
     */
    private val handsUpListener = HandsUpListener()
    /**
     * One callback instance is shared by both observables, and it tells them apart by the identity
     * of the sender.
     */
    private val propertyListener = PropertyListener()
    /**
     * Assigned only in show; exit, trackHandsUp and both listeners read it, so they depend on show
     * having run.
     */
    private lateinit var mViewModel: TrainingViewModel

    init {
        inflate(context, R.layout.view_enter_learning, this)
    }

    /**
     * Slides in from one own width to the right (RELATIVE_TO_SELF 1f to 0f) while fading from 0 to
     * 1 over 500 ms; true makes both parts share one interpolator.
     */
    private fun enterAnimation() {
        val set = AnimationSet(true).apply {
            addAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f))

            addAnimation(AlphaAnimation(0f, 1f))
            duration = 500
        }

        startAnimation(set)
    }

    /**
     * Mirror of enterAnimation: moves right by one own width and fades to 0 over 500 ms.
     */
    private fun exitAnimation() {
        val set = AnimationSet(true).apply {
            addAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f))

            addAnimation(AlphaAnimation(1f, 0f))
            duration = 500
        }

        startAnimation(set)
    }

    /**
     * Maps the observed hands-up value to a Lottie state: 1 gives 30, and any other value gives
     * 40, which is the state show starts with.
     */
    internal fun onHandsUpStateChange(state: Int) {
        if (state == 1) {
            lottie_hands_up.setState(30)
        } else {
            lottie_hands_up.setState(40)
        }
    }

    /**
     * With immediate false, plays the exit animation and removes the view from its parent,
     * skipping a null parent; with true, the view stays in place. Both paths unregister
     * propertyListener from the two observables through mViewModel, so show must have been called
     * before.
     */
    fun exit(immediate: Boolean) {
        if (!immediate) {
            exitAnimation()

            val p = parent as ViewGroup?
            p?.removeView(this)
        }

        mViewModel.trainingState.status.removeOnPropertyChangedCallback(propertyListener)
        mViewModel.subSectionState?.handsUpState?.removeOnPropertyChangedCallback(propertyListener)
    }

    /**
     * The view is already leaving its window, so only the listener cleanup of exit is needed here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        exit(true)

        Logger.i(TAG, "onDetachedFromWindow")
    }

    private inner class HandsUpListener : HandsUpLottieView.HandsUpCallback() {
        /**
         * Handles the result of playExplain: failures are only logged, and success reports the
         * gesture_detect_success event.
         */
        private inner class PlayExplainCallback(private val view: LearningEntranceView) : DataResultCallback<Boolean> {
            override fun onError(code: String?, message: String?) {
                Logger.e(TAG, "onHandsUpDone onError: $message")
            }

            override fun onSuccess(response: Boolean?) {
                Logger.i(TAG, "onHandsUpDone onSuccess")

                view.trackHandsUp("trigger", "gesture_detect_success")
            }
        }

        /**
         * Restores the prompt texts that ask the user to raise a hand.
         */
        override fun onHandsDown() {
            tv_hands_up_feedback.text = context.getString(R.string.hands_up_to_enter_learn_mode)
            tv_suggestion.text = context.getString(R.string.enter_learning_suggestion)
        }

        /**
         * A hand is detected but not yet held long enough, so the texts ask to keep it raised and
         * a gesture_detect_start event is reported.
         */
        override fun onHandsUp() {
            tv_hands_up_feedback.text = context.getString(R.string.keep_hands_up)
            tv_suggestion.text = context.getString(R.string.ready_to_enter_learning)

            trackHandsUp("trigger", "gesture_detect_start")
        }

        /**
         * The gesture is complete: plays the success animation and asks the view model to start
         * the explanation, with the result handled by PlayExplainCallback.
         */
        override fun onHandsUpDone() {
            lottie_hands_up.playSuccessAnim()

            mViewModel.playExplain(PlayExplainCallback(this@LearningEntranceView))
        }
    }

    /**
     * Configures the Lottie widget with speed 2 and state 40 before showing it. mViewModel is
     * assigned before the callbacks are registered and before trackHandsUp, which reads it.
     */
    fun show(viewModel: TrainingViewModel) {
        lottie_hands_up.setHandsUpSpeed(2f)
        lottie_hands_up.setState(40)
        lottie_hands_up.show("LearningModel进入精讲模式", handsUpListener)
        tv_action_name.text = viewModel.subSectionState.subSection?.displayName
        enterAnimation()

        this.mViewModel = viewModel

        viewModel.trainingState.status.addOnPropertyChangedCallback(propertyListener)
        this.mViewModel.subSectionState.handsUpState.addOnPropertyChangedCallback(propertyListener)

        trackHandsUp("display", "gesture_detect_icon")
    }

    /**
     * Reports a page-track event for the virgo_classroom page with scene fixed to teaching_mode;
     * the record and sub-section ids come from mViewModel and may be null.
     */
    fun trackHandsUp(action: String, elementName: String) {
        PageTrackBuilder.create(action, "virgo_classroom", elementName)
                .put("scene", "teaching_mode")
                .put("record_id", mViewModel.courseInfo?.recordId)
                .put("sub_section_id", mViewModel.subSectionState.subSection?.id)
                .report()
    }

    private inner class PropertyListener : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Handling is posted to the UI thread because both branches change views.
            ThreadUtils2.runOnUiThread {
                if (sender === mViewModel.subSectionState.handsUpState) {
                    onHandsUpStateChange((sender as ObservableInt).get())
                } else if (sender === mViewModel.trainingState.status) {
                    // Only status 10 closes the panel; all other status values are ignored.
                    if ((sender as ObservableInt).get() == 10) {
                        exit(false)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "LearningEntranceView"
    }
}

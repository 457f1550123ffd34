/*
 * Shows a card at the top of a training screen that asks the user to raise a hand to subscribe to
 * the course's subject. It removes itself after a delay. show checks the course's subject data and
 * adds the card to a parent container. If the subject is already subscribed, it plays the success
 * animation and schedules an exit after 10 seconds; otherwise it starts hand-raise detection, and
 * a finished gesture sends the subscribe request. Either reply writes its notice and message into
 * the card, plays an animation and schedules the same delayed exit through the main-thread
 * handler. While attached, the card registers itself with a shared view model and dims the hand
 * animation whenever the AI error flow reports a nonzero code.
 */
package com.sysato.virgo.widgets

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.sysato.extension.asFragmentActivity
import com.sysato.extension.launchRepeatOnLifecycleStarted
import com.sysato.virgo.R
import com.sysato.virgo.entity.SubjectInfo
import com.sysato.virgo.extension.aiErrorFlow
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.utils.TrainingUITools
import com.sysato.virgo.widgets.complete.HandsUpLottieView

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.ApiObserver
import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.DrawableUtils
import unnamed.InteractSharedViewModel
import unnamed.LogUtil
import unnamed.PageTrackBuilder
import unnamed.VirgoRepository

/**
 * 跟课中IP专题订阅界面
 */
class TrainingIPSubscribeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Holds the collection started in onAttachedToWindow so that onDetachedFromWindow can cancel
     * it.
     */
    private var collectJob: Job? = null

    companion object {
        private const val TAG = "TrainingIPSubscribeView"
        /**
         * What value of the delayed message whose arrival runs exit(true).
         */
        private const val MSG_EXIT = 0x101
    }

    /**
     * Resolved from the hosting activity, so every view in that activity that asks for it gets the
     * same shared instance.
     */
    private val interactSharedViewModel by lazy {
        val activity = context.asFragmentActivity()
        LogUtil.v("RealtimeRankSharedViewModel", "${javaClass.simpleName} bind")
        ViewModelProvider(activity).get(InteractSharedViewModel::class.java)
    }

    /**
     * Stays 0 until show accepts a subject; show refuses an id of 0 before assigning it here.
     */
    private var subjectId = 0L

    /**
     * Kept so that a successful request can set subscribed and subscribeMsg on the course's
     * subject data.
     */
    private var subjectInfo: SubjectInfo? = null

    /**
     * Runs on the main looper, so the delayed exit touches views on the UI thread; returning true
     * marks every message as handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            MSG_EXIT -> {
                exit(true)
            }
        }
        true
    }

    init {
        View.inflate(context, R.layout.view_training_ip_subscribe, this)
        val selectedColor = ContextCompat.getColor(context, R.color.color_585cfa)
        DrawableUtils.setStrokeDrawable(
            this@TrainingIPSubscribeView,
            selectedColor,
            Color.BLACK,
            4, 24
        )
        // Animates changes to this layout's children.
        layoutTransition = LayoutTransition()
    }

    /**
     * Places the card at full width minus 16dp on each side, 150dp tall, 24dp below the
     * container's top, each value converted with AutoSizeUtils.
     */
    private fun addToParent(container: ViewGroup) {
        val height = AutoSizeUtils.dp2px(context, 150f)
        val horizontalMargin = AutoSizeUtils.dp2px(context, 16f)
        val topMargin = AutoSizeUtils.dp2px(context, 24f)
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        layoutParams.marginStart = horizontalMargin
        layoutParams.marginEnd = horizontalMargin
        layoutParams.topMargin = topMargin
        container.addView(this, layoutParams)
    }

    @SuppressLint("NewApi")
    private fun control(enable: Boolean) {
        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).apply {
            alpha = if (enable) {
                1.0f
            } else {
                resources.getFloat(R.dimen.disable_opacity)
            }
        }
    }

    internal fun onAiErrorChanged(errorCode: Int) {
        // Only code 0 counts as healthy; any other code disables the control.
        val enable = errorCode == 0
        LogUtil.d(TAG, "[onAiErrorChanged] enable: $enable, code: $errorCode")
        control(enable)
    }

    /**
     * Slides the card down from one full height above its place over 500 ms while it fades in over
     * 300 ms; fillAfter keeps the final frame once the animations end.
     */
    private fun startEnterAnim() {
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, -1f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f
        ).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.33f, 1f)
            duration = 500
        }
        val alphaAnimation = AlphaAnimation(0f, 1f).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
            duration = 300
        }
        // Passing false lets each animation keep its own interpolator.
        val animationSet = AnimationSet(false).apply {
            addAnimation(translateAnimation)
            addAnimation(alphaAnimation)
            fillAfter = true
        }
        startAnimation(animationSet)
    }

    /**
     * Mirrors the enter animation: the card slides up by its own height and fades to transparent.
     */
    private fun startExitAnim() {
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, -1f
        ).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.33f, 1f)
            duration = 500
        }
        val alphaAnimation = AlphaAnimation(1f, 0f).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
            duration = 300
        }
        val animationSet = AnimationSet(false).apply {
            addAnimation(translateAnimation)
            addAnimation(alphaAnimation)
            fillAfter = true
        }
        startAnimation(animationSet)
    }

    /**
     * Triggered from onHandsUpDone. Either reply replaces the notice and summary text and queues
     * the 10-second delayed exit.
     */
    internal fun startSubscribeRequest() {
        VirgoRepository.getInstance().subscribeSubject(subjectId, object : ApiObserver<String>() {
            override fun onSuccess(m: String?) {
                findViewById<TextView>(R.id.tv_hands_up_notice).text =
                    context.getString(R.string.text_subscribe_success)
                findViewById<TextView>(R.id.tv_summary_content).text = m
                findViewById<HandsUpLottieView>(R.id.lottie_hands_up).apply {
                    playSuccessAnim()
                    exit()
                }
                // 更新订阅状态
                subjectInfo?.subjectSubscribe?.run {
                    subscribed = true
                    subscribeMsg = m
                }
                // 10000 ms, so the result stays on screen for 10 seconds before exit(true) runs.
                handler.sendEmptyMessageDelayed(MSG_EXIT, 10000)
            }

            override fun onError(code: String?, msg: String?) {
                super.onError(code, msg)
                AppLog.e(TAG, "subscribeSubject failed: $msg")
                findViewById<HandsUpLottieView>(R.id.lottie_hands_up).apply {
                    playCryAnimation()
                    exit()
                }
                findViewById<TextView>(R.id.tv_hands_up_notice).text =
                    context.getString(R.string.text_subscribe_fail)
                // Shows the server's error message in place of the summary.
                findViewById<TextView>(R.id.tv_summary_content).text = msg
                handler.sendEmptyMessageDelayed(MSG_EXIT, 10000)
            }
        })
    }

    /**
     * 退出预约界面
     */
    fun exit(animate: Boolean) {
        // Returns when the card is not attached, so later calls after removal do nothing.
        parent ?: return
        if (animate) {
            startExitAnim()
        }
        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).exit()
        (parent as ViewGroup?)?.run {
            removeView(this@TrainingIPSubscribeView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removeInteractState on detach, so the shared state lists this card only
        // while it is attached.
        interactSharedViewModel?.addInteractState(TAG)
        // distinctUntilChanged means control runs only when the error code actually changes.
        collectJob = launchRepeatOnLifecycleStarted {
            launch {
                aiErrorFlow()
                    .distinctUntilChanged()
                    .collectLatest { onAiErrorChanged(it) }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        interactSharedViewModel?.removeInteractState(TAG)
        // Drops any pending delayed exit so that it cannot fire on a detached card.
        handler.removeCallbacksAndMessages(null)
        collectJob?.cancel()
        // Runs without animation after the detach pass has finished; the parent check in exit
        // makes this a no-op once removed.
        handler.post { exit(false) }
    }

    /**
     * 显示View
     *
     * @param parent 添加预约View的父界面
     * @param viewModel ViewModel
     */
    fun show(
        parent: ViewGroup,
        viewModel: BaseTrainingViewModel
    ) {
        // Returns early, with a log entry, when the subject, its subscribe info or a nonzero id is
        // missing, or when the card already has a parent.
        val courseInfo = viewModel.courseInfo
        subjectInfo = courseInfo.contentInfo?.subject
        val subjectInfo = subjectInfo
        if (subjectInfo == null) {
            AppLog.e(TAG, "subjectInfo is null")
            return
        }
        val subscribeInfo = subjectInfo.subjectSubscribe
        if (subscribeInfo == null) {
            AppLog.e(TAG, "subscribeInfo is null")
            return
        }
        val id = subjectInfo.id
        if (id == 0L) {
            AppLog.e(TAG, "Subject info id is null")
            return
        }
        // Assigned before the already-shown check, so a second show for another subject replaces
        // the id used by the visible card.
        subjectId = id
        if (this.parent != null) {
            AppLog.e(TAG, "View is shown, ignore")
            return
        }
        addToParent(parent)
        findViewById<TextView>(R.id.tv_hands_up_notice).text = if (subscribeInfo.subscribed) {
            context.getString(R.string.text_subscribed)
        } else {
            context.getString(R.string.text_subscribe_subject)
        }
        findViewById<TextView>(R.id.tv_summary_content).text =
            TrainingUITools.formatAchievementText(context, subscribeInfo.subscribeMsg)
        // An already-subscribed user sees only the success animation; otherwise detection starts
        // and reports to handsUpListener.
        if (subscribeInfo.subscribed) {
            findViewById<HandsUpLottieView>(R.id.lottie_hands_up).playSuccessAnim()
        } else {
            findViewById<HandsUpLottieView>(R.id.lottie_hands_up).show(
                viewModel.aiController,
                "IP专题订阅",
                handsUpListener
            )
        }
        startEnterAnim()
        // Only the already-subscribed case auto-closes from here. Removing any earlier timer first
        // keeps repeated calls from stacking exits.
        if (subscribeInfo.subscribed) {
            handler.removeMessages(MSG_EXIT)
            handler.sendEmptyMessageDelayed(MSG_EXIT, 10000)
        }
        // Reports that the card was displayed.
        trackHandsUp("display", "gesture_detect_icon")
    }

    private val handsUpListener = SubscribeHandsUpCallback()

    /**
     * Forwards the gesture events: raising a hand is only tracked, while a completed gesture sends
     * the subscribe request.
     */
    inner class SubscribeHandsUpCallback : HandsUpLottieView.HandsUpCallback() {
        override fun onHandsUp() {
            trackHandsUp("trigger", "gesture_detect_start")
        }

        override fun onHandsUpDone() {
            startSubscribeRequest()
            trackHandsUp("trigger", "gesture_detect_success")
        }
    }

    /**
     * 举手预约相关埋点
     */
    fun trackHandsUp(action: String, elementName: String) {
        // Every event is reported with the same page name and scene, varying only the action and
        // element name.
        PageTrackBuilder.create(
            action,
            "virgo_classroom",
            elementName
        ).put("scene", "inclass_subject_subscribe")
            .report()
    }

}

/*
 * Shows a recommended-course card on the training completion screen, which the user confirms by
 * raising their hands in front of the camera. show() stores the view model and posts
 * checkIfNeedToShow three seconds later. That starts hands-up detection, then either removes the
 * view when the camera check fails or calls doShow. doShow registers propertyListener on the mode,
 * countdown and state observables, plays the entry animation and fills in the course details. From
 * then on, changes to those observables fold or expand the card, update the countdown badge and
 * rewrite the reason text. exit(), also reached through onDetachedFromWindow, undoes the
 * registrations and stops the player and detection.
 */
package com.sysato.virgo.recommend

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableInt

import com.sysato.digital.player.MediaManager
import com.sysato.virgo.R
import com.sysato.virgo.training2.TrainingActivity
import com.sysato.virgo.training2.complete.CompleteTopViewBase
import com.sysato.virgo.training2.complete.InteractCompleteSharedViewModel
import com.sysato.virgo.widgets.complete.HandsUpLottieView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

import kotlin.math.ceil

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.CollectionUtils
import unnamed.CourseInfoHelper
import unnamed.CubicBezierInterpolator
import unnamed.EquipViews
import unnamed.LogUtil
import unnamed.MetricReporter
import unnamed.PageTrackBuilder
import unnamed.RecommendViewModel
import androidx.transition.TransitionManager
import com.transitionseverywhere.ChangeText
import unnamed.load
import androidx.transition.AutoTransition

class RecommendView(
    context: Context,
    attributeSet: AttributeSet?
) : CompleteTopViewBase(context, attributeSet) {
    /**
     * Public lateinit that the owner must assign: updateCourseInfo uses it when a trailer exists,
     * and exit() always calls stop() on it.
     */
    lateinit var exoPlayer: ExoPlayer
    /**
     * Stays 0 until doShow records the elapsedRealtime of the show; onInteractStateChange treats 0
     * as not shown yet, and trackStartCourse measures its cost from this value.
     */
    private var startTime: Long = 0
    /**
     * Cached by hasVideo during updateCourseInfo; the fold and expand switches read it to pause or
     * resume the trailer.
     */
    private var hasVideoTrailer = false
    private lateinit var viewModel: RecommendViewModel
    /**
     * Incremented once per entry into state 30, and reported as the count in the start event.
     */
    private var handsUpCount = 0
    /**
     * Keeps the start event to at most one report per view instance, even if onHandsUpDone fires
     * again.
     */
    private var startCourseTracked: Boolean = false

    init {
        // Inflates the layout as children of this view, so every findViewById below looks inside
        // the card.
        inflate(context, R.layout.view_recommend, this)
    }

    /**
     * Handed to HandsUpLottieView in checkIfNeedToShow; it receives detection state changes and
     * the final confirmation.
     */
    private val handsUpListener = object : HandsUpLottieView.HandsUpCallback() {
        override fun onHandsUpDone() {
            // On confirmation the reason text switches to the enter-course prompt, the success
            // animation plays, the view model starts the course and the start event is reported
            // once.
            findViewById<TextView>(R.id.tv_recommends_reason).text =
                resources.getString(R.string.recommend_enter_course)
            findViewById<HandsUpLottieView>(R.id.lottie_hands_up).playSuccessAnim()
            viewModel.startCourse()
            trackStartCourse()
        }

        override fun onStateChanged(state: Int): Boolean {
            // While interceptHandsUp() is true, state 30 is swallowed: it returns true before the
            // base class or the view model sees it.
            if (interceptHandsUp() && state == 30) {
                return true
            }
            // Other states go to the base class first, and the view model's handler then decides
            // the return value.
            interactHandsUpState(state)
            return viewModel.handleHandsUpStateChange(state)
        }
    }

    override fun onInteractStateChange(state: InteractCompleteSharedViewModel.InteractState) {
        if (state == InteractCompleteSharedViewModel.InteractState.SpeechState || state == InteractCompleteSharedViewModel.InteractState.HandsUpState) {
            // A positive startTime means doShow has run, so viewModel is set and the listeners are
            // registered.
            if (startTime > 0) {
                // collapse an expanded card while another interaction takes over
                if (viewModel.mode.get() == 2 && parent is ViewGroup) {
                    // Setting mode 1 fires propertyListener, which runs switchToFoldMode.
                    viewModel.setMode(
                        1,
                        TAG
                    )
                }
            }
        }
    }

    fun show(viewModel: RecommendViewModel) {
        this.viewModel = viewModel
        // The notice stays hidden until fold mode fades it in.
        findViewById<View>(R.id.tv_hands_up_notice).alpha = 0f
        // Removing before posting means repeated show() calls restart the 3000 ms wait instead of
        // queuing a second run.
        removeCallbacks(showTask)
        postDelayed(showTask, 3000)
    }

    private val showTask = Runnable { checkIfNeedToShow() }

    private fun checkIfNeedToShow() {
        // Hands-up detection starts before the camera check, with AI error interception turned on.
        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).show(
            TrainingActivity.aiController, "Course进入课程",
            handsUpListener
        )
        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).setAiErrorIntercept(true)
        if (viewModel.isCameraOk()) {
            LogUtil.i(TAG, "[checkIfNeedToShow] doShow")
            doShow(viewModel)
        } else {
            trackCameraError(false)
            LogUtil.i(TAG, "[checkIfNeedToShow] cameraError, cancel")
            // When the camera check fails, the not_shown camera error is reported and the card is
            // removed; if the parent is attached, this detaches the view and runs exit().
            val parent = this.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(this)
            }
        }
    }

    private fun doShow(model: RecommendViewModel) {
        // Set first so that onInteractStateChange and the start-event cost both measure from the
        // moment the card appears.
        startTime = SystemClock.elapsedRealtime()
        // One listener watches all three observables and dispatches by sender; exit() removes it
        // from the same three.
        model.mode.addOnPropertyChangedCallback(propertyListener)
        model.countdown.addOnPropertyChangedCallback(propertyListener)
        model.state.addOnPropertyChangedCallback(propertyListener)
        findViewById<View>(R.id.tv_hands_up_notice).alpha = 0.0f
        // The MotionLayout start state follows the current mode; a mode other than 1 or 2 leaves
        // it unchanged.
        if (model.mode.get() == 1) {
            findViewById<MotionLayout>(R.id.ml_layout).transitionToState(R.id.fold)
        } else if (model.mode.get() == 2) {
            findViewById<MotionLayout>(R.id.ml_layout).transitionToState(R.id.appear)
        }
        // Slides the card down from one own-height above its place (-1 relative to self on Y)
        // while fading it in, both over 500 ms with a shared interpolator.
        val animation = AnimationSet(true)
        animation.addAnimation(
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                -1F,
                Animation.RELATIVE_TO_SELF,
                0F
            )
        )
        animation.addAnimation(AlphaAnimation(0F, 1F))
        animation.duration = 500
        startAnimation(animation)
        model.resetCountdownToFold()
        // The current mode and state are applied directly, because the callbacks fire only on
        // later changes.
        onModeChanged(model.mode.get())
        onStateChanged(model.state.get())
        updateCourseInfo(model.data)
        trackShow()
    }

    /**
     * Builds the subtitle, for example "<mins2> · <intensity name> · <coach>". The coach part is
     * added only when the coach list is non-empty and the first coach has a shortName; other
     * coaches are never shown.
     */
    private fun getLevelCoach(data: RecommendData): String {
        val level = StringBuilder()
        level.append(resources.getString(R.string.mins2))
        level.append(
            " · ${
                CourseInfoHelper.getIntensityName(
                    context,
                    data.intensity
                )
            }"
        )
        if (!CollectionUtils.isEmpty(data.coaches) && data.coaches[0].shortName != null) {
            level.append(" · ${data.coaches[0].shortName}")
        }
        return level.toString()
    }

    private fun hasVideo(data: RecommendData): Boolean {
        // Besides returning the answer, this stores it in hasVideoTrailer, which the fold and
        // expand switches read later.
        hasVideoTrailer = data.trailerVideo?.playUrl != null
        return hasVideoTrailer
    }

    private val propertyListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, i: Int) {
            if (sender == viewModel.mode) {
                onModeChanged(viewModel.mode.get())
            } else if (sender == viewModel.countdown) {
                onCountdownChanged(viewModel.countdown.get())
            } else if (sender === viewModel.state) {
                // The state value is read from the sender itself.
                onStateChanged((sender as ObservableInt).get())
            }
        }
    }

    /**
     * l is a countdown in milliseconds, and -1 hides the badge. Otherwise the value is rounded up
     * to whole seconds: 2500 gives "3s", 3000 gives "3s" and 1 gives "1s".
     */
    private fun onCountdownChanged(l: Long) {
        if (l == -1L) {
            TransitionManager.beginDelayedTransition(
                this,
                AutoTransition().addTarget(
                    findViewById<TextView>(R.id.tv_countdown)
                )
            )
            findViewById<TextView>(R.id.tv_countdown).visibility = View.GONE
        } else {
            // The transition runs only when the badge is appearing, not on every tick.
            if (findViewById<TextView>(R.id.tv_countdown).visibility != View.VISIBLE) {
                TransitionManager.beginDelayedTransition(
                    this,
                    AutoTransition().addTarget(
                        findViewById<TextView>(R.id.tv_countdown)
                    )
                )
            }
            findViewById<TextView>(R.id.tv_countdown).visibility = View.VISIBLE
            val str = "${(ceil(l.toDouble() / 1000.0)).toInt()}s"
            val text = SpannableString(str)
            // Finds the trailing "s", since the digits before it never contain one; only that unit
            // letter is shrunk to 8 dp.
            val idx = str.indexOf("s")
            text.setSpan(
                AbsoluteSizeSpan(AutoSizeUtils.dp2px(context, 8f)),
                idx,
                idx + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            findViewById<TextView>(R.id.tv_countdown).text = text
        }
    }

    // 1: folded, 2: expanded
    private fun onModeChanged(i: Int) {
        when (i) {
            1 -> {
                switchToFoldMode()
            }
            2 -> {
                switchToExpandMode()
            }
        }
    }

    /**
     * The text color is reset to white first, so an earlier error color does not carry over; the
     * text change itself is animated by ChangeText.
     */
    private fun onStateChanged(i: Int) {
        findViewById<TextView>(R.id.tv_recommends_reason).apply {
            setTextColor(Color.WHITE)
        }
        TransitionManager.beginDelayedTransition(
            this,
            ChangeText().setChangeBehavior(2)
                .addTarget(findViewById<TextView>(R.id.tv_recommends_reason))
        )
        when (i) {
            // hands raised, keep them up
            30 -> {
                findViewById<TextView>(R.id.tv_recommends_reason).text =
                    resources.getString(R.string.schedule_hands_up_to_keep)
                findViewById<TextView>(R.id.tv_notice).visibility = View.GONE
                // Counted and reported on every entry into state 30, so repeated raises add up in
                // handsUpCount.
                trackHandsUp()
            }

            40 -> {
                findViewById<TextView>(R.id.tv_recommends_reason).apply {
                    // In state 40, if the detector's previous state was 30 the prompt moves on to
                    // training; otherwise the card falls back to the recommendation description.
                    text = if (this@RecommendView.findViewById<HandsUpLottieView>(R.id.lottie_hands_up).getPreState() == 30) {
                        resources.getString(R.string.schedule_hands_up_to_training)
                    } else {
                        viewModel.data.getDesc()
                    }
                }
            }

            // any other state is shown as an error
            else -> {
                findViewById<TextView>(R.id.tv_recommends_reason).apply {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.font_color_FF9344
                        )
                    )
                    // -1 shows the view model's start error message, 10, 20 and 21 show camera
                    // messages, and any other state clears the text to null.
                    text = when (i) {
                        -1 ->
                            viewModel.startCourseErrorMsg
                        10 ->
                            resources.getString(R.string.schedule_camera_error)
                        20 ->
                            resources.getString(R.string.schedule_camera_covered)
                        21 ->
                            resources.getString(R.string.schedule_camera_light_is_to_low)
                        else ->
                            null
                    }
                }
                // -1 keeps the card and plays the cry animation; every other error state reports
                // the error and removes the card.
                if (i == -1) {
                    findViewById<HandsUpLottieView>(R.id.lottie_hands_up).playCryAnimation()
                } else {
                    startExitAnim()
                }
            }
        }
    }

    /**
     * Reports the camera error as shown, starts a 300 ms fade-out, then removes the view from its
     * parent, which runs exit() if the parent is attached.
     */
    private fun startExitAnim() {
        trackCameraError(true)
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
        alphaAnimation.duration = 300L
        startAnimation(alphaAnimation)
        val parent = this.parent as ViewGroup?
        if (parent != null) {
            parent.removeView(this)
        }
    }

    /**
     * beginDelayedTransition animates the visibility changes below. The trailer resumes only if
     * one was prepared, the hands-up notice fades out over 200 ms, and the MotionLayout moves to
     * expanded.
     */
    private fun switchToExpandMode() {
        TransitionManager.beginDelayedTransition(this)
        findViewById<View>(R.id.v_expand).visibility = View.VISIBLE
        findViewById<View>(R.id.ll_reason).visibility = View.VISIBLE
        findViewById<View>(R.id.tv_recommends_reason).visibility = View.VISIBLE
        findViewById<View>(R.id.tv_notice).visibility = View.VISIBLE
        findViewById<View>(R.id.cl_course).visibility = View.VISIBLE
        if (hasVideoTrailer) {
            exoPlayer.playWhenReady = true
        }
        val animation = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_hands_up_notice),
            View.ALPHA, 1f, 0f
        )
        animation.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
        animation.duration = 200L
        animation.start()
        findViewById<MotionLayout>(R.id.ml_layout).transitionToState(R.id.expanded)
    }

    /**
     * Mirror of switchToExpandMode. The course details are hidden, the notice fades back in after
     * a 200 ms delay so it follows the collapse, and the trailer is paused.
     */
    private fun switchToFoldMode() {
        TransitionManager.beginDelayedTransition(this)
        findViewById<View>(R.id.v_expand).visibility = View.GONE
        findViewById<View>(R.id.cl_course).visibility = View.GONE
        findViewById<View>(R.id.ll_reason).visibility = View.GONE
        findViewById<View>(R.id.tv_recommends_reason).visibility = View.GONE
        findViewById<MotionLayout>(R.id.ml_layout).transitionToState(R.id.fold)
        val animation = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_hands_up_notice),
            View.ALPHA, 0f, 1f
        )
        animation.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
        animation.startDelay = 200L
        animation.duration = 200L
        animation.start()
        if (hasVideoTrailer) {
            exoPlayer.playWhenReady = false
        }
    }

    /**
     * Adds the four content identity fields to the tracker. Callers ignore the returned value and
     * keep writing to the same object.
     */
    private fun appendCommonTrackData(tracker: MetricReporter): MetricReporter {
        return tracker.put("track_id", viewModel.data.recommendId)
            .put("content_id", viewModel.data.contentId)
            .put("content", viewModel.data.contentName)
            .put("content_type", viewModel.data.contentType)
    }

    /**
     * Page event reported under virgo_training_summary with scene virgo_quick_start; calendar_id
     * may be null when the data has no calendar.
     */
    private fun track(eventId: String, elementName: String) {
        PageTrackBuilder.create(eventId, "virgo_training_summary")
            .put("element_name", elementName)
            .put("scene", "virgo_quick_start")
            .put("content_id", viewModel.data.contentId)
            .put("calendar_id", viewModel.data.calender?.id)
            .put("recommended_strategy", viewModel.data.desc.recommendSubPriority)
            .put("recommend_reason", viewModel.data.getDesc())
            .put("record_id", viewModel.data.recordId)
            .report()
    }

    /**
     * shown is true when called from startExitAnim, after the card was displayed, and false from
     * checkIfNeedToShow, where the card never appeared.
     */
    private fun trackCameraError(shown: Boolean) {
        val tracker = MetricReporter.newMonitorEvent("recommend")
        appendCommonTrackData(tracker)
        tracker.put("action", "camera_error")
        tracker.put("state", if (shown) "shown" else "not_shown")
        tracker.report()
    }

    private fun trackHandsUp() {
        handsUpCount++

        val tracker = MetricReporter.newMonitorEvent("recommend")
        appendCommonTrackData(tracker)
        tracker.put("action", "hands_up")
        tracker.report()

        track("trigger", "gesture_detect_start")
    }

    private fun trackShow() {
        val tracker = MetricReporter.newMonitorEvent("recommend")
        appendCommonTrackData(tracker)
        tracker.put("action", "show")
        tracker.report()

        track("display", "gesture_detect_icon")
    }

    private fun trackStartCourse() {
        if (startCourseTracked) {
            return
        }
        startCourseTracked = true

        val tracker = MetricReporter.newMonitorEvent("recommend")
        appendCommonTrackData(tracker)
        tracker.put("action", "start")
        tracker.put("count", handsUpCount)
        // Milliseconds from doShow to the confirmed hands-up.
        tracker.put("cost", SystemClock.elapsedRealtime() - startTime)
        tracker.report()

        track("user_confirm_start", "gesture_detect_success")
    }

    /**
     * Fills the card from data. It must run after exoPlayer is assigned whenever the data carries
     * a trailer URL.
     */
    private fun updateCourseInfo(data: RecommendData) {
        findViewById<TextView>(R.id.tv_recommends_reason).text = data.getDesc()
        findViewById<View>(R.id.cl_course).visibility = View.VISIBLE
        findViewById<View>(R.id.cl_course_info).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_level_coach).text = getLevelCoach(data)
        findViewById<TextView>(R.id.tv_name).text = data.contentName
        // Divides period by 60 000, reading it as milliseconds; if period is an integer type the
        // result is truncated, for example 1 790 000 gives 29.
        findViewById<TextView>(R.id.tv_duration).text = (data.period / 60 / 1000).toString()
        // The first tag goes to tv_tag and the second to tv_language; any further tags are
        // ignored, and a missing second tag hides tv_language.
        val tagEntities = data.importTags
        if (tagEntities == null || tagEntities.isEmpty()) {
            findViewById<TextView>(R.id.tv_tag).visibility = View.GONE
            findViewById<TextView>(R.id.tv_language).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_tag).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tag).text = tagEntities[0].tagName
            if (tagEntities.size >= 2) {
                findViewById<TextView>(R.id.tv_language).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_language).text = tagEntities[1].tagName
            } else {
                findViewById<TextView>(R.id.tv_language).visibility = View.GONE
            }
        }
        val equips = data.equipments
        if (equips == null || equips.isEmpty()) {
            findViewById<View>(R.id.ll_equip).visibility = View.GONE
            findViewById<TextView>(R.id.tv_no_equip).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.ll_equip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_no_equip).visibility = View.GONE
            // Entries with a null or empty URL are dropped. If none remain, ll_equip still shows
            // with an empty list.
            val equipmentList: MutableList<String> = ArrayList()
            equipmentList.addAll(
                equips.mapNotNull { equipment ->
                    if (equipment.url.isNullOrEmpty()) null else equipment.url
                }
            )
            EquipViews.buildEquipView(
                context,
                findViewById(R.id.ll_equip),
                equipmentList
            )
        }
        // With a trailer, the player is attached to the PlayerView and the media source comes from
        // MediaManager; scaling mode is set to 2 and playback starts at once. Without one, the
        // first overview image fills the mask, or the mask is hidden.
        if (hasVideo(data)) {
            findViewById<PlayerView>(R.id.player_view).visibility = View.VISIBLE
            findViewById<View>(R.id.iv_mask).visibility = View.VISIBLE
            findViewById<PlayerView>(R.id.player_view).player = exoPlayer
            exoPlayer.videoScalingMode = 2
            val mediaSource = MediaManager.getInstance()
                .buildMediaSource(Uri.parse(data.trailerVideo.playUrl), null)
            exoPlayer.prepare(mediaSource)
            exoPlayer.playWhenReady = true
        } else {
            findViewById<PlayerView>(R.id.player_view).visibility = View.INVISIBLE
            val coverImageUrl = data.overviews?.getOrNull(0)
            if (coverImageUrl == null || coverImageUrl.isEmpty()) {
                findViewById<View>(R.id.iv_mask).visibility = View.GONE
            } else {
                findViewById<View>(R.id.iv_mask).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_mask).apply {
                    load(coverImageUrl)
                }
            }
        }
    }

    /**
     * Detaches the player from the view before stopping it, and cancels a pending showTask so
     * checkIfNeedToShow cannot run afterwards. Because viewModel is lateinit, show() must have run
     * before this point.
     */
    fun exit() {
        findViewById<PlayerView>(R.id.player_view).player = null
        exoPlayer.stop()
        removeCallbacks(showTask)
        viewModel.mode.removeOnPropertyChangedCallback(propertyListener)
        viewModel.state.removeOnPropertyChangedCallback(propertyListener)
        viewModel.countdown.removeOnPropertyChangedCallback(propertyListener)
        viewModel.release()
        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).exit()
    }

    /**
     * Every detachment, including the removals in checkIfNeedToShow and startExitAnim, ends in
     * exit().
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exit()
    }

    companion object {
        private const val TAG = "RecommendView"
    }
}

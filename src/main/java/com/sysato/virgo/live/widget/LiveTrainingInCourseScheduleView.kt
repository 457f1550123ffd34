/*
 * A booking banner for the live course. show() slides it in, starts the hands-up gesture prompt
 * and queues a reserved-count refresh on the main-thread handler for 3 s later. showSuccess()
 * shows the success notice and queues removal 3 s later. exit() drops any queued message, plays
 * the exit animation, removes the view from its parent and sets the view model's scheduleState to
 * 33. Detaching from the window also routes through exit().
 */
package com.sysato.virgo.live.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sysato.virgo.R
import com.sysato.virgo.live.LiveTrainingViewModel
import com.sysato.virgo.training2.TrainingActivity
import com.sysato.virgo.widgets.complete.HandsUpLottieView
import kotlinx.android.synthetic.main.view_live_training_in_course_schedule.view.*
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.CubicBezierInterpolator
import unnamed.DrawableUtils
import unnamed.FontLoader

class LiveTrainingInCourseScheduleView : ConstraintLayout {

    private var viewModel: LiveTrainingViewModel? = null

    // 已预约用户数
    private var reservedUserCount = 0
    /**
     * Both messages are only sent delayed, from show() and showSuccess(). The refresh message
     * redraws with the last non-zero count that updateSchedulePerson stored.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        when (it.what) {
            MSG_HIDE_SCHEDULE_VIEW -> exit()
            MSG_UPDATE_SCHEDULE_PERSON -> updateSchedulePerson(reservedUserCount)
        }
        true
    })

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_live_training_in_course_schedule, this)
        DrawableUtils.setStrokeDrawable(
            this, ContextCompat.getColor(context, R.color.color_585cfa),
            Color.BLACK, 4, 24
        )
        // Animates layout changes such as the count text switching between GONE and VISIBLE.
        layoutTransition = LayoutTransition()
    }

    private fun startEnterAnim() {
        val animationSet = AnimationSet(false).apply {

            // Slides down from one own height above to the resting place over 500 ms, while the
            // fade-in finishes after 300 ms. AnimationSet(false) keeps each child's own
            // interpolator.
            addAnimation(
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f
                ).apply {
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.33f, 1f)
                    duration = 500
                }
            )

            addAnimation(
                AlphaAnimation(0f, 1f).apply {
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                    duration = 300
                }
            )
        }
        startAnimation(animationSet)
    }

    private fun startExitAnim() {
        val animationSet = AnimationSet(false).apply {

            // Mirror of the entry: it slides up by one own height and fades out, and fillAfter
            // keeps the final hidden offset instead of snapping back.
            addAnimation(
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f
                ).apply {
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.33f, 1f)
                    duration = 500
                }
            )

            addAnimation(
                AlphaAnimation(1f, 0f).apply {
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                    duration = 300
                }
            )

            fillAfter = true
        }
        startAnimation(animationSet)
    }

    fun exit() {
        if (parent == null) return
        // Cancels a pending count refresh or hide, so neither runs after the banner is gone.
        handler.removeCallbacksAndMessages(null)
        startExitAnim()
        lottie_hands_up.exit()
        (parent as ViewGroup?)?.removeView(this)

        viewModel?.scheduleState?.set(33)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exit()
    }

    fun show(viewModel: LiveTrainingViewModel?, listener: HandsUpLottieView.HandsUpCallback) {
        this.viewModel = viewModel
        startEnterAnim()
        // A count of 0 hides the count text until a real count arrives.
        updateSchedulePerson(0)

        lottie_hands_up.show(TrainingActivity.aiController, "Live预约直播课", listener)
        // A one-shot refresh that is not re-sent, so later counts need a direct
        // updateSchedulePerson call.
        handler.sendEmptyMessageDelayed(MSG_UPDATE_SCHEDULE_PERSON, 3000)
        this.viewModel?.trackHandsUp("display", "gesture_detect_icon")
    }

    fun showSuccess() {
        if (parent == null) return
        tv_hands_up_notice.text = context.getString(R.string.live_training_schedule_success)

        lottie_hands_up.exit()
        // The gesture prompt is exited first so that the success animation replaces it.
        lottie_hands_up.playSuccessAnim()

        handler.sendEmptyMessageDelayed(MSG_HIDE_SCHEDULE_VIEW, 3000)
    }

    fun updateSchedulePerson(count: Int) {
        // Zero hides the text and returns without touching reservedUserCount, so the last non-zero
        // count is kept for the delayed refresh.
        if (count == 0) {
            tv_schedule_user_count.visibility = View.GONE
            return
        }
        tv_schedule_user_count.visibility = View.VISIBLE
        reservedUserCount = count

        val countStr = context.getString(R.string.live_training_schedule_number, count)
        // Example: for count 128, the span covers the first occurrence of "128" in the formatted
        // string, three characters from that index.
        val start = countStr.indexOf(count.toString())
        val end = start + count.toString().length
        val text = SpannableString(countStr)
        text.setSpan(AbsoluteSizeSpan(AutoSizeUtils.sp2px(context, 28f)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // TypefaceSpan taking a Typeface exists only from API 28, so older devices get only the 28
        // sp size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            text.setSpan(TypefaceSpan(FontLoader.getFont(context, "gotham_bold_italic")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv_schedule_user_count.text = text
    }

    companion object {
        private const val MSG_HIDE_SCHEDULE_VIEW = 257
        private const val MSG_UPDATE_SCHEDULE_PERSON = 258
    }
}

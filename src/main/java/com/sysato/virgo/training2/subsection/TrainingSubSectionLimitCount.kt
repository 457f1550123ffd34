/*
 * Shows one training sub-section as either a rep count or an elapsed time, using Lottie views for
 * the progress bars, the goal and the encouragement. init() picks the count or time layout from
 * the sub-section and clears the per-sub-section counters. onChange() then feeds live
 * SubSectionAiHandler state into the count, time and progress setters, and each setter skips
 * values it has already shown. DeviceStatus error callbacks are registered while the view is
 * attached; they flip errorFree and redraw the value area in a normal or disabled style on the UI
 * thread. The count-down Lottie plays an intro segment first, and count progress is animated only
 * after that intro ends.
 */
package com.sysato.virgo.training2.subsection

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.SubSectionAiHandler

import kotlinx.android.synthetic.main.view_training_sub_section_limit_count.view.*
import kotlin.math.round

import unnamed.AppLog
import unnamed.DeviceStatus
import unnamed.FontLoader
import unnamed.ThreadUtils2

class TrainingSubSectionLimitCount @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TrainingSubSectionScoreBase(context, attrs), DeviceStatus.AiErrorCallback {
    /**
     * Last progress target for both setProgressForCount and setProgressForTime, which also share
     * countAnimator; each new animation starts from this value.
     */
    private var countProgress = 0f
    /**
     * Fraction of totalDuration last sent to the user-time bar.
     */
    private var userTimeProgress = 0f
    /**
     * Set when the count-down intro finishes; until then setProgressForCount drops its updates.
     */
    private var countDownEnded = false
    /**
     * Last count drawn; setCount skips repeats, and updateValueStatus redraws this value.
     */
    private var lastCount = 0
    /**
     * Whole seconds last shown; setTime only lets this grow, and init sets it back to zero.
     */
    private var lastTimeSeconds = 0
    /**
     * Milliseconds. init sets it from subSection.duration, setGoalTime may replace it with
     * playRule.exitThreshold, and zero turns off the user-time bar.
     */
    private var totalDuration = 0L

    private var countAnimator: ValueAnimator? = null
    private var userTimeAnimator: ValueAnimator? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * True for count sub-sections; decides which widgets updateValueStatus restyles.
     */
    private var countType = false

    // Part of the count-down animation played as its intro; the count progress fills the rest
    private var progressOffset = 40f / 1300

    /**
     * Starts from the current DeviceStatus.errorCode, where zero means no error.
     */
    private var errorFree = DeviceStatus.errorCode == 0

    private var standardDuration = -1L

    /**
     * -1 means no encouragement is shown; it lets showEncourageWords replay only when the band
     * changes.
     */
    private var encourageResId = -1

    init {
        // Inflated before reset() because reset touches the synthetic view references.
        FrameLayout.inflate(context, R.layout.view_training_sub_section_limit_count, this)
        reset()
    }

    /**
     * With a playRule the fixed goal count replaces the count-down; otherwise the type hint shows
     * for 4 seconds in mixed or interaction courses.
     */
    private fun initCountView(subSection: CourseInfo.SubSection) {
        if (subSection.playRule != null) {
            lottie_count_down_time.visibility = GONE
            tv_hint_type_count.visibility = GONE
            cl_goal_count.visibility = VISIBLE
            setGoalCount(subSection)
        } else {
            lottie_count_down_time.visibility = VISIBLE
            cl_goal_count.visibility = INVISIBLE
            if (subSection.parent.isMixCourse() || subSection.parent.isInteraction()) {
                tv_hint_type_count.visibility = VISIBLE
                postDelayed({ tv_hint_type_count.visibility = INVISIBLE }, 4 * 1000L)
            } else {
                tv_hint_type_count.visibility = INVISIBLE
            }
        }
        lottie_count_down_time.apply {
            // Plays only the intro segment 0..progressOffset; its end listener opens
            // setProgressForCount.
            setMinAndMaxProgress(0f, progressOffset)
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    countDownEnded = true
                }
            })
            playAnimation()
        }
        cl_count.visibility = VISIBLE
        rl_time.visibility = GONE
    }

    /**
     * A playRule gives the goal label a bold white style; otherwise it uses the muted total style
     * and shows the course-time bar.
     */
    private fun initTimeView(subSection: CourseInfo.SubSection) {
        if (subSection.playRule != null) {
            lottie_going_course_time.visibility = GONE
            tv_goal_label.text = resources.getString(R.string.goal)
            tv_goal_label.setTextColor(resources.getColor(R.color.white))
            tv_goal_label.setTextSize(16f)
            tv_goal_label.typeface = Typeface.DEFAULT_BOLD

            tv_goal_time.typeface = FontLoader.getFont(context, "gotham_medium_italic", 3)
            tv_goal_time.setTextColor(resources.getColor(R.color.white))
        } else {
            lottie_going_course_time.visibility = VISIBLE
            tv_goal_label.text = resources.getString(R.string.total_gong)
            tv_goal_label.setTextColor(resources.getColor(R.color.color_818A9E))
            tv_goal_label.setTextSize(12f)
            tv_goal_label.typeface = Typeface.DEFAULT
            tv_goal_time.typeface = FontLoader.getFont(context, "gotham_book_italic", 2)
            tv_goal_time.setTextColor(resources.getColor(R.color.color_818A9E))
        }
        // Must run after init has set totalDuration, since setGoalTime falls back to it or
        // overwrites it.
        setGoalTime(subSection)
        if (subSection.parent.isMixCourse() || subSection.parent.isInteraction()) {
            tv_hint_type_time.visibility = VISIBLE
            postDelayed({ tv_hint_type_time.visibility = INVISIBLE }, 4 * 1000L)
        } else {
            tv_hint_type_time.visibility = INVISIBLE
        }
        cl_count.visibility = GONE
        rl_time.visibility = VISIBLE
    }

    private fun setCount(subSectionResult: SubSectionAiHandler.SubSectionState) {
        val count = subSectionResult.count.get()
        if (count == lastCount) {
            return
        }
        this.lastCount = count
        // The animation is reloaded for each new count, and only its first 70% is played.
        lottie_count.setAnimation(R.raw.lottie_training_limit_time_for_count)
        lottie_count.setText("111", count.toString())
        lottie_count.setMinAndMaxProgress(0f, 0.7f)
        lottie_count.playAnimation()
    }

    private fun setGoalCount(subSection: CourseInfo.SubSection) {
        tv_goal_count.text = subSection.preValue.toString()
    }

    private fun setGoalTime(subSection: CourseInfo.SubSection) {
        // exitThreshold is in milliseconds and is divided by 1000 for the label. Without a
        // playRule the fallback uses Long division, so 45500 shows "45s".
        val time = subSection.playRule?.exitThreshold?.div(1000)
        if (time != null) {
            totalDuration = subSection.playRule!!.exitThreshold.toLong()
            tv_goal_time.text = "${time}s"
        } else {
            tv_goal_time.text = "${totalDuration / 1000}s"
        }
    }

    /**
     * Maps progress 0..1 onto the segment after the intro. With offset 40/1300 ≈ 0.0308, p = 0.5
     * gives 0.0308 + 0.9692 × 0.5 ≈ 0.515.
     */
    private fun setProgressForCount(progress: Float) {
        if (countProgress == progress) {
            return
        }
        countAnimator?.run { if (isRunning) cancel() }
        // A dropped update leaves countProgress unchanged, so the first update after the intro
        // animates from the last accepted value.
        if (!countDownEnded) {
            return
        }
        lottie_count_down_time.run {
            // Stops the intro and widens the range; otherwise Lottie would clamp the progress to
            // the intro segment.
            cancelAnimation()
            setMinAndMaxProgress(progressOffset, 1f)
            val valueAnimator = ValueAnimator.ofFloat(countProgress, progress)
            valueAnimator.addUpdateListener {
                this@TrainingSubSectionLimitCount.lottie_count_down_time.progress =
                    progressOffset + (1 - progressOffset) * (it.animatedValue as Float)
            }
            valueAnimator.duration = 200
            valueAnimator.interpolator = LinearInterpolator()
            countAnimator = valueAnimator
            valueAnimator.start()
            countProgress = progress
        }
    }

    /**
     * Writes progress 0..1 directly to the course-time bar, with no intro offset.
     */
    private fun setProgressForTime(progress: Float) {
        if (countProgress == progress) {
            return
        }
        countAnimator?.run { if (isRunning) cancel() }
        val valueAnimator = ValueAnimator.ofFloat(countProgress, progress)
        valueAnimator.addUpdateListener {
            lottie_going_course_time.progress = it.animatedValue as Float
        }
        valueAnimator.duration = 200
        valueAnimator.interpolator = LinearInterpolator()
        countAnimator = valueAnimator
        valueAnimator.start()
        countProgress = progress
    }

    /**
     * Progress is elapsed time over totalDuration, so 15000 of 30000 ms gives 0.5. During an error
     * the bar freezes and later resumes from userTimeProgress.
     */
    private fun setProgressForUserTime(milliSecond: Long, showEncourageWords: Boolean) {
        if (totalDuration == 0L) {
            return
        }
        if (!errorFree) {
            return
        }
        val progress = milliSecond.toFloat() / totalDuration
        if (userTimeProgress == progress) {
            return
        }
        if (showEncourageWords) {
            // Runs only when the progress has changed, so the band check follows the bar updates.
            showEncourageWords(milliSecond)
        }
        userTimeAnimator?.run { if (isRunning) cancel() }
        val valueAnimator = ValueAnimator.ofFloat(userTimeProgress, progress)
        valueAnimator.addUpdateListener {
            lottie_going_user_time.progress = it.animatedValue as Float
        }
        valueAnimator.duration = 200
        valueAnimator.interpolator = LinearInterpolator()
        userTimeAnimator = valueAnimator
        valueAnimator.start()
        userTimeProgress = progress
    }

    private fun setTime(currentTime: Long) {
        // Rounds to the nearest second, so 1499 ms shows 1 and 1600 ms shows 2. Smaller or equal
        // values are ignored.
        val currentSeconds = round(currentTime / 1000f).toInt()
        if (currentSeconds <= lastTimeSeconds) {
            return
        }
        this.lastTimeSeconds = currentSeconds
        // Values of four or more digits get a smaller font so they fit.
        if (lastTimeSeconds >= 1000) {
            tv_time.textSize = 28f
        } else {
            tv_time.textSize = 36f
        }
        tv_time.text = lastTimeSeconds.toString()
    }

    private fun showEncourageWords(milliSecond: Long) {
        // The bands are 50/70/90% of the total seconds. With 20000 ms: seconds 0–9 show nothing,
        // 10–13 good, 14–18 well done, and 19 or more perfect.
        val goodCount = (totalDuration / 1000 * 0.5).toInt()
        val wellDoneCount = (totalDuration / 1000 * 0.7).toInt()
        val perfectCount = (totalDuration / 1000 * 0.9).toInt()
        val second = milliSecond / 1000
        val encourageRes = when (second) {
            in 0 until goodCount -> -1
            in goodCount until wellDoneCount -> R.raw.lottie_limit_time_encourage_good
            in wellDoneCount..perfectCount -> R.raw.lottie_limit_time_encourage_well_done
            else -> R.raw.lottie_limit_time_encourage_perfect
        }
        // Staying in the same band does not replay the animation.
        if (encourageResId == encourageRes) {
            return
        }
        encourageResId = encourageRes
        if (encourageRes != -1) {
            lottie_encourage.visibility = View.VISIBLE
            lottie_encourage.setAnimation(encourageRes)
            lottie_encourage.playAnimation()
        } else {
            lottie_encourage.visibility = View.GONE
        }
    }

    /**
     * Restyles by errorFree and countType. A count is drawn as a still frame at progress 0.5 with
     * lastCount, while time mode hides the count and dims or shows the user bar and text.
     */
    private fun updateValueStatus() {
        if (errorFree) {
            if (countType) {
                lottie_count.visibility = View.VISIBLE
                lottie_count.setAnimation(R.raw.lottie_training_limit_time_for_count)
                lottie_count.setText("111", lastCount.toString())
                lottie_count.progress = 0.5f
            } else {
                lottie_count.visibility = View.GONE
                lottie_going_user_time.visibility = View.VISIBLE
                tv_time.setTextColor(resources.getColor(R.color.white, null))
                tv_unit.setTextColor(resources.getColor(R.color.white, null))
            }
        } else {
            if (countType) {
                lottie_count.visibility = View.VISIBLE
                lottie_count.setAnimation(R.raw.lottie_training_limit_time_for_count_disable)
                lottie_count.setText("0", lastCount.toString())
                lottie_count.progress = 0.5f
            } else {
                lottie_count.visibility = View.GONE
                lottie_going_user_time.visibility = View.GONE
                tv_time.setTextColor(resources.getColor(R.color.color_363B46, null))
                tv_unit.setTextColor(resources.getColor(R.color.color_363B46, null))
            }
        }
    }

    /**
     * Taken from hashCode, so it depends on the instance and not on the sub-section.
     */
    override val priority: Int
        get() = hashCode()

    /**
     * Clears the counters and progress before building a layout, and sets totalDuration before
     * initTimeView reads it.
     */
    override fun init(subSection: CourseInfo.SubSection) {
        mSubSectionId = subSection.id
        lastTimeSeconds = 0
        lastCount = 0
        countProgress = 0f
        userTimeProgress = 0f
        totalDuration = subSection.duration
        countType = subSection.isCountType()
        subSection.subSectionMovement?.apply {
            this@TrainingSubSectionLimitCount.standardDuration = this.standardDuration
        }
        if (subSection.isCountType()) {
            initCountView(subSection)
        } else {
            initTimeView(subSection)
        }
        updateValueStatus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DeviceStatus.addCallback(this)
    }

    /**
     * A count sub-section updates the number, and the count-down bar only when there is no
     * playRule. A time sub-section updates the seconds, the user bar and the course bar.
     */
    override fun onChange(subSectionResult: SubSectionAiHandler.SubSectionState) {
        val subSection = subSectionResult.subSection
        subSection ?: return
        if (subSection.isCountType()) {
            setCount(subSectionResult)
            if (subSectionResult.subSection?.playRule != null) {
                return
            }
            setProgressForCount(subSectionResult.progress.get())
        } else {
            setTime(subSectionResult.durationMillis.get())
            setProgressForUserTime(
                subSectionResult.durationMillis.get(),
                subSectionResult.showEncourageWords
            )
            // A positive exitThreshold drives the course bar from completionRatio; otherwise it
            // uses plain progress.
            when {
                (subSectionResult.subSection != null && subSectionResult.subSection!!.playRule != null &&
                        subSectionResult.subSection!!.playRule!!.exitThreshold > 0) -> setProgressForTime(
                    subSectionResult.completionRatio.get()
                )
                else -> setProgressForTime(subSectionResult.progress.get())
            }
        }
    }

    override fun onDetachedFromWindow() {
        DeviceStatus.removeCallback(this)
        super.onDetachedFromWindow()
    }

    /**
     * Error callbacks may arrive off the main thread, so the view update is posted to the UI
     * thread.
     */
    override fun onError(code: Int): Boolean {
        errorFree = false
        ThreadUtils2.runOnUiThread { updateValueStatus() }
        return false
    }

    /**
     * Restores the normal style through the same posted redraw.
     */
    override fun onErrorRemove(code: Int): Boolean {
        errorFree = true
        ThreadUtils2.runOnUiThread { updateValueStatus() }
        return false
    }

    /**
     * Clears the displays only. Counters such as lastTimeSeconds and lastCount are cleared in
     * init.
     */
    override fun reset() {
        tv_time.text = "0"
        lottie_count.reset()
        lottie_count.progress = 0f
        lottie_going_user_time.progress = 0f
        lottie_going_course_time.progress = 0f
        lottie_going_user_time.progress = 0f
        cl_count.visibility = View.GONE
        rl_time.visibility = View.GONE
        lottie_encourage.visibility = View.GONE
        tv_time.textSize = 36f
        animatorSet = null
        encourageResId = -1
    }

    /**
     * A hitCount of zero or below fades the badge out over 200 ms and then hides it, but only when
     * its visibility equals this view's own.
     */
    override fun showMultiHit(hitCount: Int) {
        if (hitCount <= 0) {
            AppLog.info("showDoubleHit hide")
            if (lottie_count_double_hit.visibility == visibility) {
                val doubleHitAnimatorOut =
                    ObjectAnimator.ofFloat(lottie_count_double_hit, "alpha", 1f, 0f)
                        .apply {
                            duration = 200
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    lottie_count_double_hit.visibility = View.GONE
                                }
                            })
                        }
                doubleHitAnimatorOut.start()
            }
        } else {
            // A badge that was hidden or faded to zero alpha is made opaque and visible again
            // before text is set.
            if (lottie_count_double_hit.visibility == View.GONE || lottie_count_double_hit.alpha == 0f) {
                lottie_count_double_hit.alpha = 1f
                lottie_count_double_hit.visibility = View.VISIBLE
            }
            // The animation asset changes only at exactly 2 and 10, so counts 3–9 and 11 or more
            // keep whichever asset was last loaded and only change the text.
            if (hitCount in 1..9) {
                if (hitCount == 2) {
                    this.lottie_count_double_hit.setAnimation(R.raw.lottie_count_double_hit_bit)
                }
                lottie_count_double_hit.setText("5", hitCount.toString())
            } else {
                if (hitCount == 10) {
                    this.lottie_count_double_hit.setAnimation(R.raw.lottie_double_hit_count_ten)
                }
                lottie_count_double_hit.setText("15", hitCount.toString())
            }
            this.lottie_count_double_hit.setMinAndMaxProgress(0f, 1f)
            this.lottie_count_double_hit.playAnimation()
        }
    }
}

/*
 * Shows the card for a training day in the plan. show starts a looping fireworks animation and
 * builds a title from the scheduled weekday or "today". When not every course is done, the title
 * also gives completed and total course counts, with its tail in a second color. show then fills
 * in the course count, the minute-second duration and the calories, and reveals the stats row.
 */
package com.sysato.virgo.training.serialized.complete

import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.extension.setTextArgs
import com.sysato.virgo.R
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import java.util.Calendar
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.DateUtils
import unnamed.toMakeSenseWeekDay

class RoomCompleteTodayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This block is declared before the view fields, so their findViewById lookups find the
     * inflated layout.
     */
    init {
        inflate(context, R.layout.view_room_complete_today, this)
        configForLayoutMergeTag()
    }

    /**
     * Once posted, gives this view match-parent width and a fixed 353dp height,
     * as the inflated <merge> layout declares no size of its own.
     **/
    private fun configForLayoutMergeTag() {
        this.post {
            this.layoutParams = this.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = AutoSizeUtils.dp2px(context, 353f)
            }
        }
    }

    private val lottieFireworks: FontDelegateLottieAnimationView =
        findViewById(R.id.lottie_fireworks)
    private val infoLayout: LinearLayout =
        findViewById(R.id.ll_info)
    private val titleText: TextView =
        findViewById(R.id.tv_title)
    private val courseCountText: TextView =
        findViewById(R.id.tv_course_count)
    private val durationText: TextView =
        findViewById(R.id.tv_duration)
    private val calorieText: TextView =
        findViewById(R.id.tv_calorie)

    /**
     * Integer division drops leftover milliseconds, and minutes are not capped at 60. For example,
     * 125500 ms gives 125 s, shown as "02’05”", and 3700000 ms gives 61 min 40 s, shown as
     * "61’40”".
     */
    private fun convertTrainingMillsToMinuteAndSecond(ms: Long): String {
        val seconds = ms / 1000
        val minute = seconds / 60
        val second = seconds.mod(60L).toInt()
        return "${if (minute < 10) "0$minute" else minute}’${if (second < 10) "0$second" else second}”"
    }

    /**
     * 与训练开始同一天(或无排课日期)时返回“今天”，否则返回排课日期对应的星期
     */
    private fun getScheduleDayOfWeek(trainingStartTime: Long, scheduleDate: Long?) = if (scheduleDate == null || DateUtils.isSameDay(
            trainingStartTime,
            scheduleDate
        )
    ) {
        resources.getString(R.string.week_today)
    } else {
        // Calendar.getInstance uses the device's default time zone, so the weekday is taken in
        // local time.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = scheduleDate
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). It is passed through
        // toMakeSenseWeekDay, and the Int result indexes week_array, so the array needs an entry
        // for every index that comes out.
        calendar[Calendar.DAY_OF_WEEK].toMakeSenseWeekDay().toInt()
            .let { resources.getStringArray(R.array.week_array)[it] }
    }

    fun show(entity: PlanDailyCompleteEntity, trainingStartTime: Long, scheduleDate: Long?) {
        // The fireworks start looping as soon as show is called, whatever the entity holds.
        lottieFireworks.repeatCount = ValueAnimator.INFINITE
        lottieFireworks.playAnimation()

        val scheduleDayOfWeek = getScheduleDayOfWeek(trainingStartTime, scheduleDate)
        // A fully completed day uses the short title. Otherwise the partial-title resource is
        // filled with the weekday, the completed course count and the total course count.
        if (entity.isTodayComplete()) {
            titleText.setTextArgs(R.string.plan_training_complete_today, scheduleDayOfWeek)
        } else {
            val treatmentText =
                context.resources.getString(R.string.plan_training_complete_today_part, scheduleDayOfWeek, entity.todayCompletedCourseCount, entity.todayCourseCount)
            val spannedText = SpannableString(treatmentText)
            // Only the last four characters get the color, so the resource string must end with
            // the part meant to show in it. For example, a 20-character text colors indices 16 to
            // 19.
            spannedText.setSpan(
                ForegroundColorSpan(0xFF7A7E86.toInt()),
                treatmentText.length - 4,
                treatmentText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            titleText.text = spannedText
        }
        courseCountText.text = entity.todayCompletedCourseCount.toString()
        durationText.text = convertTrainingMillsToMinuteAndSecond(entity.todayTrainingMillis)
        calorieText.text = entity.todayCalories.toString()
        // The stats row is made visible only after all three of its values are set.
        infoLayout.visibility = View.VISIBLE
    }
}

/*
 * Shows a live session's state in an inflated layout: while waiting, either a start-date message
 * or a countdown; while live, a running elapsed clock; once ended, an ended label. update stores
 * the newest LiveInfo and calls change only on the first call or when the stored info reports a
 * status change. change then dispatches to waiting, living or liveEnd, which each toggle the same
 * set of child views. A countdown within six hours uses LiveCountDownTimer, whose onFinish calls
 * living, and living starts a one-second Timer for the elapsed clock; both are cancelled on
 * detach.
 */
package com.sysato.virgo.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sysato.virgo.R
import com.sysato.virgo.entity.LiveInfo
import com.sysato.virgo.utils.Formatter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import unnamed.ThreadUtils2

class PreviewLiveStatusView : RelativeLayout {

    /**
     * Replaced by every startCountDown after the previous one is cancelled; also cancelled by
     * living, liveEnd and onDetachedFromWindow.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created at most once per view, because startIncreaseTime only builds it while this is null.
     */
    private var timer: Timer? = null
    /**
     * waiting, living and transferLiveDate read times from this with !!, so change must run only
     * after it is assigned, as update does.
     */
    private var liveInfo: LiveInfo? = null // 用来保存当前状态

    /**
     * All four formats use the default time zone; letters outside the patterns are literal, so a
     * start at 09:30 on the fifth of March formats as "3 月 5 日 09:30" with monthDayTimeFormat.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
    private val monthDayFormat = SimpleDateFormat("M 月 d 日", Locale.ENGLISH)
    private val monthDayTimeFormat = SimpleDateFormat("M 月 d 日 HH:mm", Locale.ENGLISH)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflates the layout into this view so every findViewById below resolves to its children.
        View.inflate(context, R.layout.view_preview_live_status, this)
    }

    /**
     * A later info whose liveStatus is null makes the let yield null and the !! throw; a later
     * info with the same status is dropped entirely, so its times are not stored.
     */
    fun update(info: LiveInfo) {
        if (this.liveInfo == null) {
            this.liveInfo = info
            change(info)
        } else if (info.liveStatus?.let { this.liveInfo!!.isLiveStatusChange(it) }!!) {
            this.liveInfo = info
            change(info)
        }
    }

    /**
     * Any status other than these three leaves the views as they were.
     */
    private fun change(liveInfo: LiveInfo) {
        when (liveInfo.liveStatus) {
            "WAITING" -> waiting()
            "LIVING" -> living()
            "ENDED" -> liveEnd()
        }
    }

    /**
     * Shows the separator lines and a grey ended label, hides the animation and clock, and stops
     * any countdown so it cannot call living afterwards.
     */
    private fun liveEnd() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_live).visibility = View.GONE
        findViewById<ImageView>(R.id.v_live_left_line).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.v_live_right_line).visibility = View.VISIBLE
        countDownTimer?.cancel()
        findViewById<MonospaceNumberTextView>(R.id.tv_live_start_time).visibility = View.GONE
        findViewById<TextView>(R.id.tv_live_tips).visibility = View.GONE
        findViewById<TextView>(R.id.tv_live_coming_time).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_live_place_holder).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_live_status).apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_7a7e86))
            text = context.getString(R.string.training_preview_live_end)
            visibility = View.VISIBLE
        }
    }

    /**
     * Public because LiveCountDownTimer.onFinish calls it. Elapsed time uses the device clock
     * minus liveStartTime, e.g. a live that started 90 s ago starts the clock at 90,000 ms, while
     * waiting uses the info's currentTime instead.
     */
    @SuppressLint("WrongConstant")
    fun living() {
        findViewById<MonospaceNumberTextView>(R.id.tv_live_start_time).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.v_live_left_line).visibility = View.GONE
        findViewById<ImageView>(R.id.v_live_right_line).visibility = View.GONE
        findViewById<TextView>(R.id.tv_live_place_holder).visibility = View.GONE
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_live).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_live_tips).apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            text = context.getString(R.string.training_preview_live_status_ing)
            visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_live_coming_time).visibility = View.GONE
        countDownTimer?.cancel()
        findViewById<TextView>(R.id.tv_live_status).visibility = View.GONE
        // The first text is always formatted with formatHHmmss; the per-second ticks switch to
        // formatMMss while under an hour.
        startIncreaseTime(System.currentTimeMillis() - liveInfo!!.liveStartTime)
    }

    private fun startCountDown(countDown: Long) {
        // Cancelling first keeps a single countdown writing to tv_live_start_time.
        countDownTimer?.cancel()
        countDownTimer = LiveCountDownTimer(countDown, this).start()
    }

    private fun startIncreaseTime(increase: Long) {
        // Later calls leave the existing timer running and do not reset the text.
        if (timer == null) {
            findViewById<MonospaceNumberTextView>(R.id.tv_live_start_time).text = Formatter.formatHHmmss(increase)
            // A daemon Timer thread, first run after 1000 ms and then every 1000 ms.
            timer = Timer(true).apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask.run runs on the Timer's thread, so the view work is handed to
                        // ThreadUtils2.postToUiThread.
                        ThreadUtils2.postToUiThread {
                            val current = System.currentTimeMillis() - liveInfo!!.liveStartTime
                            // The threshold is 3,600,000 ms: 3,599,000 ms is shown with
                            // formatMMss, 3,600,000 ms with formatHHmmss.
                            if (current >= 60 * 60 * 1000L) {
                                findViewById<MonospaceNumberTextView>(R.id.tv_live_start_time).text = Formatter.formatHHmmss(current)
                            } else {
                                findViewById<MonospaceNumberTextView>(R.id.tv_live_start_time).text = Formatter.formatMMss(current)
                            }
                        }
                    }
                }, 1000, 1000)
            }
        }
    }

    /**
     * Compares calendar days as yyyyMMdd strings of the start time against currentTime,
     * currentTime plus one day and plus two days, e.g. current at 23:00 and start at 00:30 the
     * next day counts as tomorrow.
     */
    private fun transferLiveDate(): String {
        val currentDate = liveInfo!!.currentTime
        val liveStartTime = liveInfo!!.liveStartTime
        val liveDateStr = dateFormat.format(liveStartTime)
        val isToday = liveDateStr.equals(dateFormat.format(currentDate))
        // Calendar.add rolls over month and year ends.
        val calendar = Calendar.getInstance().apply { 
            time = Date(currentDate)
            add(Calendar.DATE,1)
        }
        val isTomorrow = liveDateStr.equals(dateFormat.format(calendar.time)) // 明天
        // Second add moves the same calendar to the day after tomorrow.
        calendar.add(Calendar.DATE,1)
        val isAfterTomorrow = liveDateStr.equals(dateFormat.format(calendar.time)) // 后天
        // Checked in order; a start more than two days away or on an earlier day falls to the
        // month-day-time string.
        return when {
            isToday -> resources.getString(
                R.string.training_preview_live_coming_time,
                monthDayFormat.format(liveStartTime),
                resources.getString(R.string.training_preview_live_coming_today),
                timeFormat.format(liveStartTime)
            )
            isTomorrow -> resources.getString(
                R.string.training_preview_live_coming_time,
                monthDayFormat.format(liveStartTime),
                resources.getString(R.string.training_preview_live_coming_tomorrow),
                timeFormat.format(liveStartTime)
            )
            isAfterTomorrow -> resources.getString(
                R.string.training_preview_live_coming_time,
                monthDayFormat.format(liveStartTime),
                resources.getString(R.string.training_preview_live_coming_after_tomorrow),
                timeFormat.format(liveStartTime)
            )
            else -> resources.getString(R.string.training_preview_live_coming_time_2, monthDayTimeFormat.format(liveStartTime))
        }
    }

    private fun waiting() {
        // Based on the info's currentTime, not the device clock.
        val countDown = liveInfo!!.liveStartTime - liveInfo!!.currentTime
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_live).visibility = View.GONE
        findViewById<ImageView>(R.id.v_live_left_line).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.v_live_right_line).visibility = View.VISIBLE
        // 6 h is 21,600,000 ms; e.g. 7 h ahead shows the date text, while 5 h ahead starts a
        // countdown from 18,000,000 ms.
        if (countDown > 6 * 60 * 60 * 1000) {
            findViewById<TextView>(R.id.tv_live_status).apply {
                setTextColor(ContextCompat.getColor(context, R.color.white))
                text =
                    context.getString(R.string.training_preview_live_status_waiting)
                visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_live_coming_time).apply {
                visibility = View.VISIBLE
                text = transferLiveDate()
            }
            findViewById<TextView>(R.id.tv_live_tips).visibility = View.GONE
            findViewById<MonospaceNumberTextView>(R.id.tv_live_start_time).visibility = View.GONE
            findViewById<TextView>(R.id.tv_live_place_holder).visibility = View.INVISIBLE
        } else {
            findViewById<MonospaceNumberTextView>(R.id.tv_live_start_time).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_live_tips).apply {
                setTextColor(ContextCompat.getColor(context, R.color.color_9E9E9E))
                text = context.getString(R.string.training_preview_live_status_countdown)
                visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_live_status).visibility = View.GONE
            findViewById<TextView>(R.id.tv_live_coming_time).visibility = View.GONE
            findViewById<TextView>(R.id.tv_live_place_holder).visibility = View.GONE
            // A zero or negative difference makes CountDownTimer.start call onFinish at once,
            // switching straight to living.
            startCountDown(liveInfo!!.liveStartTime - liveInfo!!.currentTime)
        }
    }

    /**
     * Ticks every 1000 ms with the remaining milliseconds formatted as HH:mm:ss; it holds the view
     * until it finishes or is cancelled.
     */
    class LiveCountDownTimer(millisInFuture: Long, private val view: PreviewLiveStatusView) : CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            view.living()
        }

        override fun onTick(millisUntilFinished: Long) {
            view.findViewById<MonospaceNumberTextView>(R.id.tv_live_start_time).text = Formatter.formatHHmmss(millisUntilFinished)
        }
    }

    /**
     * Cancels both timers so no further callbacks update the detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        timer?.cancel()
    }
}

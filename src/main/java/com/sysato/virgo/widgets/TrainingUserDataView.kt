/*
 * Shows training time, calories and live heart rate in a panel that stays hidden after inflation,
 * with heart rate placed in one of five bands of the user's maximum. PropertyCallback reacts on
 * the UI thread to changes of the view model's trainingStats and its data source, and calls
 * setValue or updateHeartRate. updateHeartRate sets a Lottie progress, and whenever the band
 * changes it swaps the panel background and fades in a new hint. While the rate stays in the top
 * band, it also queues a delayed reminder through HintHandler. currentRangeIndex and
 * defaultBackground are the state these paths share.
 */
package com.sysato.virgo.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable

import com.sysato.extension.getString
import com.sysato.virgo.R
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.utils.Formatter

import unnamed.CubicBezierInterpolator
import unnamed.MiscExtensionUtils
import unnamed.DrawableUtils
import unnamed.SysatoLog
import unnamed.TrainingDataSource
import unnamed.ThreadUtils2

class TrainingUserDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val MSG_HEART_RATE_MAX_REMIND = 886
        private const val MAX_HR_REMIND_LOGIC_DELAY = 30 * 1000L
    }

    init {
        inflate(context, R.layout.view_training_user_data, this)

        // Child visibility changes, such as the heart rate layer appearing, animate over 400 ms
        // with the same ease-in-out curve in both directions.
        layoutTransition = LayoutTransition().apply {
            setDuration(400L)
            setInterpolator(
                LayoutTransition.APPEARING, CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
            )
            setInterpolator(
                LayoutTransition.DISAPPEARING, CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
            )
        }

        visibility = GONE
    }

    /**
     * Five bands as fractions of the maximum heart rate. Their ends are exclusive, so a fraction
     * of exactly 1 falls in none of them and getHeartRateRangeIndex maps it to band 4 separately.
     */
    private val heartRateProgressRanges by lazy {
        listOf(
            0f..<0.6f, 0.6f..<0.7f, 0.7f..<0.8f, 0.8f..<0.9f, 0.9f..<1f
        )
    }

    /**
     * Band of the last applied reading. The value -1 means none yet, so the next reading always
     * updates the background and the hint.
     */
    private var currentRangeIndex = -1

    /**
     * Created on first use with the looper of the calling thread, so that first use must happen on
     * a thread with a looper or the !! throws.
     */
    private val handler by lazy { HintHandler(this, Looper.myLooper()!!) }

    private var viewModel: BaseTrainingViewModel? = null

    /**
     * Read once on first use and then cached. It falls back to 220 when no view model or maximum
     * is available at that moment, and later view model changes do not update it.
     */
    private val userMaxHR by lazy { viewModel?.courseInfo?.userMaxHearRate ?: 220 }

    private fun calMaxRate(): Int {
        return userMaxHR
    }

    /**
     * Gives each band an equal fifth of the animation and interpolates linearly inside the band.
     * With a maximum of 200 and a rate of 150, the fraction 0.75 lies in band 2, so the result is
     * 2 × 0.2 + (0.75 − 0.7) / 0.1 × 0.2 = 0.5.
     */
    private fun convertHeartRateProgressToLottieProgress(rateProgress: Float): Float {
        val heartRateRangeIndex = getHeartRateRangeIndex(rateProgress)
        val eachRangeProgress = 1F / heartRateProgressRanges.size
        val convertedProgress = heartRateRangeIndex * eachRangeProgress + run {
            val currentRange = heartRateProgressRanges[heartRateRangeIndex]
            (rateProgress - currentRange.start) / (currentRange.endExclusive - currentRange.start) * eachRangeProgress
        }
        return convertedProgress
    }

    private fun getHeartRateRangeIndex(rateProgress: Float): Int {
        if (rateProgress == 1F) {
            return 4
        }
        // The caller clamps the fraction to 0..1, and the bands together cover 0 up to 1, so every
        // clamped value finds a band.
        return heartRateProgressRanges.withIndex()
            .find { rateProgress in it.value }?.index
            ?: -1
    }

    private var defaultBackground: Drawable? = null

    internal fun setHeartRateHintText(charSequence: CharSequence) {
        // A 500 ms cross-fade of the hint: alpha falls from 1 to 0 over the first 200 ms, stays at
        // 0 until 300 ms and rises back to 1 by 500 ms.
        ValueAnimator.ofInt(0, 500).apply {
            duration = 500
            addUpdateListener {
                val time = it.animatedValue as Int
                val alpha = if (time < 200) {
                    (200 - time).toFloat() / 200
                } else if (time <= 500 - 200) {
                    0f
                } else {
                    (time - 500 + 200).toFloat() / 200
                }
                findViewById<TextView>(R.id.tv_heart_rate_hint).alpha = alpha
                // The new text is set only once the hint has faded out, so the swap itself is not
                // seen.
                if (time > 200) {
                    findViewById<TextView>(R.id.tv_heart_rate_hint).text = charSequence
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                // Without this, a cancelled fade would leave the hint partly or fully transparent.
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    findViewById<TextView>(R.id.tv_heart_rate_hint).alpha = 1f
                }
            })
            start()
        }
    }

    internal fun setValue(traingTime: Long, calories: Int) {
        // The time arrives in milliseconds and is divided by 1000 before formatting.
        findViewById<TextView>(R.id.tv_effective_duration).text = Formatter.formatLeftMSTime(traingTime / 1000)
        findViewById<TextView>(R.id.tv_cal).text = "$calories"
    }

    internal fun updateHeartRate(rate: Int) {
        findViewById<Layer>(R.id.layer_heart_rate).visibility = VISIBLE
        findViewById<TextView>(R.id.tv_heart_rate_value).text = "$rate"

        // Fraction of the maximum, clamped so that readings above the maximum land in the top
        // band.
        val rateProgress = (rate.toFloat() / calMaxRate()).coerceAtLeast(0f).coerceAtMost(1f)
        val convertedProgress = convertHeartRateProgressToLottieProgress(rateProgress)

        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_heart_rate).progress = convertedProgress

        val heartRateRangeIndex = getHeartRateRangeIndex(rateProgress)
        // Staying in the top zone keeps one reminder queued; any other zone removes all pending
        // reminders so it only fires after 30 s with no lower reading in between.
        if (heartRateRangeIndex == heartRateProgressRanges.size - 1) {
            if (!handler.hasMessages(MSG_HEART_RATE_MAX_REMIND)) {
                handler.sendEmptyMessageDelayed(MSG_HEART_RATE_MAX_REMIND, MAX_HR_REMIND_LOGIC_DELAY)
            }
        } else {
            handler.removeMessages(MSG_HEART_RATE_MAX_REMIND)
        }

        // Background and hint change only when the band changes, so repeated readings within one
        // band do not restart the fade.
        if (heartRateRangeIndex != currentRangeIndex) {
            // Bands 0 and 1 restore the saved background at once. Higher bands get their drawable
            // after 200 ms, just as the hint has faded out.
            if (heartRateRangeIndex < 2) {
                background = defaultBackground
            } else {
                val rangeBackground = when (heartRateRangeIndex) {
                    2 -> ContextCompat.getDrawable(context, R.drawable.bg_heart_rate_range_2)
                    3 -> ContextCompat.getDrawable(context, R.drawable.bg_heart_rate_range_3)
                    else -> ContextCompat.getDrawable(context, R.drawable.bg_heart_rate_range_4)
                }
                ThreadUtils2.postToUiThreadDelayed({ background = rangeBackground }, 200L)
            }

            setHeartRateHintText(
                getString(
                    when (heartRateRangeIndex) {
                        0 -> R.string.heart_rate_level_0
                        1 -> R.string.heart_rate_level_1
                        2 -> R.string.heart_rate_level_2
                        3 -> R.string.heart_rate_level_3
                        else -> R.string.heart_rate_level_4
                    }
                )
            )
            currentRangeIndex = heartRateRangeIndex
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SysatoLog.i("TrainingUserDataView", "onAttachedToWindow")
        bindListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SysatoLog.i("TrainingUserDataView", "onDetachedFromWindow")
        // Drops any queued top-band reminder so it cannot fire after the view has left the window.
        handler.removeCallbacksAndMessages(null)
    }

    fun setViewModel(viewModel: BaseTrainingViewModel) {
        this.viewModel = viewModel
        // The panel and its heart rate parts are hidden here. The heart rate parts come back only
        // when the data source reports that it is enabled.
        visibility = GONE
        bindListeners()
        showCalories(viewModel.courseInfo.showCalories)

        this@TrainingUserDataView.apply {
            findViewById<Layer>(R.id.layer_heart_rate).visibility = GONE
            findViewById<TextView>(R.id.tv_heart_rate_hint).visibility = GONE
            DrawableUtils.setRoundDrawable(
                this,
                0,
                ContextCompat.getColor(context, R.color.color_99363B46),
                MiscExtensionUtils.dp2px(8f)
            )
            // Saved after the rounded background is applied, so low bands and disconnects return
            // to this rounded background rather than the inflated one.
            defaultBackground = background
        }
    }

    private val propertyCallback = PropertyCallback()

    private fun bindListeners() {
    }

    private class HintHandler(private val view: TrainingUserDataView, looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_HEART_RATE_MAX_REMIND -> {
                    // Shows the level-5 hint with the usual fade. It leaves currentRangeIndex and
                    // the band background untouched.
                    view.setHeartRateHintText(view.getString(R.string.heart_rate_level_5))
                }
            }
        }
    }

    fun showCalories(show: Boolean) {
        //TODO 展示和隐藏卡路里数据
    }

    private inner class PropertyCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Without a view model there is nothing to read, so the change is ignored.
            val trainingViewModel = viewModel ?: return
            // The callback runs on whichever thread raised the change, so all view updates are
            // posted to the UI thread.
            ThreadUtils2.runOnUiThread {
                when {
                    sender === viewModel?.trainingStats -> {
                        val stats = sender as TrainingStats
                        // The shown totals add this session's stats to the course's last training
                        // data, so they continue from the earlier training.
                        setValue(
                            stats.trainTime + trainingViewModel.courseInfo.lastTrainData.trainTime,
                            stats.calories + trainingViewModel.courseInfo.lastTrainData.calories
                        )
                    }

                    sender === viewModel?.trainingStats?.dataSource -> {
                        val isHRConnect = trainingViewModel.trainingStats.dataSource.isEnabled
                        findViewById<Layer>(R.id.layer_heart_rate).visibility = if (isHRConnect) {
                            VISIBLE
                        } else {
                            GONE
                        }

                        findViewById<TextView>(R.id.tv_heart_rate_hint).visibility = if (isHRConnect) {
                            VISIBLE
                        } else {
                            GONE
                        }

                        // On disconnect the band state is reset, so the first reading after
                        // reconnecting reapplies the background and the hint even if it falls in
                        // the same band as before.
                        if (!isHRConnect) {
                            background = defaultBackground
                            currentRangeIndex = -1
                        }

                        val hr = (sender as TrainingDataSource).heartRate
                        // Readings of zero or below, and readings while disconnected, are not
                        // shown.
                        if (hr > 0 && isHRConnect) {
                            updateHeartRate(hr)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

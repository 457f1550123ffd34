/*
 * Shows one week of training completion as a horizontal row of seven day items plus a count of
 * finished days, then animates that count and today's item once the view is shown. initData fills
 * the seven fixed day entries from the statistics, counts the days at or above the 0.83 completion
 * threshold and hands the list to the adapter. show() later runs on the main thread after a
 * one-second delay: it rolls the counter up by one and asks the adapter to refresh today's item.
 * The pending coroutine is cancelled when the view leaves the window.
 */
package com.sysato.virgo.widgets.complete

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingCompletion
import com.sysato.virgo.training2.model.TrainingStatistics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EmptyCoroutineScope
import unnamed.Showable
import unnamed.ColorSpaceDecoration
import unnamed.CompleteWeekRecordAdapter

class TrainingCompleteWeeklyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), Showable {
    /**
     * Fixed Monday-to-Sunday order that the adapter displays. The numeric values run 1 to 6 from
     * Monday to Saturday and 0 for Sunday, and initData maps them back to a list position.
     * Completeness starts at 0 and is overwritten only for days present in the statistics.
     */
    val mTrainingAims = mutableListOf(
            TrainingCompletion("MONDAY", 1, 0f),
            TrainingCompletion("TUESDAY", 2, 0f),
            TrainingCompletion("WEDNESDAY", 3, 0f),
            TrainingCompletion("THURSDAY", 4, 0f),
            TrainingCompletion("FRIDAY", 5, 0f),
            TrainingCompletion("SATURDAY", 6, 0f),
            TrainingCompletion("SUNDAY", 0, 0f)
    )
    /**
     * List position of today's entry in mTrainingAims, 0 for Monday through 6 for Sunday; stays 0
     * when no matched entry reports being the current day.
     */
    private var todayIndex = 0
    private val adapter = CompleteWeekRecordAdapter()
    /**
     * Number of days counted as finished; initData shows one less than this so show() can animate
     * the last step.
     */
    private var finishedDays = 0
    private var trainingStatistics: TrainingStatistics? = null
    private var job: Job? = null
    /**
     * Guards show() so the delayed animation is launched at most once per view instance, since it
     * is never reset.
     */
    private var shown = false

    init {
        inflate(context, R.layout.view_training_complete_weekly, this)
        // Only the layout manager is set here; the adapter and the item decoration are attached in
        // initData.
        findViewById<RecyclerView>(R.id.rv_weekly)
                .apply {
                    layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                }

        initTextSwitcher()
    }

    private fun initTextSwitcher() {
        findViewById<TextSwitcher>(R.id.tv_finished_days).apply {
            // The TextSwitcher calls this factory for each of its two child views, so both share
            // the same white, 24sp, single-line style.
            setFactory {
                TextView(context)
                        .apply {
                            textSize = 24f
                            setTextColor(Color.WHITE)
                            maxLines = 1
                        }
            }

            // Incoming text starts one full own height below and slides up into place over 400 ms,
            // while the outgoing text below slides one height upward, giving a rolling counter
            // effect.
            TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0.0f
            ).apply {
                duration = 400

                inAnimation = this
            }

            TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1f
            ).apply {
                duration = 400

                outAnimation = this
            }
        }
    }

    fun initData(trainingStatistics: TrainingStatistics) {
        this.trainingStatistics = trainingStatistics
        // With change animations off, notifying an item change redraws that item in place instead
        // of cross-fading it.
        findViewById<RecyclerView>(R.id.rv_weekly).apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            adapter = this@TrainingCompleteWeeklyView.adapter

            addItemDecoration(ColorSpaceDecoration(
                    ResourcesCompat.getColor(resources, R.color.colorPrimaryDark, null),
                    resources.getDimensionPixelOffset(R.dimen.f_margin_1),
                    resources.getDimensionPixelOffset(R.dimen.f_margin_17)
            ))
        }

        // Each reported day is matched to its fixed entry by dayOfWeek, and unmatched reports are
        // ignored; a null completion list leaves all seven days at 0 and finishedDays at 0.
        trainingStatistics.trainingGoalPerformance.dailyTrainingCompletions?.forEach { aim ->
            mTrainingAims.firstOrNull { day ->
                day.dayOfWeek == aim.dayOfWeek
            }?.apply {
                completeness = aim.completeness
                // A day counts as finished at 0.83 or above, so 0.83 counts and 0.82 does not.
                if (completeness >= 0.83) {
                    finishedDays++
                }

                if (isCurDay()) {
                    // Converts the entry's value to its list position: Sunday's 0 becomes 6 and
                    // Wednesday's 3 becomes 2, matching the Monday-first order of mTrainingAims.
                    todayIndex = if (index == 0) 6 else index - 1
                }
            }
        }
        adapter.setData(context, mTrainingAims)

        // The counter starts one below the real count so show() can roll it up: with 3 finished
        // days it shows 2 now and 3 after show(). With zero days it shows 0, and show() leaves it
        // unchanged.
        if (finishedDays == 0) {
            findViewById<TextSwitcher>(R.id.tv_finished_days).setCurrentText(finishedDays.toString())
        } else {
            findViewById<TextSwitcher>(R.id.tv_finished_days).setCurrentText((finishedDays - 1).toString())
        }
        findViewById<TextView>(R.id.tv_total_days).text = trainingStatistics.trainingGoalPerformance.weeklyTrainingDays.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a still-pending delayed animation so it does not update views after the view is
        // detached.
        job?.cancel(CancellationException("TrainingCompleteWeeklyView has destroyed"))
        job = null
    }

    override fun show() {
        if (!shown) {
            // Uses the main dispatcher because the body updates views, and the one-second delay
            // lets the view appear before the counter animation starts.
            job = EmptyCoroutineScope.launch(Dispatchers.Main) {
                delay(1000)

                if (finishedDays > 0) {
                    findViewById<TextSwitcher>(R.id.tv_finished_days)
                            .setText(finishedDays.toString())
                }

                // Passes the list position computed in initData, so today's item is the one
                // refreshed.
                adapter.notifyItemChangedWithLottie(todayIndex)

            }

            // Set right after launching, so repeated show() calls do nothing, even those made
            // before the delay ends.
            shown = true
        }
    }
}

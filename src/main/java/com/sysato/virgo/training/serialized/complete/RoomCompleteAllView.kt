/*
 * Shows the card for a fully completed training plan. show picks a camp or regular background,
 * fills in the day count and the date range, and starts a coroutine that plays the flag Lottie
 * animation. That animation plays an opening segment once, then loops a later segment back and
 * forth. The coroutine is kept in job so that detaching the view cancels it along with the
 * animation.
 */
package com.sysato.virgo.training.serialized.complete

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.extension.getString
import com.sysato.extension.lifecycleScope
import com.sysato.virgo.R
import com.sysato.virgo.extension.playAndAwaitEnd
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

class RoomCompleteAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the animation coroutine started by show, so that onDetachedFromWindow can cancel it.
     */
    private var job: Job? = null

    /**
     * This block is declared before the findViewById fields, so it runs first. Those non-null
     * lookups need the layout to be inflated already; moving them above this block would make them
     * fail.
     */
    init {
        inflate(context, R.layout.view_room_complete_all, this)
        configForLayoutMergeTag()
    }

    /**
     * Once posted, gives this view match-parent width and a fixed 353dp height,
     * as the inflated <merge> layout declares no size of its own.
     **/
    private fun configForLayoutMergeTag() {
        this.post {
            // Assigning the params back, rather than only changing them in place, goes through
            // setLayoutParams, which requests a new layout pass.
            this.layoutParams = this.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = AutoSizeUtils.dp2px(context, 353f)
            }
        }
    }

    private val lottieFlag: FontDelegateLottieAnimationView =
        findViewById(R.id.lottie_flag)
    private val congratulationText: TextView =
        findViewById(R.id.tv_congratulation)
    private val dateDurationText: TextView =
        findViewById(R.id.tv_date_duration)
    private val backgroundImage: ImageView =
        findViewById(R.id.iv_bg)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieFlag.cancelAnimation()
        job?.cancel()
    }

    fun show(entity: PlanDailyCompleteEntity) {
        if (entity.isCampPlan()) {
            backgroundImage.setBackgroundResource(R.drawable.bg_room_complete_all_training_camp)
        } else {
            backgroundImage.setBackgroundResource(R.drawable.bg_room_complete_all)
        }

        // The animation runs in a coroutine so each step can wait for the one before it. The texts
        // set below are applied at once and do not wait for this job.
        job = lifecycleScope.launch {
            if (entity.isCampPlan()) {
                lottieFlag.setAnimation(R.raw.lottie_plan_complete_flag_training_camp)
                // With repeatCount 0 the first awaited playback can end, and only then does the
                // range move to the looping segment.
                lottieFlag.repeatCount = 0
                lottieFlag.setMinAndMaxProgress(0f, 0.25f)
                lottieFlag.playAndAwaitEnd(true)
                lottieFlag.setMinAndMaxProgress(0.25f, 1f)
                // INFINITE with REVERSE plays the range back and forth, from 0.25 to 1 and back,
                // until the job or the animation is cancelled.
                lottieFlag.repeatCount = ValueAnimator.INFINITE
                lottieFlag.repeatMode = ValueAnimator.REVERSE
                lottieFlag.playAndAwaitEnd(true)
            } else {
                lottieFlag.setAnimation(R.raw.lottie_plan_complete_flag)
                lottieFlag.repeatCount = 0
                lottieFlag.setMinAndMaxProgress(0f, 1f)
                lottieFlag.playAndAwaitEnd(true)
                // In the regular variant the loop starts at 20/33 of the clip rather than at 0.25.
                lottieFlag.setMinAndMaxProgress(20 / 33f, 1f)
                lottieFlag.repeatCount = ValueAnimator.INFINITE
                lottieFlag.repeatMode = ValueAnimator.REVERSE
                lottieFlag.playAndAwaitEnd(true)
            }
        }

        congratulationText.text = getString(R.string.plan_training_complete_all, entity.planDays)
        // Joins the start and end month-and-day strings with a hyphen to form a single range.
        dateDurationText.text = entity.getStartTrainingMonthAndDay() + "-" + entity.getEndTrainingMonthAndDay()
    }
}

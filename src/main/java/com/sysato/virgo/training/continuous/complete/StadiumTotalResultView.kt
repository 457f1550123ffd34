/*
 * Shows the result page at the end of a continuous stadium training session. show takes a
 * StadiumCompleteViewModel, starts a countdown, fills in the score, duration, calories and likes,
 * and starts an animated title. The title's two images are fetched by Glide in background
 * coroutines and put into the Lottie composition. While the view is attached, a capture animation
 * plays and a sound repeats every three seconds. Detaching cancels those jobs and any image loads
 * still pending. When the countdown reaches zero, the view goes to the welcome screen if the user
 * exited, otherwise to page 3, and then plays its exit animation.
 */
package com.sysato.virgo.training.continuous.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.sysato.extension.launchRepeatOnLifecycleResumed
import com.sysato.virgo.R
import com.sysato.virgo.entity.ContinuousResult
import com.sysato.virgo.entity.SeriesInfo
import com.sysato.virgo.media.SoundPlayer
import com.sysato.virgo.training.continuous.StadiumPageView
import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.training.continuous.viewmodel.StadiumCompleteViewModel
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.training2.TrainingActivity
import com.sysato.virgo.utils.Formatter
import kotlinx.android.synthetic.main.view_continuous_complete_total_result.*
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.NodeTimeCalculator
import unnamed.EmptyCoroutineScope
import unnamed.GlideLoadListener
import unnamed.LogUtil
import unnamed.Navigator

class StadiumTotalResultView constructor(context: Context, attrs: AttributeSet?) :
    StadiumPageView(context, attrs) {

    /**
     * Assigned only in show. Until then the zero branch of showCountDown does nothing, and
     * showReserve passes a null training count.
     */
    private var viewModel: StadiumCompleteViewModel? = null
    /**
     * At most one reserve view is kept, because showReserve removes the previous one before adding
     * a new one.
     */
    private var reserveView: StadiumReserveView? = null

    private var lifecycleJob: Job? = null
    private var bgAnimationJob: Job? = null

    /**
     * The Deferred fields are kept so that onDetachedFromWindow can cancel image loads that have
     * not finished.
     */
    private var titleImageDeferred: Deferred<Bitmap?>? = null

    private var bgImageDeferred: Deferred<Bitmap?>? = null

    /**
     * Replaces the SHOW_GAME_OVER_TRANSIT node time as the countdown length when the user exited.
     */
    val EXIT_PAGE_STAY_TIME: Int
        get() = 300

    private val soundPlayer = SoundPlayer.Builder().build()

    init {
        inflate(context, R.layout.view_continuous_complete_total_result, this)
    }

    /**
     * Widens a view to 180dp only if it is visible. showInfo uses this when the like column is
     * hidden, so the two remaining columns fill the row.
     */
    private fun changeViewWidth(view: View){
        view?.run {
            if (this.visibility == View.VISIBLE) {
                val para = this.layoutParams
                para.width = AutoSizeUtils.dp2px(this@StadiumTotalResultView.context, 180f)
                this.layoutParams = para
            }
        }
    }

    /**
     * Blocks the calling thread until Glide has decoded the image at the given size, so it is
     * called from a background coroutine. Any exception, including cancellation of the wait, is
     * logged and turns into a null bitmap.
     */
    fun loadLottieImg(url: String, width: Int, height: Int): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(GlideLoadListener("ContinuousTotalResultView#img"))
                .override(
                    width,
                    height
                )
                .submit()
                .get()
        } catch (e: Exception) {
            LogUtil.e("StadiumTotalResultView", "asyncAnimation ${e.message}")
            null
        }
    }


    /**
     * Does nothing when title is null. Otherwise the whole load-and-play sequence runs in one job
     * that onDetachedFromWindow can cancel.
     */
    private fun showBgAnimation(title: ContinuousResult.EncourageTitle?) {
        title?.run {
            bgAnimationJob = EmptyCoroutineScope.launch {
                try {
                    if (title.backgroundImageUrl != null) {
                        // Both loads start before either await, so the two downloads run at the
                        // same time.
                        bgImageDeferred = async {
                            loadLottieImg(
                                title.backgroundImageUrl!!,
                                1426,
                                773
                            )
                        }
                    }
                    if (title.titleImageUrl != null) {
                        titleImageDeferred = async {
                            loadLottieImg(
                                title.titleImageUrl!!,
                                1244,
                                205
                            )
                        }
                    }
                    // A missing URL leaves its Deferred unset, so that image comes through as
                    // null.
                    val bgImage = bgImageDeferred?.await()
                    val titleImage = titleImageDeferred?.await()
                    withContext(Dispatchers.Main) {
                        // The listener is registered before setAnimationFromUrl so it is in place
                        // when the composition loads. The title bitmap replaces asset image_0 and
                        // the background replaces image_1.
                        lottie_title.addLottieOnCompositionLoadedListener {
                            lottie_title.updateBitmap("image_0", titleImage)
                            lottie_title.updateBitmap("image_1", bgImage)
                        }
                        lottie_title.setAnimationFromUrl(title.animationUrl)
                        // After the first full run, the listener removes itself and loops from 25%
                        // progress to the end, so the intro part plays only once.
                        lottie_title.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                lottie_title.removeAnimatorListener(this)
                                lottie_title.setMinAndMaxProgress(0.25f, 1f)
                                lottie_title.repeatCount = LottieDrawable.INFINITE
                                lottie_title.playAnimation()
                            }
                        })
                        lottie_title.playAnimation()
                    }
                } catch (e: Exception) {
                    LogUtil.e("StadiumTotalResultView", "asyncAnimation ${e.message}")
                }
            }
        }
    }

    /**
     * Does nothing for null info. Any earlier reserve view is removed first, and no new view is
     * added while the view is detached from the window.
     */
    private fun showReserve(info: SeriesInfo?, group: ViewGroup) {
        info?.run {
            reserveView?.run {
                group.removeView(this)
                reserveView = null
            }
            if (isAttachedToWindow.not()) {
                return
            }
            reserveView = StadiumReserveView(context, null)
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.END
            }
            group.addView(reserveView, layoutParams)
            val aiController = TrainingActivity.aiController
            // The training count is null if show has not set the view model yet.
            reserveView!!.show(info, aiController, viewModel?.continuousResult?.trainingCount)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // repeat(Int.MAX_VALUE) stands in for an endless loop. It stops only when the job is
        // cancelled at delay, on detach.
        lifecycleJob = launchRepeatOnLifecycleResumed {
            withContext(Dispatchers.Main) {
                lottie_capture.playAnimation()
                repeat(Int.MAX_VALUE) {
                    soundPlayer.play(R.raw.stadium_complete_capture)
                    delay(3000)
                }
            }
        }
    }

    /**
     * Cancels the image loads, the sound loop and the title animation job, and lets the reserve
     * view run its own exit.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        titleImageDeferred?.cancel()
        bgImageDeferred?.cancel()
        lifecycleJob?.cancel()
        bgAnimationJob?.cancel()
        reserveView?.exit()
    }

    /**
     * The cast throws if the calculator is not a StadiumCompleteViewModel. The countdown lasts
     * EXIT_PAGE_STAY_TIME after a user exit, otherwise the SHOW_GAME_OVER_TRANSIT node time.
     */
    override fun show(viewModel: NodeTimeCalculator, top: ViewGroup, stage: Int) {
        startAnimation(PageView.newEnterAnimation())
        this.viewModel = viewModel as StadiumCompleteViewModel
        if (this.viewModel!!.isUserExit()) {
            countDown(EXIT_PAGE_STAY_TIME)
        } else {
            countDown(this.viewModel!!.getNodeTime(TimeNodeType.SHOW_GAME_OVER_TRANSIT))
        }
        showInfo(this.viewModel?.continuousResult)
    }

    override fun showCountDown(seconds: Int) {
        super.showCountDown(seconds)
        // Only the final tick leaves the page. The exit animation runs whichever way the page is
        // left.
        if (seconds == 0) {
            viewModel?.run {
                if (isUserExit()) {
                    Navigator.enterWelcome(
                        "Continuous_Complete_Result",
                        false
                    )
                } else {
                    showPage(3)
                }
            }
            startAnimation(PageView.newExitAnimation())
        }
    }

    /**
     * Does nothing for a null result. A null score shows "0".
     */
    fun showInfo(result: ContinuousResult?) {
        result?.run {
            tv_score.text = score?.toString() ?: "0"
            // Both a zero and a null duration show "0". Other values are in milliseconds; for
            // example, 125000 is passed to the formatter as 125 seconds.
            tv_course_time.text = if (duration == 0L) "0" else Formatter.formatDurationTime(
                (duration ?: 0) / 1000
            )
            cl_course_time_layout.visibility = View.VISIBLE
            tv_course_energy.text = calories.toString()
            cl_course_energy_layout.visibility = View.VISIBLE

            // The like column is shown only for a non-null, nonzero count. Otherwise the time and
            // energy columns are widened and packed as a horizontal chain centred in their parent.
            if (liked != null && liked != 0L){
                tv_like_count.text = liked.toString()
                cl_course_like_layout.visibility = View.VISIBLE
            } else {
                changeViewWidth(cl_course_time_layout)
                changeViewWidth(cl_course_energy_layout)
                val layout = cl_course_energy_layout.parent as ConstraintLayout
                ConstraintSet().apply {
                    clone(layout)
                    createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                        intArrayOf(cl_course_time_layout.id, cl_course_energy_layout.id), null,
                        ConstraintSet.CHAIN_PACKED)
                    connect(cl_course_energy_layout.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    applyTo(layout)
                }


            }
            showBgAnimation(encourageTitle)
        }

    }

    /**
     * Uses this view itself as the top group.
     */
    override fun show(viewModel: NodeTimeCalculator, stage: Int) {
        show(viewModel, this, stage)
    }

}

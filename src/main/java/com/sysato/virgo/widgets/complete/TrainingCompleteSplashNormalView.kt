/*
 * Shows the normal training-complete splash. It fills the labels from the stop response and course
 * info, fades the content in, and counts the score up for challenges. It then fetches completion
 * statistics and moves the shared view model's flow on. showStartAnimation must run first, because
 * it stores the view model and data that the other methods read. It also starts the main-thread
 * job that onDetachedFromWindow cancels. The end animation fades the username out and, when a rank
 * exists, fades the rank in.
 */
package com.sysato.virgo.widgets.complete

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AnimUtils
import unnamed.AnimatorListenerBase
import unnamed.ApiObserver
import unnamed.CollectionUtils
import unnamed.LogUtil
import unnamed.StringUtils
import unnamed.UserInfoRepository
import unnamed.VirgoRepository

class TrainingCompleteSplashNormalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AbsTrainingSplashView(context, attrs) {

    /**
     * Assigned only in showStartAnimation; the statistics callbacks write to it, so they must not
     * fire before that call.
     */
    private lateinit var mViewModel: CompleteViewModel
    /**
     * Kept so detaching can cancel the pending delays and the statistics request they lead to.
     */
    private var splashJob: Job? = null

    /**
     * True only when the result is exactly 0; a zero result skips the whole score count-up and the
     * new-record badge.
     */
    private var resultIsZero = true

    private var newRecord = false

    private var stopResponse: TrainingStopResponse? = null
    private var courseInfo: CourseInfo? = null
    private var statistics: TrainingStatistics? = null
    private var isChallenge : Boolean? = false
    /**
     * Set by initRank; showEndAnimation fades the rank texts in only when this is true.
     */
    private var hasRank = false

    init {
        FrameLayout.inflate(context, R.layout.view_training_complete_normal_splash, this)
    }

    private fun initRank(){
        // A missing or empty position leaves hasRank false and the rank text as inflated.
        val rank = statistics?.rank?.currentScore?.position
        hasRank = !StringUtils.isEmpty(rank)
        if (hasRank) {
            findViewById<TextView>(R.id.tv_challenge_rank).text = rank
        }
    }

    private fun initSplashData() {
        isChallenge = courseInfo?.isChallenge
        val result = stopResponse?.result
        newRecord = stopResponse?.newRecord ?: false
        resultIsZero = result == 0
        val courseTitleTv = findViewById<TextView>(R.id.tv_complete_simple_username)
        courseTitleTv.text = stopResponse?.phrase + " " + UserInfoRepository.getInstance().userInfo.username
        val courseNameTv = findViewById<TextView>(R.id.tv_complete_simple_course_name)
        // Everything below runs only when contentName is non-null; otherwise the course name, unit
        // and live labels keep their layout values.
        stopResponse?.contentName?.let {
            courseNameTv.text = it
            if (isChallenge!!) {
                // "SCORE" shows the total-score label and "REPEAT" the frequency label; any other
                // unit, including null, clears the text.
                when (stopResponse?.unit) {
                    "SCORE" -> {
                        findViewById<TextView>(R.id.tv_challenge_unit).text = resources.getString(R.string.total_score)
                    }
                    "REPEAT" -> {
                        findViewById<TextView>(R.id.tv_challenge_unit).text = resources.getString(R.string.unit_frequency)
                    }
                    else -> {
                        findViewById<TextView>(R.id.tv_challenge_unit).text = ""
                    }
                }
            } else {
                // Only non-challenge live courses get the live tag; the label then reads finished
                // or joined depending on isCompleted.
                if (courseInfo?.isLive == true) {
                    findViewById<TextView>(R.id.live_tag).visibility = View.VISIBLE
                    if (stopResponse?.isCompleted == true) {
                        findViewById<TextView>(R.id.ic_complete_simple_label).text = resources.getString(R.string.training_complete_finish)
                    } else {
                        findViewById<TextView>(R.id.ic_complete_simple_label).text = resources.getString(R.string.training_complete_join)
                    }
                }
            }
        }
    }

    // Score count-up duration, clamped to 500..2500 ms
    private fun scoreTime(): Long {
        // Eight ms per point, clamped: a result of 100 gives 800 ms, 30 gives 240 and so 500, and
        // 400 gives 3200 and so 2500.
        val time = (stopResponse?.result!! * 8).toLong()
        return when {
            time < 500L -> 500L
            time > 2500L -> 2500L
            else -> time
        }
    }

    private fun starSegAlpha() {
        ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.cl_simple_parent), "alpha", 0f, 1f).apply {
            duration = 1000L
        }.start()

    }

    private fun startRankAlphaAnimations() {
        AnimatorSet().apply {
            duration = 500
            val anims = mutableListOf<Animator>()
            anims.add(ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_challenge_rank_begin), "alpha", 0f, 1f))
            anims.add(ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_challenge_rank), "alpha", 0f, 1f))
            anims.add(ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_challenge_rank_unit), "alpha", 0f, 1f))
            playTogether(anims)
        }.start()
    }

    private fun startScoreAnimation() {
        // A zero result returns here, so the score, the unit and the new-record animation all stay
        // hidden.
        if (!resultIsZero) {
            findViewById<TextView>(R.id.tv_complete_challenge_score).visibility = VISIBLE
        } else {
            return
        }
        findViewById<TextView>(R.id.tv_challenge_unit).visibility = VISIBLE
        val totalTime = scoreTime()
        val score = stopResponse?.result!!
        AnimUtils.numberIncrease(findViewById<TextView>(R.id.tv_complete_challenge_score), score, totalTime, null)

        if (newRecord) {
            val lav = findViewById<FontDelegateLottieAnimationView>(R.id.lottie_challenge_new_record)
            // Copies this splash view's own visibility onto the badge.
            lav.visibility = visibility
            val newRecordAnim = ObjectAnimator.ofFloat(lav, "alpha", 0f, 1f).apply {
                // The badge fades in near the end of the count-up. At 2000 ms it waits 1600 ms,
                // and any count-up under 1000 ms uses a fixed 500 ms wait.
                var delay = (totalTime * 0.8).toLong()
                if (totalTime < 1000L) {
                    delay = 500L
                }
                duration = 500L
                startDelay = delay
                // The Lottie animation starts only once the fade-in has finished.
                addListener(object : AnimatorListenerBase() {
                    override fun onAnimationEnd(animation: Animator) {
                        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_challenge_new_record).playAnimation()
                    }
                })
            }
            newRecordAnim.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops any remaining delay, so requestStatistics is not reached after the view
        // leaves the window.
        splashJob?.cancel(CancellationException("TrainingCompleteSimpleSplashView has destroyed"))
        splashJob = null
    }

    fun requestStatistics() {
        // Without a training record id, nothing is requested and the flow never advances from
        // here.
        val trainingRecordId = stopResponse?.trainingRecordId ?: return
        VirgoRepository.getInstance().getTrainingCompleteStatistics(trainingRecordId, object : ApiObserver<TrainingStatistics>() {
            override fun onSuccess(response: TrainingStatistics?) {

                statistics = response
                // Rank text applies only to challenge courses.
                if (isChallenge!!) {
                    initRank()
                }
                mViewModel.trainingStatistics = response
                // Medals take priority (flow 2), then improvement info (flow 4); a response with
                // neither, or a null response, goes to flow 5.
                if(!CollectionUtils.isEmpty(response?.medals)) {
                    mViewModel.flow.set(2)

                } else if(response?.trainingImproveInfo != null) {
                    mViewModel.flow.set(4)
                } else {
                    mViewModel.flow.set(5)
                }
            }


            // On error the flow moves to 5, as it does for a null response.
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                LogUtil.e("TrainingCompleteSplashView", "errorCode: $errorCode, errorMsg: $errorMsg")
                mViewModel.flow.set(5)
            }
        })
    }

    override fun showEndAnimation() {
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_complete_simple_username), "alpha", 1f, 0f).apply {
            duration = 1000
        }.start()
        // Without a rank the rank texts stay at their current alpha.
        if (hasRank) {
            startRankAlphaAnimations()
        }
    }

    override fun showStartAnimation(viewModel: CompleteViewModel) {
        // These assignments must come before initSplashData, which reads courseInfo and
        // stopResponse.
        this.mViewModel = viewModel
        courseInfo = viewModel.courseInfo
        stopResponse = viewModel.trainingStopResponse
        initSplashData()
        // Runs on the main thread because every step touches views; the job is stored so detach
        // can cancel it.
        splashJob = GlobalScope.launch(Dispatchers.Main) {
            delay(100L)
            starSegAlpha()
            // Non-challenge courses skip the score and request statistics 3100 ms after start.
            if (!isChallenge!!) {
                delay(3000L)
                requestStatistics()
                return@launch
            }
            delay(500L)
            startScoreAnimation()

            // This 2500 ms equals the largest scoreTime, so the count-up has finished before
            // statistics are requested.
            delay(2500L)
            requestStatistics()

        }

    }

}

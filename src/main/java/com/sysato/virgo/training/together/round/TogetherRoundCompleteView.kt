/*
 * Shows the end-of-round screen for group training, built on the shared TogetherTrainingViewModel
 * and a TogetherRoundCompleteViewModel created from it. show() reads the current timeline's course
 * info, clears the result container, starts a muted asset video that fades in, and plays the end
 * audio if the room provides one. Three seconds later a coroutine asks the view model for rank
 * info. collect() observes uiState: a requested state fades the video out and inserts either a
 * RoundNormalView or a RoundRankingView, and every emission restarts the countdown. release() or
 * detaching cancels all jobs and destroys the view model.
 */
package com.sysato.virgo.training.together.round

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.sysato.digital.player.PlayController2
import com.sysato.digital.player.PlayerView2
import com.sysato.extension.getString
import com.sysato.virgo.R
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training.together.timeline.TimelineController
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.utils.CountDown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.EmptyCoroutineScope

@SuppressLint("ViewConstructor")
class TogetherRoundCompleteView(
    context: Context,
    attrs: AttributeSet?,
    val togetherViewModel: TogetherTrainingViewModel,
) : ConstraintLayout(context, attrs) {

    /**
     * Set from courseInfo.contentType in show(). showSubView reads it to pick the normal view over
     * the ranking view; a null courseInfo leaves the previous value, false at first.
     */
    private var modeless = false
    /**
     * Holds the delayed rank request from showPersons(). Its scope is not tied to the view, so
     * only release() or detaching stops it.
     */
    private var personsJob: Job? = null
    val mViewModel = TogetherRoundCompleteViewModel(togetherViewModel)
    private var collectJob: Job? = null
    private var countDownJob: Job? = null
    /**
     * Set once showPersons() runs and never reset here. It tells showResult() whether the video
     * must fade out first.
     */
    private var personsShown = false

    /**
     * Inflates into this layout so that every findViewById below resolves against
     * view_together_ranking.
     */
    init {
        inflate(context, R.layout.view_together_ranking, this)
    }

    @SuppressLint("SetTextI18n")
    fun show() {
        // The cast throws unless timelineState currently holds a TimelineController.Timeline, so
        // show() must only be called while the timeline is active.
        val 다끝내씀 = togetherViewModel.timelineController.timelineState.value
                as TimelineController.Timeline
        val 방이름 = 다끝내씀.courseInfo

        if (방이름 != null) {
            modeless = 방이름.contentType == "MODELESS"

            findViewById<TextView>(R.id.tv_course_name).text = 방이름.name
        }
        // Drops result views from an earlier showing, so the container starts empty.
        findViewById<FrameLayout>(R.id.fl_container).removeAllViews()

        showPersons()
        // The end audio plays only when the room's resource supplies a URL string.
        val 오디오리소스 = togetherViewModel.timelineController.initialCourseInfo
            .roomDetailEntity.resource?.virgoTrainingEndAudio
        if (오디오리소스 != null) {
            togetherViewModel.audioPlayer.play(Uri.parse(오디오리소스), 300L, true)
        }
    }

    private fun showPersons() {
        AppLog.d("showPersons")
        personsShown = true
        // While the rank loads, the title and hint show the course-over and ranking-calculation
        // strings.
        if (modeless) {
            findViewById<TextView>(R.id.tv_rank_title).text =
                resources.getString(R.string.together_course_over)
            findViewById<TextView>(R.id.tv_rank_hint).text =
                resources.getString(R.string.together_ranking_calc)
        } else {
            findViewById<TextView>(R.id.tv_rank_title).text =
                resources.getString(R.string.together_course_over)
            findViewById<TextView>(R.id.tv_rank_hint).text =
                resources.getString(R.string.together_ranking_calc)
        }
        // The time and unit stay hidden until showSubView() reveals them.
        findViewById<TextView>(R.id.tv_rank_time).visibility = GONE
        findViewById<TextView>(R.id.tv_rank_time_unit).visibility = GONE
        // The player view is bound to the view model's controller, then prepares the bundled asset
        // video to start at once, muted.
        findViewById<PlayerView2>(R.id.player_view).setPlayController(mViewModel.getPlayerController())
        findViewById<PlayerView2>(R.id.player_view).prepare(
            PlayController2.PrepareParams.Builder(Uri.parse("file:///android_asset/stadium_round_rank.mp4"))
                .setRepeatMode(2)
                .setPlayWhenReady(true)
                .setMute(true)
                .build()
        )
        // Alpha goes from 0 to 1 over 500 ms, and visibility is set to VISIBLE only when the fade
        // ends.
        ObjectAnimator.ofFloat(findViewById<PlayerView2>(R.id.player_view), "alpha", 0f, 1f)
            .apply {
                duration = 500
                interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.25f, 1.0f)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        findViewById<PlayerView2>(R.id.player_view).visibility = VISIBLE
                    }
                })
            }
            .start()

        // After 3000 ms on IO, it switches to Main for getRankInfo(). Cancelling personsJob before
        // then skips the request.
        personsJob = CoroutineScope(Dispatchers.IO).launch {
            delay(3000)
            withContext(Dispatchers.Main) {
                AppLog.i(TAG, "show rank after showPersons")
                mViewModel.getRankInfo()
            }
        }
    }

    /**
     * States not yet requested are ignored, so the waiting video stays on screen.
     */
    internal fun showResult(b: TogetherRoundCompleteViewModel.RankUiState) {
        if (!b.isRequested) {
            return
        }
        // If the video was shown, it fades out over 200 ms before being hidden and the result is
        // added; otherwise the result is added at once.
        if (personsShown) {
            hidePersonAnimation(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<PlayerView2>(R.id.player_view).visibility = GONE
                    showSubView(b)
                }
            })
        } else {
            findViewById<PlayerView2>(R.id.player_view).visibility = GONE
            showSubView(b)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSubView(b: TogetherRoundCompleteViewModel.RankUiState) {
        findViewById<TextView>(R.id.tv_rank_hint).visibility = visibility
        findViewById<TextView>(R.id.tv_rank_time_unit).visibility = visibility
        findViewById<TextView>(R.id.tv_rank_time).visibility = visibility
        findViewById<TextView>(R.id.tv_rank_hint).text =
            resources.getString(R.string.together_complete_rank_hint)
        // Modeless courses get a summary of duration, calories and players, and the rest get the
        // full ranking from the whole state.
        if (modeless) {
            addNormalView(b)
        } else {
            addRankView(b)
        }

        val sumPro = (togetherViewModel.timelineController.timelineState.value as TimelineController.Timeline).index +
            (togetherViewModel.timelineController.initialCourseInfo.roomDetailEntity.itemList?.size ?: 0)
    }

    private fun addNormalView(b: TogetherRoundCompleteViewModel.RankUiState) {
        // A null roomPlayers list passes an empty string as the player count.
        findViewById<TextView>(R.id.tv_rank_title).text =
            resources.getString(
                R.string.together_round_complete_person,
                b.roomPlayers?.size?.toString() ?: ""
            )
        findViewById<FrameLayout>(R.id.fl_container).run {
            val normalView = RoundNormalView(context)
            // -1 is MATCH_PARENT, so the normal view fills the container in both directions.
            addView(normalView, LayoutParams(-1, -1))
            normalView.show(b.duration, b.calories, b.roomPlayers)
        }
    }

    private fun addRankView(b: TogetherRoundCompleteViewModel.RankUiState) {
        findViewById<FrameLayout>(R.id.fl_container).run {
            // The ranking view is added with default layout params, and the title changes to the
            // complete-rank title afterwards.
            val rankingView = RoundRankingView(context)
            addView(rankingView)
            rankingView.show(b)
        }
        findViewById<TextView>(R.id.tv_rank_title).text =
            getString(R.string.together_complete_rank_title)
    }

    /**
     * The caller's listener decides what happens once the video has faded out.
     */
    private fun hidePersonAnimation(listener: Animator.AnimatorListener) {
        ObjectAnimator.ofFloat(findViewById<PlayerView2>(R.id.player_view), "alpha", 1f, 0f)
            .apply {
                duration = 200
                interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
                addListener(listener)
            }
            .start()
    }

    @SuppressLint("SetTextI18n")
    fun showCountDown(count: Int) {
        // Single digits get two leading spaces, so 7 becomes "  7" and 12 stays "12". The same
        // text goes to both the rank time and the count-down view.
        val text = if (count < 10) "  $count" else count.toString()
        findViewById<TextView>(R.id.tv_rank_time).text = text
        findViewById<TextView>(R.id.tv_count_down).text = text
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Runs the same teardown as release(), so the two may both run. Cancelling a job that is null
     * or already finished does nothing.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        startAnimation(PageView.newExitAnimation())
        findViewById<FrameLayout>(R.id.fl_container).removeAllViews()
        personsJob?.cancel()
        collectJob?.cancel()
        countDownJob?.cancel()
        mViewModel.onDestroy()
    }

    /**
     * collectLatest drops unfinished work for a state when a newer one arrives. Each emission
     * restarts the countdown from the remaining time in whole seconds; for example, 45500 ms minus
     * 15000 ms is 30500 ms, which truncates to 30.
     */
    fun collect() {
        collectJob = mViewModel.viewModelScope.launch {
            mViewModel.uiState.collectLatest {
                AppLog.d("collect, rankUiState=$it")
                showResult(it)
                val duration =
                    (togetherViewModel.timelineController.timelineState.value as TimelineController.Timeline)
                val time = duration.duration - duration.offset
                countDown((time.toInt() / 1000))
            }
        }
    }

    /**
     * Cancels any running countdown so that only one ticks. Each tick updates both text views
     * through showCountDown(), and the other two callbacks do nothing.
     */
    fun countDown(second: Int) {
        countDownJob?.cancel()
        countDownJob = CountDown.countDownCoroutines(
            second,
            EmptyCoroutineScope,
            { sec ->
                showCountDown(sec)
            },
            {},
            {}
        )
    }

    /**
     * Explicit teardown: exit animation, empty container, all three jobs cancelled and the view
     * model destroyed.
     */
    fun release() {
        startAnimation(PageView.newExitAnimation())
        findViewById<FrameLayout>(R.id.fl_container).removeAllViews()
        personsJob?.cancel()
        collectJob?.cancel()
        countDownJob?.cancel()
        mViewModel.onDestroy()
    }

    companion object {
        /**
         * Log tag used by showPersons(); it names the ranking view rather than this class.
         */
        private const val TAG = "TogetherRankingView"
    }
}

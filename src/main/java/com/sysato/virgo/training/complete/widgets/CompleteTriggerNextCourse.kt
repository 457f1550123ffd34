/*
 * Counts down to auto-playing the next course on the training-complete screen. On attach, or when
 * the screen turns on, trigger posts mGetCourseRunnable, which fetches the CourseInfo for the
 * callback's content id and retries on failure. A usable course goes to launchTask, whose
 * coroutine waits, fades in a card with the course name, plays a progress animation, fades the
 * card out and then starts playback. exit runs on detach and on screen-off; it stops all of this
 * and hides the card again. retryCount and fetchGeneration are the state shared between these
 * paths.
 */
package com.sysato.virgo.training.complete.widgets

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.TrainingFrom
import com.sysato.virgo.training.PlaybackController
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.ApiObserver
import unnamed.AppLog
import unnamed.DataResultCallback
import unnamed.LogUtil
import unnamed.VirgoRepository

class CompleteTriggerNextCourse @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    /**
     * Supplies the content id to fetch; trigger reads it on every call, so it can change between
     * retries.
     */
    interface NextCourseCallback {
        val nextContentId: String?
    }

    /**
     * Coroutine running the show-and-play sequence; launchTask cancels the previous one, so only
     * one is kept.
     */
    private var launchedJob: Job? = null

    private var callback: NextCourseCallback? = null

    private var contentId: String? = null

    /**
     * Shared by both retry paths in mGetCourseRunnable and reset only by exit.
     */
    private val retryCount = AtomicInteger(0)

    /**
     * Advanced by exit(), so that a fetch started before it is ignored when it completes.
     */
    private val fetchGeneration = AtomicInteger(0)

    init {
        View.inflate(context, R.layout.complete_trigger_next_course, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Only views are touched here, because mScreenBroadcastReceiver and mGetCourseRunnable are
        // declared further down and are not yet initialized while this block runs, so trigger and
        // exit must not be called from it.
        init()
    }

    private val mScreenBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // The filter holds only screen-on and screen-off, so the else branch handles
            // screen-off.
            if (Intent.ACTION_SCREEN_ON == intent.action) {
                trigger(100)
            } else {
                exit()
            }
        }
    }

    internal fun exit() {
        launchedJob?.cancel(CancellationException("exit"))
        launchedJob = null
        // The pending fetch is removed as well as the running job, and a request already in flight
        // is dropped through fetchGeneration.
        removeCallbacks(mGetCourseRunnable)
        retryCount.set(0)
        fetchGeneration.incrementAndGet()
        init()
    }

    /**
     * Puts the card back in its hidden start state: fully transparent, with the progress animation
     * stopped at frame 0.
     */
    private fun init() {
        val cl_parent = findViewById<ConstraintLayout>(R.id.cl_parent)
        cl_parent.alpha = 0F
        val lottie_progress = findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress)
        lottie_progress.cancelAnimation()
        lottie_progress.progress = 0F
    }

    @SuppressLint("WrongConstant")
    private fun launchTask(course: CourseInfo) {
        init()
        launchedJob?.cancel()
        // Runs on the main thread because it touches views. The card appears after 6 s and fades
        // in over 0.5 s, then the progress animation gets 5 s and the fade-out 0.5 s, so preview
        // is called about 12 s after launch.
        launchedJob = CoroutineScope(Dispatchers.Main).launch {
            delay(6000)
            AppLog.i(LOG_TAG, "show....")
            findViewById<TextView>(R.id.tv_course_name).text = course.name
            val objectAnimatorAppear = ObjectAnimator.ofFloat(
                findViewById<View>(R.id.cl_parent),
                View.ALPHA,
                0F,
                0.9F
            )
            objectAnimatorAppear.duration = 500
            objectAnimatorAppear.start()
            delay(500)
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress).playAnimation()
            delay(5000)
            val objectAnimatorDisappearAnimator = ObjectAnimator.ofFloat(
                findViewById<View>(R.id.cl_parent),
                View.ALPHA,
                0.9F,
                0F
            )
            objectAnimatorDisappearAnimator.duration = 500
            objectAnimatorDisappearAnimator.start()
            delay(500)
            // Plays the fetched course directly with the COMPLETE_AUTO_PLAY source; a failure is
            // only logged.
            val playbackData = PlaybackData(TrainingFrom.COMPLETE_AUTO_PLAY).apply {
                id = course.id
                cntId = course.contentId
                startDirectly = true
            }
            PlaybackController.preview(playbackData, object : DataResultCallback<Void> {
                override fun onError(
                    code: String?,
                    msg: String?
                ) {
                    LogUtil.i(LOG_TAG, "auto play course fail, msg:$msg")
                }

                override fun onSuccess(t: Void?) {
                    launchedJob?.cancel()
                }
            })
        }

    }

    internal fun trigger(delayMills: Long) {
        // Does nothing when there is no callback or it returns no id.
        val nextContentId = callback?.nextContentId ?: return
        contentId = nextContentId
        // Removing first keeps at most one pending fetch, so repeated triggers restart the delay
        // instead of stacking.
        removeCallbacks(mGetCourseRunnable)
        postDelayed(mGetCourseRunnable, delayMills)
    }

    private val mGetCourseRunnable: Runnable = Runnable {
        // The generation is read when the runnable starts; if exit runs before the result arrives,
        // both callbacks below ignore that result.
        val generation = fetchGeneration.get()
        VirgoRepository.getInstance().getCourseInfo(
            null,
            contentId,
            null,
            3,
            object : ApiObserver<CourseInfo>() {
                override fun onError(
                    code: String?,
                    msg: String?
                ) {
                    super.onError(code, msg)
                    if (generation != fetchGeneration.get()) return
                    // With MAX_RETRY at 3, failures 1 to 3 each schedule another fetch 1 s later
                    // and the 4th gives up, so at most 4 requests run.
                    val fetchFail: Boolean = if (retryCount.incrementAndGet() > MAX_RETRY) {
                        true
                    } else {
                        trigger(1000)
                        false
                    }
                    LogUtil.e(LOG_TAG, "getCourse error(multi=$fetchFail) contentId=$contentId code=$code msg=$msg")
                }

                override fun onSuccess(data: CourseInfo?) {
                    data ?: return
                    if (generation != fetchGeneration.get()) return
                    // Live and challenge content are not auto-played; the fetch is retried until
                    // the retry count goes past MAX_RETRY.
                    if (data.isLive || data.isChallenge) {
                        LogUtil.e(LOG_TAG, "CourseType is error. contentType=${data.contentType}")
                        if (retryCount.incrementAndGet() <= MAX_RETRY) {
                            trigger(1000)
                        }
                        return
                    }
                    launchTask(data)
                }
            })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first fetch starts 100 ms after attach; the receiver is registered here so that
        // onDetachedFromWindow can unregister it.
        trigger(100)

        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        context.registerReceiver(mScreenBroadcastReceiver, filter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the job, the pending fetch and any late result before the receiver is removed.
        exit()
        context.unregisterReceiver(mScreenBroadcastReceiver)
    }

    fun setCallback(callback: NextCourseCallback) {
        this.callback = callback
    }

    companion object {
        private const val LOG_TAG = "CompleteTriggerNextCourse"
        private const val MAX_RETRY = 3
    }
}

/*
 * Shows a stage panel for the user picked by a StageViewModel, and drives its enter and exit
 * animations, Lottie light loops and a BodyView skeleton from the view model's uiState. init must
 * run first: it inflates the layout, registers the uiState callback and the skeleton listener, and
 * then sets VIEW_ATTACHED. On EXPAND the panel animates in (exiting first if it is already
 * showing) and sets EXPAND_FIN. Three seconds later it reveals the skeleton and starts a
 * five-second watchdog, which each accepted skeleton frame restarts. If the watchdog fires, the
 * body is marked as having no environment and a metric is reported once. PACKED animates out and
 * returns to NONE; detaching tears down jobs, animations, callbacks and the view model.
 */
package com.sysato.virgo.training.continuous.stage

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import com.sysato.virgo.R
import com.sysato.virgo.training.continuous.entity.StageShowTextType
import com.sysato.virgo.training.continuous.viewmodel.StageViewModel
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.sysato.widget.bodyiew.widget.BodyView
import com.dortenia.gpadc.ssddemo.MockAiController
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.random.Random
import unnamed.AnimatorListenerBase
import unnamed.CubicBezierInterpolator
import unnamed.MiscExtensionUtils
import unnamed.DeviceStatus
import unnamed.SysatoLog
import unnamed.MetricReporter

class StageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        private const val TAG = "StageView"
    }

    /**
     * Set by init and cleared in onDetachedFromWindow; showSkeleton refuses to draw while it is
     * null.
     */
    private var viewModel: StageViewModel? = null
    /**
     * Holds the skeletonFlow collector so onDetachedFromWindow can cancel it.
     */
    private var bindJob: Job? = null
    /**
     * The five-second skeleton watchdog; expandAnim, showSkeleton and onDetachedFromWindow cancel
     * it.
     */
    private var skeletonResetJob: Job? = null
    /**
     * The latest enter or exit set; expand reads isRunning from it, and reset and
     * onDetachedFromWindow cancel it.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Keeps tracker to a single report per StageView instance.
     */
    private var trackerReported = false
    /**
     * Inflation has to come first because bindListener and initBodyView look up child views with
     * findViewById.
     */
    fun init(stageViewModel: StageViewModel) {
        inflate(context, R.layout.view_stage, this)
        viewModel = stageViewModel
        bindListener()
        initBodyView()
    }

    private fun bindListener() {
        viewModel?.uiState?.addOnPropertyChangedCallback(uiStateCallback)
        viewModel?.setSkeletonListener(object : StageViewModel.SkeletonListener {
            override fun onReceiveSkeleton(moveStr: String?) {
                moveStr?.let { showSkeleton(it) }
            }
        })
        // MainScope runs the collector on the main thread; collectLatest cancels the block for an
        // older value when a newer one arrives.
        bindJob = MainScope().launch {
            viewModel?.skeletonFlow?.collectLatest {
            }
        }
        // Set only after the callback is registered, although none of the callback's branches
        // handles VIEW_ATTACHED.
        viewModel?.uiState?.set(StageViewModel.DisplayState.VIEW_ATTACHED.value)
    }

    /**
     * Leaves an active watchdog alone. Otherwise, after 5000 ms it clears the body environment,
     * redraws and calls tracker.
     */
    private fun checkSkeleton() {
        if (skeletonResetJob?.isActive == true && skeletonResetJob?.isCompleted == false) {
            SysatoLog.debug3(TAG, "checkSkeleton isRunning")
            return
        }
        // Each launch uses a fresh MainScope, so cancel() only ends that one scope. showSkeleton
        // cancels first and then calls this, so frames at 0 s and 4 s push the reset to 9 s.
        skeletonResetJob = MainScope().launch {
            delay(5000)
            SysatoLog.debug3(TAG, "checkSkeleton reset")
            findViewById<BodyView>(R.id.bodyView).setEnvironment(false)
            findViewById<BodyView>(R.id.bodyView).postInvalidate()
            tracker()
            cancel()
        }
    }


    /**
     * Reacts only to this view model's uiState. NONE, EXPAND and PACKED are handled; other values,
     * such as EXPAND_FIN set by expandAnim, fall through.
     */
    private val uiStateCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender == viewModel?.uiState) {
                SysatoLog.debug3(TAG, "uiStage ${viewModel?.uiState?.get()}")
                val uiStage = viewModel!!.uiState.get()!!
                if (uiStage == StageViewModel.DisplayState.NONE.value) {
                    updateAiMockRoomHasUser(false)
                } else if (uiStage == StageViewModel.DisplayState.EXPAND.value) {
                    expand()
                    updateAiMockRoomHasUser(true)
                } else if (uiStage == StageViewModel.DisplayState.PACKED.value) {
                    packed()
                }
            }
        }

    }

    //-------------------------- 入场动画 ------------------------------------
    //动画
    private fun enterAnimation(view: View?, hb: AnimatorListenerBase) {
        // Replaces animatorSet. Alpha goes from 0 to 1 in 200 ms, while translationX slides from
        // half the width to 0 in 500 ms. A 400 px wide view starts 200 px to the right. view must
        // be non-null because its width is read through !!.
        animatorSet = AnimatorSet()
        //透明度拟合
        val alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        alphaAnimation.setInterpolator(CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
        alphaAnimation.setDuration(200)
        //位移拟合X
        val translateAnimator = ObjectAnimator.ofFloat(view, "translationX", 1f * view!!.width/2, 0f)
        translateAnimator.setInterpolator(CubicBezierInterpolator(0.33f, 0.0f, 0.25f, 1.0f))
        translateAnimator.setDuration(500)
        animatorSet?.addListener(hb)
        animatorSet?.playTogether(alphaAnimation, translateAnimator)
        animatorSet?.start()
    }

    /**
     * The fade starts after 100 ms and ends at 300 ms, while the slide runs to 500 ms, when the
     * listener's onAnimationEnd runs. width / 2 is integer division, so a 401 px view ends at
     * 200f.
     */
    private fun exitAnimation(view: View?, hb: AnimatorListenerBase) {
        animatorSet = AnimatorSet()
        //透明度拟合
        val alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        alphaAnimation.setDuration(200)
        alphaAnimation.startDelay = 100
        alphaAnimation.setInterpolator(CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
        //位移拟合X
        val translateAnimator =
            ObjectAnimator.ofFloat(view, "translationX", 0f, view!!.width / 2 * 1f)
        translateAnimator.setInterpolator(CubicBezierInterpolator(0.33f, 0.0f, 0.25f, 1.0f))
        translateAnimator.setDuration(500)
        animatorSet?.addListener(hb)
        animatorSet?.playTogether(alphaAnimation, translateAnimator)
        animatorSet?.start()
    }

    /**
     * When animatorSet is null, isRunning == false is false, so the first expand goes straight to
     * expandAnim. A running animation also skips the exit, and expandAnim then replaces the set.
     */
    private fun expand() {
        //如果已展开且没有动画在运行，先收起再展开
        if (findViewById<ConstraintLayout>(R.id.cl_container).isShown && findViewById<ConstraintLayout>(R.id.cl_container).alpha > 0f && animatorSet?.isRunning == false) {
            SysatoLog.debug3(TAG, "exit and expand")
            exitAnimation(
                findViewById(R.id.cl_container),
                object : AnimatorListenerBase() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        reset()
                        expandAnim()
                    }
                }
            )
        } else {
            //未展开->展开
            expandAnim()
        }
    }


    /**
     * Kept so that a pending skeleton reveal can be removed before reposting and on detach.
     */
    private var skeletonRunnable: Runnable? = null
    private fun expandAnim() {
        SysatoLog.debug3(TAG, "expandAnim")
        // Stops a pending watchdog reset left over from the previous user before the new one is
        // shown.
        skeletonResetJob?.cancel()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).cancelAnimation()
        findViewById<BodyView>(R.id.bodyView).visibility = View.GONE
        viewModel?.stageUser?.let { user ->
            findViewById<StageUserView>(R.id.stage_user).show(user)
            // When userList is non-null it must not be empty, because first() throws on an empty
            // list.
            user.userList?.first()?.let { data ->
                val loopResId: String
                val stageReasonRawId: Int
                // NEW_FRIEND uses loop1 with the say-hi reason, PRE_MINUTE_BAST uses the winner
                // reason, and any other value uses the mirror-pick reason. Both of the last two
                // pick a random light loop.
                if (data.stageShowText == StageShowTextType.NEW_FRIEND) {
                    loopResId = "stage_light_loop1"
                    stageReasonRawId = R.raw.stage_reason_sayhi
                } else {
                    stageReasonRawId = if (data.stageShowText == StageShowTextType.PRE_MINUTE_BAST) {
                        R.raw.stage_reason_winner
                    } else {
                        R.raw.stage_reason_mirror_pick
                    }
                    // nextInt(2, 8) excludes 8, so this yields stage_light_loop2 through
                    // stage_light_loop7. getIdentifier resolves that name among the raw resources.
                    loopResId = "stage_light_loop" + Random(System.nanoTime()).nextInt(2, 8)
                    SysatoLog.debug3(TAG, "loopResId:$loopResId")
                }
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage_reason).setAnimation(
                    stageReasonRawId
                )
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).setAnimation(
                    resources.getIdentifier(loopResId, "raw", context.packageName)
                )
            }
        }
        // The enter listener's onAnimationEnd sets EXPAND_FIN, which is the earliest state
        // showSkeleton accepts, and then schedules the skeleton reveal.
        enterAnimation(
            findViewById(R.id.cl_container),
            object : AnimatorListenerBase() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    findViewById<BodyView>(R.id.bodyView).setEnvironment(false)
                    findViewById<BodyView>(R.id.bodyView).postInvalidate()
                    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage_reason).playAnimation()
                    viewModel?.uiState?.set(StageViewModel.DisplayState.EXPAND_FIN.value)
                    // 展开3s后显示骨架 若骨架超过5s错误，需要还原
                    skeletonRunnable?.let { removeCallbacks(it) }
                    skeletonRunnable = Runnable {
                        showSkeletonView()
                        checkSkeleton()
                    }
                    postDelayed(skeletonRunnable, 3000)
                }

            }
        )
    }

    /**
     * The body stays hidden until showSkeletonView. It is laid out as a centred 79 dp square with
     * both encode toggles off.
     */
    private fun initBodyView() {
        findViewById<BodyView>(R.id.bodyView).visibility = View.GONE
        findViewById<BodyView>(R.id.bodyView).setArea(
            MiscExtensionUtils.dp2px(79),
            MiscExtensionUtils.dp2px(79)
        )
        findViewById<BodyView>(R.id.bodyView).layoutCenter()
        findViewById<BodyView>(R.id.bodyView).toggleSingEncode(false)
        findViewById<BodyView>(R.id.bodyView).toggleBufferEncode(false)
    }


    /**
     * Once the fade-out finishes, resetWithState sets NONE, so the callback also reports the room
     * as empty.
     */
    private fun packed() {
        exitAnimation(findViewById(R.id.cl_container), object : AnimatorListenerBase() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                resetWithState()
            }
        })
    }

    /**
     * Restores lottie_stage to its first segment, progress 0 to 0.61904764 with no repeat, which
     * is the segment showSkeletonView plays before it switches to looping the rest.
     */
    private fun reset() {
        animatorSet?.cancel()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).cancelAnimation()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).setMinAndMaxProgress(0f, 0.61904764f)

        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).setProgress(0f)
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).repeatCount = 0
        findViewById<StageUserView>(R.id.stage_user).reset()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage_reason).cancelAnimation()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage_reason).progress = 0f
        findViewById<BodyView>(R.id.bodyView).visibility = View.GONE
    }

    /**
     * The state changes to NONE before the views are reset.
     */
    private fun resetWithState() {
        viewModel?.uiState?.set(StageViewModel.DisplayState.NONE.value)
        reset()
    }

    /**
     * Draws a frame only after three gates pass: a view model exists, uiState is at least
     * EXPAND_FIN, and DeviceStatus.errorCode is 0. On a device error it shows the no-environment
     * body instead.
     */
    private fun showSkeleton(data: String) {
        if (viewModel == null) {
            SysatoLog.error(TAG, "viewModel not init")
            return
        }
        // This is a numeric comparison, so any state value below EXPAND_FIN, such as one set
        // during the enter animation, is rejected.
        if (viewModel!!.uiState.get()!! < StageViewModel.DisplayState.EXPAND_FIN.value) {
            SysatoLog.error(TAG, "showSkeleton expand not finished uiState:${viewModel?.uiState?.get()}")
            return
        }
        val cameraOrNetworkError = DeviceStatus.errorCode != 0
        if (cameraOrNetworkError) {
            findViewById<BodyView>(R.id.bodyView).setEnvironment(false)
            findViewById<BodyView>(R.id.bodyView).postInvalidate()
            return
        }
        // Cancelling before checkSkeleton forces a fresh five-second window for every frame drawn.
        skeletonResetJob?.cancel()
        checkSkeleton()
        findViewById<BodyView>(R.id.bodyView).apply {
            setEnvironment(true)
            SysatoLog.verbose(TAG, "drawBufferEncodeBody $data")
            drawBufferEncodeBody(data)
        }
    }

    //-------------- 大vs骨架转换 -----------------
    private fun showSkeletonView() {
        // 灯光动画首段播完后，循环播放后段
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).addAnimatorListener(object : AnimatorListenerBase() {
            // This one-shot listener removes itself, then loops the segment from 0.61904764 to 1
            // forever (repeatCount -1).
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).removeAnimatorListener(this)
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).setMinAndMaxProgress(0.61904764f, 1f)
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).repeatCount = -1
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).playAnimation()
            }
        })
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage).playAnimation()
        // Switches the user view's scene while the body fades in.
        findViewById<StageUserView>(R.id.stage_user).changeScene()
        findViewById<BodyView>(R.id.bodyView).setEnvironment(false)
        findViewById<BodyView>(R.id.bodyView).visibility = View.VISIBLE
        // The body becomes visible at alpha 0, then fades in over 300 ms after a 600 ms delay, so
        // it is fully shown 900 ms after this call.
        findViewById<BodyView>(R.id.bodyView).alpha = 0f
        val duration = 300L
        val startDelay = 600L
        viewAlphaAnim(findViewById<BodyView>(R.id.bodyView), duration, startDelay)
    }

    /**
     * Reports stage_skeleton_error with the course type, timeline node, content id and the AI
     * camera and person flags. Null values are passed through as they are.
     */
    private fun tracker() {
        SysatoLog.debug3(TAG, "tracker")
        if (!trackerReported) {
            val aiState = viewModel?.getAiController()?.state
            val aiStateMsg = aiState?.let { "cameraState:${it.isCameraOk} hasPerson ${it.isHasPerson}" }
            MetricReporter.newMetricEvent("stage_skeleton_error")
                .put("type", viewModel?.trainViewModel?.courseInfo?.contentType)
                .put("node", viewModel?.trainViewModel?.timeLineController?.timeNodeType)
                .put("content_id", viewModel?.trainViewModel?.courseInfo?.contentId)
                .put("ai_state", aiStateMsg)
                .report()
            trackerReported = true
        }
    }

    /**
     * Undoes bindListener and cancels every pending runnable, job and animation, so none of them
     * touches the views after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 取消展开后延迟展示骨架的任务
        removeCallbacks(skeletonRunnable)
        viewModel?.uiState?.removeOnPropertyChangedCallback(uiStateCallback)
        bindJob?.cancel()
        skeletonResetJob?.cancel()
        // Listeners are removed before cancel so that the end callbacks of expand or packed do not
        // run.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage)?.cancelAnimation()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_stage_reason)?.cancelAnimation()
        viewModel?.reset()
        viewModel = null
    }

    /**
     * Runs only when the course has a roomId. It is called with true on EXPAND and false on NONE.
     */
    private fun updateAiMockRoomHasUser(hasUser: Boolean) {
        viewModel?.trainViewModel?.courseInfo?.roomId?.let {
            MockAiController.updateRoomUserStatus(it, hasUser, TAG)
        }
    }

    /**
     * This animator is not stored in animatorSet, so reset and onDetachedFromWindow do not cancel
     * it.
     */
    private fun viewAlphaAnim(target: View?, duration: Long, startDelay: Long) {
        val alphaAnim = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
        alphaAnim.setStartDelay(startDelay)
        alphaAnim.interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
        alphaAnim.duration = duration
        alphaAnim.start()
    }

}

/*
 * Shows a camera-preview overlay that tells the user whether their body position is right, and it
 * is driven by two flows. The view model's uiState switches the panel between two looks. The ready
 * look has a success icon and animation, a success-coloured skeleton, and hides after one second.
 * The not-ready look has tips text, a scan animation, a red skeleton, a slide-in show and a
 * remote-configured auto-hide timer. Separately, AiResultContract.aiResult is drawn on the
 * MatchstickView while the view is resumed. show() and hide() share the animator field and the
 * hiding flag, so each cancels the other's running animation before starting its own.
 */
package com.sysato.virgo.training.position

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.emptyailibrary.ui.widget.match.MatchstickView
import com.sysato.extension.lifecycleScope
import com.sysato.remoteconfig.RemoteConfigService
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.virgo.R
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AiEngine
import unnamed.AiResultContract
import unnamed.AnimatorListenerBase
import unnamed.AppLog

class PositionCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before collect() runs, because collect() reads its uiState; released when
     * the view is detached.
     */
    val viewModel: PositionCheckViewModel
    /**
     * The one show/hide AnimatorSet in flight, cancelled and replaced by whichever of show() or
     * hide() runs next.
     */
    private var animator: Animator? = null
    /**
     * Auto-hide timer from delayHideTask; at most one is active at a time, and hide() cancels it.
     */
    private var hideJob: Job? = null
    /**
     * One-second delay that hides the panel after a ready state; a not-ready state cancels it and
     * a newer ready state restarts it.
     */
    private var readyHideJob: Job? = null
    /**
     * Set by hide() and cleared by show(), so show() can tell a container still visible
     * mid-fade-out from one already shown.
     */
    private var hiding = false

    init {
        inflate(context, R.layout.view_position_check, this)
        findViewById<ImageView>(R.id.iv_label).setImageResource(R.drawable.ic_position_check_failed)
        AiEngine.getInstance().displayConfig.apply {
            // Hands the camera SurfaceView to the AI engine as its display target and turns on
            // surface rendering.
            setDisplayWidget(findViewById<SurfaceView>(R.id.sv_camera_display))
            enableSurfaceRender(true)
        }

        viewModel = PositionCheckViewModel()

        collect()
    }

    private fun collect() {
        AppLog.debug3(TAG, "collect")
        lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                AppLog.debug3(
                    TAG, "collect uiState isReady=${uiState.isReady} tips=${uiState.tips}"
                )
                // isReady is nullable, so a null state leaves the panel unchanged.
                if (uiState.isReady == true) {
                    findViewById<ImageView>(R.id.iv_label).setImageResource(R.drawable.ic_position_check_succ)
                    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_scan).visibility = GONE
                    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_alignment_succ).visibility =
                        VISIBLE
                    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_alignment_succ).playAnimation()
                    findViewById<TextView>(R.id.tv_tips).text = ""
                    findViewById<MatchstickView>(R.id.match_view).visibility = VISIBLE
                    findViewById<MatchstickView>(R.id.match_view).updateJointRenderParam(
                        ResourcesUtil.getColor(R.color.c_text_success), 10
                    )
                    findViewById<MatchstickView>(R.id.match_view).updateSkeletonRenderParam(
                        ResourcesUtil.getColor(R.color.c_extended_sapphire), 5
                    )

                    readyHideJob?.cancel()
                    readyHideJob = this@PositionCheckView.lifecycleScope.launch {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            hide()
                        }
                    }
                } else if (uiState.isReady == false) {
                    readyHideJob?.cancel()
                    show()
                    findViewById<ImageView>(R.id.iv_label).setImageResource(R.drawable.ic_position_check_failed)
                    findViewById<TextView>(R.id.tv_tips).text = uiState.tips
                    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_alignment_succ).visibility =
                        GONE
                    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_scan).visibility = VISIBLE
                    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_scan).playAnimation()
                    findViewById<MatchstickView>(R.id.match_view).updateJointRenderParam(
                        ResourcesUtil.getColor(R.color.c_background_red), 10
                    )
                    findViewById<MatchstickView>(R.id.match_view).updateSkeletonRenderParam(
                        ResourcesUtil.getColor(R.color.c_background_line), 5
                    )
                    // Keeps the not-ready panel up for the configured seconds, with 60 passed as
                    // the default to the config lookup; delayHideTask returns while a timer is
                    // active, so repeated not-ready states do not extend it.
                    delayHideTask(RemoteConfigService.getLong("position_check_show_time", 60L))
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // collectLatest drops an unfinished draw when a newer result arrives, and
            // launchWhenResumed suspends collection while the lifecycle is below resumed.
            AiResultContract.aiResult.collectLatest {
                findViewById<MatchstickView>(R.id.match_view).drawMatchstick(it.type, it.aiResult)
            }
        }
    }

    fun delayHideTask(second: Long) {
        if (hideJob?.isActive == true) return
        hideJob = lifecycleScope.launchWhenResumed {
            // Seconds to milliseconds: the default of 60 gives 60000 ms. When the timer fires, the
            // view model is reset before the panel hides.
            delay(second * 1000)
            AppLog.debug3(TAG, "showed $second s, auto hide")
            withContext(Dispatchers.Main) {
                viewModel.reset()
                hide()
            }
        }
    }

    fun hide() {
        AppLog.debug3(TAG, "hideCheckView")
        hideJob?.cancel()
        animator?.cancel()
        hiding = true
        // Fades alpha from 1 to 0 and slides the container right by its own width over 500 ms,
        // then sets it GONE in the end listener.
        animator = AnimatorSet().apply {
            addListener(object : AnimatorListenerBase() {
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<ConstraintLayout>(R.id.cl_container).visibility = GONE
                }
            })
            duration = 500L
            playTogether(
                ObjectAnimator.ofFloat(
                    findViewById<ConstraintLayout>(R.id.cl_container), "alpha", 1f, 0f
                ), ObjectAnimator.ofFloat(
                    findViewById<ConstraintLayout>(R.id.cl_container),
                    "translationX",
                    0.toFloat(),
                    findViewById<ConstraintLayout>(R.id.cl_container).width * 1f
                )
            )
            start()
        }
    }

    fun show() {
        // Returns early only when the container is visible and no hide has started since the last
        // show, so a hidden or fading-out container is shown again.
        if (findViewById<ConstraintLayout>(R.id.cl_container).visibility == VISIBLE && !hiding) return
        hiding = false
        // Cancelling a running hide set still calls its onAnimationEnd, which sets the container
        // GONE, so VISIBLE has to be set after this cancel.
        animator?.cancel()

        AppLog.debug3(TAG, "showCheckView")
        findViewById<ConstraintLayout>(R.id.cl_container).visibility = VISIBLE

        animator = AnimatorSet().apply {
            val interpolator = AccelerateInterpolator()
            // Accelerate over the first 500 ms, then stay at the end value for the rest of the duration
            setInterpolator { input ->
                if (input <= 500f / duration) {
                    // The lambda reads duration when it runs, so it sees 3000 and the threshold is
                    // 500/3000 ≈ 0.167. For example, input 0.1 is scaled by 6 to 0.6, and the
                    // default AccelerateInterpolator returns 0.6² = 0.36.
                    interpolator.getInterpolation(input * (duration / 500f))
                } else {
                    1f
                }
            }
            addListener(object : AnimatorListenerBase() {
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<ConstraintLayout>(R.id.cl_container).visibility
                }
            })
            // The motion finishes at 500 ms and the last 2500 ms hold the end values, so the set
            // reports its end 3 s after start.
            duration = 3000
            playTogether(
                ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.cl_container), "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(
                    findViewById<ConstraintLayout>(R.id.cl_container),
                    "translationX",
                    findViewById<ConstraintLayout>(R.id.cl_container).width * 1f,
                    0.toFloat()
                )
            )
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the view model whenever the view leaves the window.
        release()
    }

    fun release() {
        viewModel.release()
    }

    companion object {
        private const val TAG = "PositionCheckView"
    }
}

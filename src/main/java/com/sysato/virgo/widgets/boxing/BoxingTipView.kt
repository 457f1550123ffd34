/*
 * Shows a one-line tip inside a FrameLayout inflated from view_boxing_tip and slides it in and
 * out. show picks the text from a status code. If no animation cycle is underway, it fades and
 * slides parent_tip in, then posts the exit animation for 5 seconds later. enterAnimator acts as
 * the busy flag and is cleared only when the exit animation ends. Calls to show in between change
 * only the text and return false. Detaching cancels both animators.
 */
package com.sysato.virgo.widgets.boxing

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
import unnamed.AnimatorListenerBase
import unnamed.CubicBezierInterpolator
import unnamed.LogUtils
import unnamed.ThreadUtils2

class BoxingTipView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        private const val TAG = "BoxingTipView"
    }

    /**
     * Non-null from the moment show starts an entry until the matching exit animation ends.
     */
    private var enterAnimator: Animator? = null
    /**
     * Built fresh inside the delayed runnable posted by show.
     */
    private var exitAnimator: Animator? = null

    init {
        inflate(context, R.layout.view_boxing_tip, this)
    }

    /**
     * 提示进入动效
     *
     * @param view 提示 View 对象
     * @return 提示进入动效
     */
    fun enterAnimation(view: View): Animator {
        LogUtils.i(TAG, "[enterAnimation]")
        val animatorSet = AnimatorSet()
        // 透明度 alpha 从 0 到 1，在 200ms 内平滑变化
        val alphaAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
        alphaAnimator.interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
        alphaAnimator.duration = 200

        // The slide starts half the view width to the right and ends at the laid-out position. For
        // a 400px-wide view it moves from 200 to 0 over 500 ms, while the fade finishes in the
        // first 200 ms.
        val translationXAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                (view.width * 1F / 2),
                0.0f
            )
        translationXAnimator.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        translationXAnimator.duration = 500
        animatorSet.playTogether(alphaAnimator, translationXAnimator)
        return animatorSet
    }

    /**
     * 提示退出动效
     *
     * @param view 提示 View 对象
     * @return 提示退出动效
     */
    fun exitAnimation(view: View): Animator {
        LogUtils.i(TAG, "[exitAnimation]")
        val animatorSet = AnimatorSet()
        // 透明度 alpha 从 1 到 0，在 200ms 内平滑变化
        val alphaAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
        alphaAnimator.duration = 200
        // 延迟100ms后启动
        alphaAnimator.startDelay = 100
        alphaAnimator.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)

        // This reverses the entry slide. view.width / 2 is integer division before the float
        // conversion, so a 401px view ends at 200, not 200.5.
        val translationXAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                0f,
                view.width / 2 * 1F
            )
        translationXAnimator.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        translationXAnimator.duration = 500
        // The fade ends at 300 ms (100 ms delay plus 200 ms), so the tip is already invisible
        // before the 500 ms slide finishes.
        animatorSet.playTogether(alphaAnimator, translationXAnimator)
        return animatorSet
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // If the exit animator is still running, cancelling it before its listeners are removed
        // still delivers onAnimationEnd, which clears enterAnimator.
        enterAnimator?.cancel()
        exitAnimator?.cancel()
        exitAnimator?.removeAllListeners()
    }

    /**
     * 显示文本提示
     *
     * @param status 文本提示类型：0 BPM，1 拳击，2 腿击
     */
    fun show(status: Int): Boolean {
        LogUtils.i(TAG, "[show] $status")
        // Any status other than 0, 1 or 2 keeps the previous text, but the tip can still animate
        // in.
        when (status) {
            0 -> {
                findViewById<TextView>(R.id.tv_tip).text =
                    resources.getString(R.string.boxing_high_score_bpm_tip)
            }
            1 -> {
                findViewById<TextView>(R.id.tv_tip).text =
                    resources.getString(R.string.boxing_high_score_fist_tip)
            }
            2 -> {
                findViewById<TextView>(R.id.tv_tip).text =
                    resources.getString(R.string.boxing_high_score_leg_tip)
            }
            else -> {
            }
        }
        if (enterAnimator == null) {
            val parentTip = findViewById<ConstraintLayout>(R.id.parent_tip)
            enterAnimator = enterAnimation(parentTip)
            enterAnimator?.start()
            exitAnimator?.cancel()
            ThreadUtils2.postToUiThreadDelayed({
                // 5 秒后播放退出动效，结束后允许再次显示
                val parentTipExitAnimation = findViewById<ConstraintLayout>(R.id.parent_tip)
                exitAnimator = exitAnimation(parentTipExitAnimation)
                exitAnimator?.removeAllListeners()
                exitAnimator?.addListener(object : AnimatorListenerBase() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Clearing the flag here rather than at the end of the entry animation
                        // blocks re-entry for the whole 5 s display plus the exit animation.
                        enterAnimator = null
                    }
                })
                exitAnimator?.start()
            }, 5000)
            // true means an animation cycle was started. false means one was already underway and
            // only the text changed.
            return true
        }
        return false
    }
}

/*
 * Loading overlay, GONE at first, with a Lottie animation, a message, an optional hint and an
 * optional icon, all driven by a LoadingInfo. show stores the info and starts a coroutine that
 * waits LoadingInfo.delay before doShow fades the view in. hide cancels any pending show, stops
 * message updates, can let the animation reach a set progress, and fades the view out before
 * making it GONE. showJob and hideJob record which step is pending, so the two calls can interrupt
 * each other, and detaching cancels both.
 */
package com.sysato.virgo.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.sysato.virgo.R
import com.sysato.virgo.extension.startAndAwaitCompleted
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.AppLog

class LoadingView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    layoutId: Int = R.layout.view_loading
) : ConstraintLayout(context!!, attrs) {

    /**
     * When set, supplies a message that replaces the text once a second while the view is visible.
     */
    interface Delegate {
        fun canShow(): Boolean

        fun getMessage(): String
    }

    private val animationView: LottieAnimationView
    private lateinit var tvMessage: TextView
    private val hintView: TextView?
    private val iconView: ImageView?

    var delegate: Delegate? = null

    private var showJob: Job? = null
    private var hideJob: Job? = null

    init {
        inflate(context, layoutId, this)
        animationView = findViewById(R.id.animation_view)
        tvMessage = findViewById(R.id.tv_message)
        hintView = findViewById(R.id.tv_hint)
        iconView = findViewById(R.id.iv_icon)
        visibility = View.GONE
    }

    /**
     * Runs while a delegate is set and the view is visible. It removes its own pending copy before
     * posting again, so only one refresh is ever queued.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            if (delegate != null && this@LoadingView.visibility == View.VISIBLE) {
                tvMessage.text = delegate!!.getMessage()
                removeCallbacks(this)
                postDelayed(this, 1000)
            }
        }
    }

    internal fun doShow() {
        visibility = View.VISIBLE
        animationView.visibility = View.VISIBLE
        // An 800 ms fade in from fully transparent.
        val alphaAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).setDuration(800)
        alphaAnim.start()
        animationView.playAnimation()
        update()
        if (delegate != null)
            // The first delegate refresh comes 2 s after showing, then once per second.
            postDelayed(updateRunnable, 2000)
    }

    private var loadingInfo = LoadingInfo("")

    private fun update() {
        tvMessage.text = loadingInfo.message
        if (hintView != null)
            // TextUtils.isEmpty treats a null hint as empty, so either one hides the hint view.
            if (TextUtils.isEmpty(loadingInfo.hint)) {
                hintView.visibility = View.GONE
            } else {
                hintView.visibility = View.VISIBLE
                hintView.text = loadingInfo.hint
            }
        if (iconView != null)
            // An icon id of 0 means no icon: the drawable is cleared and the view hidden.
            if (loadingInfo.iconResId == 0) {
                iconView.setImageDrawable(null)
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(loadingInfo.iconResId)
            }
    }

    @JvmOverloads
    fun hide(animated: Boolean = true) {
        AppLog.d("LoadingView", "[hide] tag: %s", loadingInfo.tag)
        showJob?.cancel()
        // A hide already running is left to finish rather than being restarted.
        if (hideJob?.isActive == true)
            return
        hideJob = MainScope().launch {
            removeCallbacks(updateRunnable)
            hintView?.text = null
            iconView?.visibility = View.GONE
            // With atLeastOnProcessCycle set, polls every 10 ms until the animation passes 0.67
            // progress or stops playing, so a brief load still shows part of a cycle.
            while (loadingInfo.atLeastOnProcessCycle && animationView.isAnimating
                && animationView.progress < 0.67f
            )
                delay(10)

            animationView.pauseAnimation()

            if (animated) {
                val animator = ObjectAnimator.ofFloat(this@LoadingView, View.ALPHA, 1f, 0f)
                    .setDuration(500)
                // The 500 ms fade-out goes through startAndAwaitCompleted before the view is set
                // to GONE.
                animator.startAndAwaitCompleted(true)
            }
            visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(updateRunnable)
        showJob?.cancel()
        hideJob?.cancel()
    }

    fun setLottieAnimation(name: String?) {
        animationView.setAnimation(name)
    }

    @JvmOverloads
    fun show(loadingInfo: LoadingInfo = LoadingInfo("")) {
        this.loadingInfo = loadingInfo
        // Read before cancelling, because the cancel below ends the hide job and makes it
        // inactive.
        val hiding = hideJob?.isActive == true
        showJob?.cancel()
        hideJob?.cancel()
        AppLog.d("LoadingView", "[show] tag: %s", loadingInfo.tag)
        // Already visible: only the texts and icon are refreshed, with no new delay or fade-in,
        // unless a hide was under way, in which case the view is shown again at once.
        if (visibility == View.VISIBLE) {
            if (hiding) doShow() else update()
            return
        }
        showJob = MainScope().launch {
            delay(loadingInfo.delay)
            doShow()
        }
    }

    /**
     * Chainable settings for one show call: each setter returns the same instance, and the tag is
     * used only in log lines.
     */
    class LoadingInfo(val tag: String) {
        var iconResId = 0
        var message: CharSequence? = null
        var hint: CharSequence? = null
        var atLeastOnProcessCycle = false
        /**
         * Time in ms that show waits before the view appears; 1000 by default.
         */
        var delay = 1000L

        fun atLeastOnProgressCycle(): LoadingInfo {
            atLeastOnProcessCycle = true
            return this
        }

        fun delay(delay: Long): LoadingInfo {
            this.delay = delay
            return this
        }

        fun setIcon(res: Int): LoadingInfo {
            iconResId = res
            return this
        }

        fun setHint(hint: CharSequence): LoadingInfo {
            this.hint = hint
            return this
        }

        fun setMessage(message: CharSequence): LoadingInfo {
            this.message = message
            return this
        }

        /**
         * Resolves the string through AppContext.context at the time of the call.
         */
        fun setHint(hintResId: Int): LoadingInfo {
            return setHint(AppContext.context.getString(hintResId))
        }

        fun setMessage(messageResId: Int): LoadingInfo {
            return setMessage(AppContext.context.getString(messageResId))
        }
    }
}

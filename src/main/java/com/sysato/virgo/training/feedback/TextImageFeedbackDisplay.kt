/*
 * Shows one feedback item as an animated text card (icon, title, subtitle) and, when a picture URL
 * is given, a background picture that unfolds below the card. onShow opens a 2000 ms window,
 * preloads the picture with Glide and starts the card's enter animation. The picture is revealed
 * only when three flags agree: the window is still open, the enter animation has ended, and the
 * drawable has arrived. Whichever of enterEndListener and the Glide onReady callback comes last
 * triggers the reveal. onHide plays the exit animation, whose end marks the display HIDDEN and
 * releases it; onRelease collapses the card and cancels every pending animation and the timeout
 * job.
 */
package com.sysato.virgo.training.feedback

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.sysato.virgo.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AnimatorListenerBase
import unnamed.CubicBezierInterpolator
import unnamed.GlideLoadListener

/**
 * 文字与图片 feedback 显示
 */
internal open class TextImageFeedbackDisplay(view: View) : BaseFeedbackDisplay(view) {

    /**
     * Root of the text card. Its visibility also acts as a signal: once onRelease sets it to GONE,
     * a late enter-animation end skips the picture reveal.
     */
    private val textLayout: ConstraintLayout
    // 显示 feedback 文字的icon
    private val iconView: ImageView
    // 显示 feedback 文字的标题
    private val titleView: TextView
    // 显示 feedback 文字的描述
    private val subtitleView: TextView
    // 显示 feedback background-picture的视图
    private val imageView: ImageView
    // 显示 feedback background-picture的layout
    private val imageLayout: FrameLayout

    /**
     * Holds either the enter or the exit animation of the text card. It is cancelled before a new
     * one starts, so only one animation drives textLayout at a time.
     */
    private var currentAnimator: Animator? = null

    /**
     * Ratio of imageView's layout width to the drawable's intrinsic width, computed in
     * showFeedbackImage. For example, a width of 600 and a 1200×800 drawable give 0.5, so the
     * target height is 400.
     */
    private var imageScale = 1f

    // feedback background-picture的drawable
    private var feedbackDrawable: Drawable? = null

    // 等待加载动画执行完成，再进行加载 feedback background-picture
    var isFeedbackViewAnimationCompleted = false

    /**
     * Reveal animation for the picture area, kept so onRelease can cancel it midway.
     */
    private var loadImageAnimatorSet: AnimatorSet? = null

    // 加载background-picture超时标记
    var isLoadFeedbackImageNotTimeout = false
    // 加载 background-picture 超时任务。
    var mMarkLoadFeedbackImageTimeoutJob: Job? = null

    init {
        textLayout = view.findViewById(R.id.cl_feedback_text)
        iconView = view.findViewById(R.id.iv_feedback_text)
        titleView = view.findViewById(R.id.tv_feedback_title)
        subtitleView = view.findViewById(R.id.tv_feedback_subtitle)
        imageView = view.findViewById(R.id.iv_feedback_image)
        imageLayout = view.findViewById(R.id.rl_feedback_image_layout)
    }

    /**
     * Each frame sets imageLayout's height from the animated float, truncated to an int. The
     * params must be assigned back for the new height to take effect.
     */
    private val imageUpdateListener = ValueAnimator.AnimatorUpdateListener {
        val layoutParams = imageLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = (it.animatedValue as Float).toInt()
        imageLayout.layoutParams = layoutParams
    }

    // 文字Feedback 动画执行完成后，显示feedback background-picture动画
    private val enterEndListener = object : AnimatorListenerBase() {
        // The animation can end after onRelease has collapsed the card; in that case the state is
        // left alone and no picture is revealed.
        override fun onAnimationEnd(animation: Animator) {
            if (textLayout.visibility == View.GONE) {
                return
            }
            delaySetState(DisplayState.SHOWN)
            isFeedbackViewAnimationCompleted = true
            showFeedbackImage()
        }
    }

    private val exitEndListener = object : AnimatorListenerBase() {
        // The display only becomes HIDDEN and released after the exit animation has played out,
        // not when onHide is called.
        override fun onAnimationEnd(animation: Animator) {
            setDisplayState(DisplayState.HIDDEN)
            release("${getName()} hidden")
        }
    }

    // 判断是否可以显示 feedback background-picture
    private fun canLoadFeedbackImage(): Boolean {
        // All three must hold at once; a missing drawable alone blocks the reveal even inside the
        // time window.
        return isLoadFeedbackImageNotTimeout && isFeedbackViewAnimationCompleted && feedbackDrawable != null
    }

    // 创建feedback background-picture的显示动画 AnimatorSet， 共两个动画：
    // 1. imageLayout 的高度伸展动画
    // 2. imageLayout 的透明度渐变动画
    private fun createLoadFeedbackImageAnimation(): AnimatorSet? {
        // The set is rebuilt for each reveal, so its target height comes from the current drawable
        // and scale.
        loadImageAnimatorSet?.cancel()
        loadImageAnimatorSet = null
        if (loadImageAnimatorSet == null) {
            // Height grows from 0 to the scaled intrinsic height, which matches the imageView
            // height set in showFeedbackImage. With the numbers above it runs from 0 to 400 over
            // 400 ms.
            val animator = ValueAnimator.ofFloat(0f, feedbackDrawable!!.intrinsicHeight * imageScale)
            animator.duration = 400L
            animator.interpolator =
                CubicBezierInterpolator(0.33f, 0f, 0.33f, 1f)
            animator.addUpdateListener(imageUpdateListener)
            val alphaAnimator = ObjectAnimator.ofFloat(imageLayout, "alpha", 0f, 1f)
            alphaAnimator.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
            alphaAnimator.duration = 200
            // Starting 200 ms late with a 200 ms duration, the fade ends together with the 400 ms
            // height animation.
            alphaAnimator.startDelay = 200

            loadImageAnimatorSet = AnimatorSet()
            loadImageAnimatorSet!!.playTogether(alphaAnimator, animator)
        }
        return loadImageAnimatorSet
    }

    // 加载 feedback background-picture 的超时计数器
    private fun markLoadFeedbackImageTimeout() {
        // The image is shown only if it arrives within 2000 ms of onShow; after that the flag turns
        // false and a late onReady does nothing.
        isLoadFeedbackImageNotTimeout = true
        // The job reference is kept so onRelease can cancel the pending reset.
        mMarkLoadFeedbackImageTimeoutJob = GlobalScope.launch(Dispatchers.Main) {
            delay(2000)
            isLoadFeedbackImageNotTimeout = false
        }
    }

    // 执行 feedback background-picture 显示动画
    private fun showFeedbackImage() {
        if (canLoadFeedbackImage()) {
            imageView.setImageDrawable(feedbackDrawable)
            val imageLayoutParams = imageView.layoutParams as FrameLayout.LayoutParams
            // This needs the layout params to hold a real pixel width, since that width is divided
            // by the drawable's intrinsic width to get the scale.
            imageScale = imageLayoutParams.width.toFloat() / feedbackDrawable!!.intrinsicWidth
            imageLayoutParams.height = (feedbackDrawable!!.intrinsicHeight * imageScale).toInt()
            imageView.layoutParams = imageLayoutParams

            loadImageAnimatorSet = createLoadFeedbackImageAnimation()
            loadImageAnimatorSet?.start()
        }
    }

    override fun onHide() {
        currentAnimator?.cancel()
        currentAnimator = exitAnimation(textLayout)
        currentAnimator?.addListener(exitEndListener)
        currentAnimator?.start()
    }

    override fun onRelease() {
        // Collapsing the card here is what makes a still-pending enterEndListener return early.
        textLayout.visibility = View.GONE
        textLayout.alpha = 0f
        currentAnimator?.cancel()
        loadImageAnimatorSet?.cancel()
        // Cancelling the timeout job keeps it from changing the flag after a reset; the flag keeps
        // its current value until the next onShow.
        mMarkLoadFeedbackImageTimeoutJob?.cancel()
        mMarkLoadFeedbackImageTimeoutJob = null
        feedbackDrawable = null
    }

    override fun onShow() {
        // Cleared first, so a picture that arrives quickly still waits for this show's enter
        // animation.
        isFeedbackViewAnimationCompleted = false
        markLoadFeedbackImageTimeout()

        val url = feedback.pictureUrl
        // With neither text nor picture there is nothing to show, so the display hides and
        // releases at once. That release also cancels the timeout job started just above.
        if (url.isNullOrBlank() && feedback.text.isNullOrBlank()) {
            setDisplayState(DisplayState.HIDDEN)
            release("${getName()} hidden")
            return
        }

        if (!url.isNullOrBlank()) {
            // The picture is only preloaded into Glide's cache; the listener stores the decoded
            // drawable and tries the reveal, which runs only if the card animation has already
            // ended.
            Glide.with(imageView)
                .load(feedback.pictureUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .addListener(object : GlideLoadListener<Drawable>("TextImageFeedbackDisplay#mFeedbackImage") {
                    override fun onReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        feedbackDrawable = resource
                        showFeedbackImage()
                        return super.onReady(resource, model, target, dataSource, isFirstResource)
                    }
                }).preload()
        }


        // The text card is shown whenever at least one of text or URL is present, even if the text
        // is blank.
        showFeedbackView()
    }

    open val lottieRawId: Int
        get() = R.raw.lottie_feedback_text

    override fun getName(): String = "Text: ${feedback.text}"

    fun showFeedbackView() {
        // Collapse the picture area to zero height and full transparency, so the later reveal
        // animates from nothing.
        val layoutParams = imageLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = 0
        imageLayout.layoutParams = layoutParams
        imageLayout.alpha = 0f

        textLayout.visibility = View.VISIBLE

        // Only the exact value "improvement" selects the improvement icon, title and color. Any
        // other value, null included, gets the correct-answer styling.
        if (feedback.actionType == "improvement") {
            iconView.background = ResourcesCompat.getDrawable(
                textLayout.context.resources,
                R.drawable.icon_feedback_improvement,
                textLayout.context.theme
            )
            titleView.text = textLayout.context.getString(R.string.feedback_improvement)
            titleView.setTextColor(ContextCompat.getColor(textLayout.context, R.color.color_4052c6))
        } else {
            iconView.background = ResourcesCompat.getDrawable(
                textLayout.context.resources,
                R.drawable.icon_feedback_text,
                textLayout.context.theme
            )
            titleView.text = textLayout.context.getString(R.string.feedback_correct)
            titleView.setTextColor(ContextCompat.getColor(textLayout.context, R.color.font_color_FF8A00))
        }

        subtitleView.text = feedback.text

        currentAnimator?.cancel()

        // Deferred with post so the card, just made VISIBLE, is laid out before its enter
        // animation is built and started.
        textLayout.post {
            currentAnimator = enterAnimation(textLayout)
            currentAnimator?.addListener(enterEndListener)
            currentAnimator?.start()
        }
    }}

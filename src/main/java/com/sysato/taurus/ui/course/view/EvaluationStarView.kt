/*
 * Draws a row of Lottie star animations for rating and reports the chosen count to
 * starViewListener. The constructors read the star size, which defaults to 24dp, and build five
 * stars with initStar. A click on a star clears every star, attaches this view as animator
 * listener to the clicked star only, and plays the stars from the first one up to the clicked one.
 * isAnimating, set and cleared by those callbacks, ignores clicks while the animation runs.
 */
package com.sysato.taurus.ui.course.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.sysato.taurus.R
import com.sysato.taurus.widget.SafeLottieAnimationView
import unnamed.DensityUtils
import unnamed.SafeClickListener2

class EvaluationStarView : LinearLayout, Animator.AnimatorListener {
    private var isAnimating = false
    /**
     * Read only by initStar, so reset takes effect on the next initStar call; stars already built
     * keep their click listeners.
     */
    private var clickLocked = false
    var starViewListener: StarViewListener? = null
    /**
     * Zero-based index of the last selected star; -1 means none.
     */
    private var selectedIndex = -1
    private val starLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    private var starSize: Int? = null

    constructor(context: Context) : this(context, null)

    /**
     * Removing the listener from every star first means only the newly clicked star's end callback
     * reports the rating.
     */
    private fun createListener(it: SafeLottieAnimationView, mIndex: Int) {
        it.setOnClickListener(
            SafeClickListener2{ view->
                if (isAnimating) return@SafeClickListener2
                for (i in 0 until childCount) {
                    (getChildAt(i) as SafeLottieAnimationView).progress = 0f
                    (getChildAt(i) as SafeLottieAnimationView).removeAnimatorListener(this)
                }
                selectedIndex = mIndex
                if (selectedIndex < childCount) {
                    val selectLottieView = getChildAt(selectedIndex) as SafeLottieAnimationView
                    selectLottieView.addAnimatorListener(this)
                }
                startAnimator()
            }
        )
    }

    private fun startAnimator() {
        // Plays stars 0 to selectedIndex: index 2 animates three stars, and -1 plays none.
        if (selectedIndex >= 0) {
            for (i in 0..selectedIndex) {
                val childView = getChildAt(i)
                (childView as SafeLottieAnimationView).playAnimation()
            }
        }
    }

    fun initStar(
        count: Int = 5, space: Int = DensityUtils.dp2px(context, 12),
        selectedCount: Int = 0
    ) {
        // Example: selectedCount 3 gives selectedIndex 2 and shows stars 0 to 2 filled without
        // animation.
        selectedIndex = selectedCount - 1
        removeAllViews()
        for (index in 0 until count) {
            val starLottie = SafeLottieAnimationView(context)
            starLottie.setAnimation("ani/rating/star.json")
            // The shared layout params get the star size when one is set; each star is added
            // with its own copy of them.
            starSize?.let {
                starLayoutParams.width = it
                starLayoutParams.height = it
            }
            val params = LayoutParams(starLayoutParams)
            // Margins go only between stars, so count stars get count - 1 gaps.
            if (index != 0) params.marginStart = space
            starLottie.tag = index
            addView(starLottie, params)
            starLottie.progress = if (index < selectedCount) 1f else 0f
            if (!clickLocked) createListener(starLottie, index)
        }
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        // The rating is one-based, so clicking the third star reports 3.
        starViewListener?.onCourseStar(selectedIndex + 1)
        isAnimating = false
    }

    override fun onAnimationRepeat(animation: android.animation.Animator) {
    }

    override fun onAnimationCancel(animation: android.animation.Animator) {
    }

    override fun onAnimationStart(animation: android.animation.Animator) {
        isAnimating = true
    }

    interface StarViewListener {
        fun onCourseStar(selectedIndex: Int)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.EvaluationStarView, defStyle, 0)
        starSize =
            attributes.getDimension(R.styleable.EvaluationStarView_star_size, DensityUtils.dp2px(context, 24).toFloat()).toInt()
        attributes.recycle()
        initStar()
    }

    fun reset() {
        clickLocked = true
    }

}

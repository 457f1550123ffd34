/*
 * Shows how much a like count has grown, playing a Lottie animation next to a formatted count
 * text. setTotalLikeCount compares each new total with the last one it stored. If the animation is
 * idle, it plays the increase at once. If the animation is running, it adds the increase to
 * pendingLikeDelta, and the animator end listener set up in init plays that backlog or hides the
 * view. The init block sizes the view from the sizeType attribute, and detaching cancels the
 * animation.
 */
package com.sysato.virgo.training.continuous.summary

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.extension.getString
import com.sysato.virgo.R
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import me.jessyan.autosize.utils.AutoSizeUtils

class StadiumLikeView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr) {

    private val likeAnimation: FontDelegateLottieAnimationView
    private val likeCountText: TextView
    private var lastLikeDelta = 0
    private var pendingLikeDelta = 0
    private var totalLikeCount = 0

    /**
     * sizeType 1 gives a 50dp square, and any other value, including the default 0, gives 75dp;
     * the outer view and the animation both get the same side length, applied through post so it
     * runs after construction.
     */
    private fun configForLayoutMergeTag(sizeType: Int) {
        val size = AutoSizeUtils.dp2px(context, if (sizeType == 1) {
            50f
        } else {
            75f
        })

        post {
            // Assigning layoutParams back, not just mutating the object, is what makes the view
            // request a new layout with the changed size.
            layoutParams = layoutParams.also {
                it.width = size
                it.height = size
            }
        }

        likeAnimation.post {
            likeAnimation.layoutParams = likeAnimation.layoutParams.also {
                it.width = size
                it.height = size
            }
        }
    }

    /**
     * Every play makes the view visible and shows only the increase being animated, not the
     * running total.
     */
    private fun playLottieAndUpdateText(likeDelta: Int) {
        visibility = VISIBLE
        likeCountText.text = getString(R.string.continuous_like_count, likeDelta)
        likeAnimation.playAnimation()
    }

    /**
     * Example: total 10, then 13 plays a delta of 3; a call with 15 during that animation adds 2
     * to pendingLikeDelta. A total that is equal or lower only resets the baseline and animates
     * nothing.
     */
    fun setTotalLikeCount(likeCount: Int) {
        if (likeCount <= totalLikeCount) {
            totalLikeCount = likeCount
            return
        }

        if (!likeAnimation.isAnimating) {
            val delta = likeCount - totalLikeCount
            lastLikeDelta = delta
            totalLikeCount = likeCount
            playLottieAndUpdateText(delta)
        } else {
            pendingLikeDelta += likeCount - totalLikeCount
            totalLikeCount = likeCount
        }
    }

    override fun onDetachedFromWindow() {
        likeAnimation.cancelAnimation()
        super.onDetachedFromWindow()
    }

    init {
        inflate(context, R.layout.view_stadium_like, this)

        // Attributes are read once and the typed array is recycled right away.
        val a = context.obtainStyledAttributes(attr, R.styleable.StadiumLikeView)
        val sizeType = a.getInt(R.styleable.StadiumLikeView_sizeType, 0)
        a.recycle()

        likeCountText = findViewById(R.id.tv_like)
        likeAnimation = findViewById(R.id.lottie_like)

        configForLayoutMergeTag(sizeType)
        // Stays hidden until the first increase arrives.
        visibility = INVISIBLE
        likeAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (pendingLikeDelta > 0) {
                    // consume the pending delta so the animation is not replayed endlessly
                    val delta = pendingLikeDelta
                    pendingLikeDelta = 0
                    playLottieAndUpdateText(delta)
                } else {
                    // With no backlog the view hides again, so it is only visible while an
                    // animation plays.
                    visibility = INVISIBLE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }
}

/*
 * A horizontal progress bar with an avatar thumb that slides along its track as progress changes.
 * All progress flows through visualProgress, whose setter updates the inner ProgressBar and then
 * repositions the avatar. setProgress either animates that value with an ObjectAnimator driving
 * visualProgressProperty, or cancels any running animation and assigns it later through post.
 */
package com.sysato.virgo.training.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.animation.Interpolator
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.annotation.Keep

import com.sysato.virgo.R

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.CubicBezierInterpolator

class AvatarThumbProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    private val animationDuration: Long = 1000
    private val defaultInterpolator: Interpolator by lazy {
        CubicBezierInterpolator(0.5f, 0.0f, 0.5f, 1.0f)
    }

    private var progressAnimator: ObjectAnimator? = null

    private val progressBar: ProgressBar
    val avatar: CircularImageView

    init {
        View.inflate(context, R.layout.view_avatar_thumb_progress_bar, this)
        progressBar = findViewById(R.id.progress_bar)
        avatar = findViewById(R.id.avatar)

        avatar.setBorderWidth(AutoSizeUtils.dp2px(context, 2f))
        avatar.setBorderColor(Color.WHITE)
    }

    private fun avatarOffsetByProgress() {
        val totalLength = this.width.toFloat()
        val avatarWidth = avatar.width.toFloat()
        // Maps progress 0..100 onto the free track length, e.g. width 300, avatar 40, progress 50
        // gives x = 260 * 0.5 = 130; before layout both widths are 0, so x stays 0.
        avatar.x = (totalLength - avatarWidth) * (visualProgress / 100f)
    }

    // Animated through ObjectAnimator via visualProgressProperty
    private val visualProgressProperty =
        object : Property<AvatarThumbProgressBar, Int>(Int::class.javaObjectType, "visualProgress") {
            override fun get(target: AvatarThumbProgressBar): Int = target.visualProgress
            override fun set(target: AvatarThumbProgressBar, value: Int) {
                target.visualProgress = value
            }
        }

    @Keep
    private var visualProgress: Int = 0
        set(value) {
            field = value
            progressBar.progress = value

            avatarOffsetByProgress()
        }

    fun setProgress(value: Int, animated: Boolean = false) {
        if (animated) {
            // Starts from the current visualProgress, so a call made mid-animation continues from
            // the value already reached.
            val animator = ObjectAnimator.ofInt(this, visualProgressProperty, visualProgress, value).apply {
                // Auto-cancel stops any running animator on the same target and property, so
                // overlapping calls do not fight.
                setAutoCancel(true)
                duration = animationDuration
                interpolator = defaultInterpolator
            }
            animator.addListener(object: AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    // Cancelling also ends an animation, so clearing only when it is still current
                    // keeps a newer animator referenced.
                    if (progressAnimator === animation) progressAnimator = null
                }
            })
            progressAnimator = animator
            animator.start()
        } else {
            progressAnimator?.cancel()
            progressAnimator = null
            post { visualProgress = value }
        }
    }


}

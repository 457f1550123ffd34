/*
 * Shows a counter value that pulses on each change and, for nonzero values with waves enabled,
 * plays a shock-wave and particle Lottie animation. Two shock-wave and particle pairs are picked
 * by the parity of the value, so consecutive values use different pairs. The particle file cycles
 * through three assets by value modulo 3. Each shock-wave view hides itself when its animation
 * ends through HideOnEndListener.
 */
package com.sysato.virgo.training2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.sysato.virgo.R
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

class BounceShockWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val animatorSet = AnimatorSet()

    private var waveEnabled = true

    init {
        inflate(context, R.layout.view_bounce_and_shock_wave, this)

        initAnim()

        registerListener(findViewById(R.id.lottieShockWaveOne))
        registerListener(findViewById(R.id.lottieShockWaveTwo))
    }

    constructor(context: Context) : this(context, null)

    private fun getLottieAnim(number: Int): String {
        // For example, value 7 gives 7 % 3 = 1 and particle_2. A negative value such as -1 gives
        // -1, which falls to else and particle_1.
        return when(number % LOTTIE_ANIM_NUM) {
            0 -> LOTTIE_ANIM_1_PATH
            1 -> LOTTIE_ANIM_2_PATH
            2 -> LOTTIE_ANIM_3_PATH
            else -> LOTTIE_ANIM_1_PATH
        }
    }

    private fun initAnim() {
        // Scales the text up to 1.105 and back over 500 ms.
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tvValue), "scaleX", 1f, 1.105f, 1f).apply {
            duration = 500L
            animatorSet.play(this)
        }

        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tvValue), "scaleY", 1f, 1.105f, 1f).apply {
            duration = 500L
            // Neither animator depends on the other, so the set runs the X and Y scaling at the
            // same time on each start().
            animatorSet.playTogether(this)
        }
    }

    private fun play(shockWave: LottieAnimationView, particle: LottieAnimationView, animName: String) {
        shockWave.visibility = View.VISIBLE
        shockWave.playAnimation()
        particle.setAnimation(animName)
        particle.visibility = View.VISIBLE
        particle.playAnimation()
    }

    private fun registerListener(view: LottieAnimationView) {
        // Only the two shock-wave views get this listener in init, so the particle views keep
        // their visibility after they finish.
        view.addAnimatorListener(HideOnEndListener(view))
    }
    fun setWaveEnable(enable: Boolean) {
        this.waveEnabled = enable
    }

    fun updateValue(value: Int) {
        // The check compares against the displayed text, not a stored field.
        if (TextUtils.equals(findViewById<TextView>(R.id.tvValue).text.toString(), value.toString())) {
            return // 不连跳两次同一个值
        }
        findViewById<TextView>(R.id.tvValue).text = value.toString()
        animatorSet.start()
        // A zero value, or disabled waves, still gets the text pulse but no Lottie animation.
        if (value == 0 || !waveEnabled) return

        // For example, value 4 uses pair one with particle_2, and value 5 uses pair two with
        // particle_3. A negative odd value gives -1 here and also goes to pair two.
        val waveIdx = value % 2
        val lottieFilePath = getLottieAnim(value)
        if (waveIdx == 0) {
            val shockWaveOne = findViewById<FontDelegateLottieAnimationView>(R.id.lottieShockWaveOne)
            val particleOne = findViewById<FontDelegateLottieAnimationView>(R.id.lottieParticalOne)
            play(shockWaveOne, particleOne, lottieFilePath)
        } else {
            val shockWaveTwo = findViewById<FontDelegateLottieAnimationView>(R.id.lottieShockWaveTwo)
            val particleTwo = findViewById<FontDelegateLottieAnimationView>(R.id.lottieParticalTwo)
            play(shockWaveTwo, particleTwo, lottieFilePath)
        }
    }

    class HideOnEndListener(private val view: LottieAnimationView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // INVISIBLE keeps the view's layout space so the layout does not shift when the wave
            // ends.
            view.visibility = View.INVISIBLE
        }
    }

    companion object {
        private const val LOTTIE_ANIM_1_PATH = "lottie/challenge_center_particle_1.json"
        private const val LOTTIE_ANIM_2_PATH = "lottie/challenge_center_particle_2.json"
        private const val LOTTIE_ANIM_3_PATH = "lottie/challenge_center_particle_3.json"
        private const val LOTTIE_ANIM_NUM = 3
    }

}

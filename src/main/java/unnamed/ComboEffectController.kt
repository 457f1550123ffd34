/*
 * Drives combo feedback for a training sub-section. onSubSectionResult must run first: it resets
 * state, reads the sub-section settings and builds a ComboPlayer on the seek view, sectioned for
 * count-type sub-sections and timed otherwise. Each onChange then steps that player up when the
 * count rises or a 1000 ms time tick passes, sometimes with a praise sound. The player reports
 * back through the listener, whose enter and exit events show or fade the two overlay animations
 * and set the timing that praise depends on.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import android.view.animation.LinearInterpolator
import com.sysato.virgo.R
import com.sysato.virgo.training.combination.audio.AudioPlayerTool
import com.sysato.virgo.training2.SubSectionAiHandler
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

class ComboEffectController(view: View) {

    private var animatorSet: AnimatorSet? = null

    /**
     * Fades the given views from transparent to opaque together over 300 ms with a linear curve,
     * after cancelling any fade still running so two fades never fight over alpha.
     */
    private fun fadeIn(vararg views: View) {
        animatorSet?.cancel()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(views.map {
            // 透明度
            ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).apply {
                duration = 300
                interpolator = LinearInterpolator()
            }
        })
        animatorSet.start()
        this.animatorSet = animatorSet
    }

    private fun fadeOut(vararg views: View) {
        animatorSet?.cancel()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(views.map {
            // 透明度
            ObjectAnimator.ofFloat(it, "alpha", 1f, 0f).apply {
                duration = 300
                interpolator = LinearInterpolator()
            }
        })
        animatorSet.start()
        this.animatorSet = animatorSet
    }

    val view: View = view
    private val comboEffectView =
        view.findViewById<FontDelegateLottieAnimationView>(R.id.lottie_combo_effect)
    private val doubleHitView =
        view.findViewById<FontDelegateLottieAnimationView>(R.id.lottie_combo_double_hit)
    private val seekView = view.findViewById<FontDelegateLottieAnimationView>(R.id.lottie_combo_seek)

    /**
     * Null until onSubSectionResult runs, so goUp, notifyPlayStatus and onSubSectionRestart do
     * nothing before then.
     */
    private var effect: ComboPlayer? = null
    private var subSectionResult: SubSectionAiHandler.SubSectionState? = null

    private var countMode: Boolean = false
    private var lastCount = 0
    private var lastTickTime = 0L
    private var duration = 0L
    private var hasThreshold = false

    private fun goUp() {
        effect?.goUp()
    }

    /**
     * Time the current combo began, or -1 when none is active; the listener sets it on enter and
     * clears it on exit.
     */
    private var comboEnterTime = -1L

    /**
     * Starts at construction time, so no praise can play in the first 10 s.
     */
    private var lastPraiseTime = SystemClock.elapsedRealtime()

    private fun playPraise() {
        fun isValid(): Boolean {
            // Praise needs a combo active for more than 5000 ms and more than 10000 ms since the
            // last praise; a combo entered 6 s ago with the last praise 12 s ago passes.
            if (comboEnterTime <= 0) return false
            // 判断comboEnterTime是否超过5s
            return SystemClock.elapsedRealtime() - comboEnterTime > 5000 &&
                    SystemClock.elapsedRealtime() - lastPraiseTime > 10000
        }
        if (isValid()) {
            AudioPlayerTool.instance.play(
                "SOUND", SoundResources.praiseSound.random()
            )
            lastPraiseTime = SystemClock.elapsedRealtime()
        }
    }

    fun notifyPlayStatus(state: Int) {
        when (state) {
            0 -> {
                effect?.goDown()
            }

            else -> {
                effect?.pause()
            }
        }
    }

    /**
     * Copied from the sub-section; in threshold count mode praise is offered only while the count
     * is more than 5 below it.
     */
    private var preValue: Int = 0

    fun onChange(subSectionResult: SubSectionAiHandler.SubSectionState) {
        val progress = subSectionResult.progress.get()
        // Elapsed share of the sub-section: with duration 30000 and progress 0.5 this is 15000,
        // leaving 15000, above the 8000 praise cutoff.
        val currentDuration = (duration * progress).toLong()
        if (countMode) {
            // Count mode steps up only when the count rises above lastCount, so repeated or
            // falling counts are ignored.
            val currentCount = subSectionResult.count.get()
            if (hasThreshold) {
                // Example: preValue 20 and count 14 give 6, which exceeds 5, so this rise may also
                // trigger praise.
                if (preValue - currentCount > 5) {
                    if (currentCount > lastCount) {
                        lastCount = currentCount
                        goUp()
                        playPraise()
                    }
                } else {
                    if (currentCount > lastCount) {
                        lastCount = currentCount
                        goUp()
                    }
                }
            } else {
                if (duration - currentDuration > 8000) {
                    if (currentCount > lastCount) {
                        lastCount = currentCount
                        goUp()
                        playPraise()
                    }
                } else {
                    if (currentCount > lastCount) {
                        lastCount = currentCount
                        goUp()
                    }
                }
            }

        } else {
            val currentTime = subSectionResult.timeMillis.get()
            // Time mode uses >= 8000 where count mode uses > 8000, so at exactly 8000 remaining
            // only time mode still tries praise.
            if (duration - currentDuration >= 8000) {
                // At most one step per 1000 of timeMillis: from 0, a reading of 1500 steps and is
                // stored, then 2400 is skipped.
                if (currentTime - lastTickTime >= 1000) {
                    lastTickTime = currentTime
                    goUp()
                    playPraise()
                }
            } else {
                if (currentTime - lastTickTime >= 1000) {
                    lastTickTime = currentTime
                    goUp()
                }
            }
        }

    }

    /**
     * Replaced only by a positive sub-section value and not restored by reset, so a later
     * sub-section without one keeps the previous value.
     */
    private var unitDuration = 2000L

    fun onSubSectionRestart() {
        effect?.reset()
    }

    /**
     * reset runs first so the old player is released before being replaced; subSection must be
     * non-null or the !! throws.
     */
    fun onSubSectionResult(subSectionResult: SubSectionAiHandler.SubSectionState) {
        reset()
        this.subSectionResult = subSectionResult
        duration = subSectionResult.subSection!!.duration
        hasThreshold = subSectionResult.subSection!!.hasThreshold()
        if (subSectionResult.subSection!!.unitDuration > 0) {
            unitDuration = subSectionResult.subSection!!.unitDuration
        }
        preValue = subSectionResult.subSection!!.preValue
        if (subSectionResult.subSection!!.isCountType()) {
            countMode = true
            effect = SectionedAnimation(seekView, listener)
        } else {
            countMode = false
            effect = TimedAnimation(seekView, listener)
        }
    }

    fun reset() {
        lastCount = 0
        lastTickTime = 0L
        if (comboEffectView.isAnimating) {
            comboEffectView.cancelAnimation()
        }
        comboEffectView.visibility = View.INVISIBLE
        if (doubleHitView.isAnimating) {
            doubleHitView.cancelAnimation()
        }
        doubleHitView.visibility = View.INVISIBLE
        if (seekView.isAnimating) {
            seekView.cancelAnimation()
            seekView.progress = 0f
        }
        comboEnterTime = -1L
        effect?.release()
    }

    /**
     * Callback given to each ComboPlayer: it supplies the per-action duration and receives combo
     * events by string name, ignoring unknown names.
     */
    private val listener: ComboEventSink = object : ComboEventSink {
        override fun getActionDuration(): Long {
            return unitDuration
        }

        override fun event(event: String) {
            when (event) {
                "COMB0_ENTER" -> {
                    comboEnterTime = SystemClock.elapsedRealtime()
                    AppLog.i("ComboEffectController", "Combo enter")
                    comboEffectView.visibility = View.VISIBLE
                    doubleHitView.visibility = View.VISIBLE
                    fadeIn(comboEffectView, doubleHitView)
                    comboEffectView.playAnimation()
                    doubleHitView.playAnimation()
                }

                "COMBO_EXIT" -> {
                    comboEnterTime = -1
                    AppLog.i("ComboEffectController", "Combo exit")
                    comboEffectView.cancelAnimation()
                    doubleHitView.cancelAnimation()
                    fadeOut(comboEffectView, doubleHitView)
                }

                "COMBING" -> {
                    if (countMode) {
                        AudioPlayerTool.instance.play(
                            "COMBO_EFFECT",
                            SoundResources.COMBO_TRIGGER
                        )
                    }
                }

            }
        }
    }
}

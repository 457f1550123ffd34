/*
 * Plays a looping light background on an image view. On attach it looks up 40 drawable frames by
 * name, from index 00 to 39, and runs them through a FrameAnimation that lasts one second per loop
 * and repeats forever. On detach it cancels and releases that animation.
 */
package com.sysato.virgo.training.continuous

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView

import unnamed.FrameAnimation

class StageEnvAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var frameAnim: FrameAnimation? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
        frameAnim?.let {
            it.cancel()
            it.release()
        }
    }

    fun startAnim() {
        ArrayList<Int>().also { bitmapIds ->
            for (i in 0 until 40) {
                // Pads to two digits, so i = 7 gives "07" and the name "stadium_light_bg_00007".
                val index = String.format("%02d", i)
                val id = "stadium_light_bg_000$index"
                // getIdentifier returns 0 when no drawable has that name, and the 0 is still added
                // to the list.
                val resId = resources.getIdentifier(id, "drawable", context.packageName)
                bitmapIds.add(resId)
            }
            FrameAnimation(this, bitmapIds, 2160, 1000).also {
                frameAnim = it
                it.duration = 1000
                // -1 is Animation.INFINITE, so the loop runs until detach cancels it.
                it.repeatCount = -1
                it.repeatMode = Animation.RESTART
                it.interpolator = LinearInterpolator()
                startAnimation(it)
            }
        }
    }
}

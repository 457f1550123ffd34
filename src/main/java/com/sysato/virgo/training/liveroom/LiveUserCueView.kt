/*
 * Overlay that plays a Lottie cue centred on a point: showCue stops any cue still playing, moves
 * the whole view so its centre sits on the given coordinates, and picks the new-user or regular
 * animation.
 */
package com.sysato.virgo.training.liveroom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sysato.virgo.view.R
import kotlinx.android.synthetic.main.view_live_room_cue.view.*

class LiveUserCueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.view_live_room_cue, this)
    }

    fun showCue(position: CuePosition, isNew: Boolean) {
        if (lottie_cue.isAnimating) {
            lottie_cue.cancelAnimation()
            lottie_cue.visibility = INVISIBLE
        }

        lottie_cue.apply {
            val params = LayoutParams(width, height)

            // view 是基于坐标中心点
            this@LiveUserCueView.x = position.centerX - params.width / 2
            this@LiveUserCueView.y = position.centerY - params.height / 2

            layoutParams = params
            setAnimation(if (isNew) R.raw.lottie_live_room_cue_new else R.raw.lottie_live_room_cue)
            playAnimation()
            visibility = VISIBLE
        }
    }

    // Centre coordinates in the parent's space, as computed by LiveRoomView and its animator.
    class CuePosition(var centerX: Float = 0f, var centerY: Float = 0f)
}

/*
 * Shows a countdown as a ring filled by the elapsed fraction, plus formatted remaining-time text,
 * looking up both views in the inflated layout on each setTime call.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.sysato.virgo.R
import com.sysato.virgo.utils.Formatter
import com.sysato.widget.CircleRingProgress

class RingCountdownProgressView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_train_ring_count_down, this)
    }

    fun setTime(duration: Long, remaining: Long) {
        if (duration >= 0 && remaining >= 0) {
            // Elapsed percentage: duration 60000 with remaining 15000 gives 75. A zero duration
            // skips the ring to avoid dividing by zero.
            if (duration > 0) findViewById<CircleRingProgress>(R.id.p_ring)
                .setProgress(((duration - remaining) / duration.toFloat() * 100).toFloat())
            findViewById<TextView>(R.id.tv_time)
                .setText(Formatter.formatLeftMSTime(remaining / 1000))
        } else {
            // A negative input resets only the text; the ring keeps its last progress.
            findViewById<TextView>(R.id.tv_time).text = "00:00"
        }
    }
}

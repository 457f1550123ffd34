package unnamed

import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.util.DebugTextViewHelper

/**
 * Shows the player's live state, formats and decoder counters in the view's stats text while
 * started. Without a text view it shows nothing.
 */
class StatsForNerdsController(player: ExoPlayer, textView: TextView?) {

    private val helper: DebugTextViewHelper? = textView?.let { DebugTextViewHelper(player, it) }

    fun start() {
        helper?.start()
    }

    fun stop() {
        helper?.stop()
    }
}

package unnamed

import android.widget.TextView
import com.sysato.digital.player.PlayController2

/**
 * Shows the name of the bitrate being played in a text view; a tap on it moves on to the next
 * bitrate of the list (after the last, the first) and tells the listener.
 */
class MultiBitrateSwitcher(
    private val urls: List<PlayController2.PrepareParams.MultiBitrateUrl>,
    private var currentIndex: Int,
    private val textView: TextView,
    private val listener: Listener
) {

    interface Listener {
        fun onMultiBitrateSwitch(mbrIndex: Int)
    }

    fun start() {
        textView.setOnClickListener {
            if (urls.isNotEmpty()) {
                notifySwitch((currentIndex + 1) % urls.size)
                listener.onMultiBitrateSwitch(currentIndex)
            }
        }
        showCurrent()
    }

    fun stop() {
        textView.setOnClickListener(null)
    }

    /**
     * Records that the player switched to the given index; an index outside the list leaves the
     * shown name as it is.
     */
    fun notifySwitch(mbrIndex: Int) {
        if (mbrIndex in urls.indices) {
            currentIndex = mbrIndex
            showCurrent()
        }
    }

    private fun showCurrent() {
        val url = urls.getOrNull(currentIndex) ?: return
        textView.text = "${url.providerName} ${url.resolutionName}"
    }
}

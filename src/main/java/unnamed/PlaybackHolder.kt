/*
 * Process-wide mutable playback state shared through companion properties; course type defaults to
 * normal.
 */
package unnamed

import com.sysato.virgo.training.model.PlaybackData

class PlaybackHolder {
    companion object {
        var playbackData: PlaybackData? = null
        var cntId: String? = null
        var courseType: String? = "normal"
    }
}

/*
 * Observable holder for a playback position and duration, both starting at zero.
 */
package unnamed

import androidx.databinding.BaseObservable

class PlaybackProgress: BaseObservable()  {
    var position: Long = 0
    var duration: Long = 0
}

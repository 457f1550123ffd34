/*
 * Declares the two ways a target applies itself: to a MediaPlayer or to an AudioSource.
 */
package unnamed

import android.media.MediaPlayer

interface AudioTarget {
    fun setForMediaPlayer(player: MediaPlayer)
    fun setForSoundPool(source: AudioSource)
}

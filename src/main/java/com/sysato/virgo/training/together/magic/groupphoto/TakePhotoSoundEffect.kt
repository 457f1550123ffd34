/*
 * Plays the stadium capture clip as the take-photo sound through the view's player.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import com.sysato.virgo.R

class TakePhotoSoundEffect(private val view: MagicGroupPhotoView) {
    fun play() {
        view.soundPlayer.play(R.raw.stadium_complete_capture)
    }
}

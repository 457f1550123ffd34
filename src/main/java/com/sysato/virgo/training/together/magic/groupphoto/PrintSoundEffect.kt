/*
 * Plays the print sound clip through the view's shared sound player.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import com.sysato.virgo.R

class PrintSoundEffect(private val view: MagicGroupPhotoView) {
    fun play() {
        view.soundPlayer.play(R.raw.together_photo_print)
    }
}

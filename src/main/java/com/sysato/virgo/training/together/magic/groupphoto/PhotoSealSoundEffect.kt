/*
 * Plays the photo seal sound clip through the view's shared sound player.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import com.sysato.virgo.R

class PhotoSealSoundEffect(private val view: MagicGroupPhotoView) {
    fun play() {
        view.soundPlayer.play(R.raw.magic_photo_seal)
    }
}

/*
 * Plays the photo-obtained success sound through the view's sound player.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import com.sysato.virgo.R

internal fun MagicGroupPhotoView.playGetPhotoSuccessSound() {
    soundPlayer.play(R.raw.magic_get_photo_success)
}

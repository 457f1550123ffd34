/*
 * Plays the grouping success sound through the view's sound player.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import com.sysato.virgo.R

internal fun MagicGroupPhotoView.playGroupingSuccessSound() {
    soundPlayer.play(R.raw.magic_grouping_success)
}

/*
 * Step wrapper that just delegates to the view's showShankAni.
 */
package com.sysato.virgo.training.together.magic.groupphoto

internal fun MagicGroupPhotoView.showShankAniStep() {
    showShankAni()
}

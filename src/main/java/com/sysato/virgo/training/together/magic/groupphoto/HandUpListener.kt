/*
 * On a hand-up click, cancels any running countdown job first and then tells the view that hand-up
 * is complete.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import com.sysato.virgo.ui.launcher.widget.HandUpView2

class HandUpListener(private val view: MagicGroupPhotoView): HandUpView2.HandUpDelegate {

    override fun onClicked() {
        view.countDownJob?.cancel()
        view.onHandUpComplete()
    }
}

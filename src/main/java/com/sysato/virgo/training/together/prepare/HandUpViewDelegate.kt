/*
 * Forwards a hand-up click: stops the prepare view's video background, then posts a HandUpEvent
 * over Rx.
 */
package com.sysato.virgo.training.together.prepare

import com.sysato.extension.postByRx
import com.sysato.virgo.ui.launcher.widget.HandUpView2
import unnamed.HandUpEvent

class HandUpViewDelegate(private val view: TogetherPrepareView) : HandUpView2.HandUpDelegate {
    override fun onClicked() {
        view.hideVideoBg()
        postByRx(HandUpEvent())
    }
}

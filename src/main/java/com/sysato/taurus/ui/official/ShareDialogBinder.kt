/*
 * Sets up the share dialog binding with the invite-friend text and hides the second share view.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus.R

import unnamed.DialogShareBinding
import unnamed.gone

object ShareDialogBinder : (DialogShareBinding) -> Unit {
    override fun invoke(it: DialogShareBinding) {
        it.shareText.setText(R.string.taurus_live_invite_friend)
        it.shareView2.gone()
    }
}

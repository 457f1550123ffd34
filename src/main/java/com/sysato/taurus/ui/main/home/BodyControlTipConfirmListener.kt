/*
 * Confirm-button listener that sets key_body_control_tips to true, so virgoPrompts in MainActivity
 * stops offering the body-control tip.
 */
package com.sysato.taurus.ui.main.home

import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.LocalSettings

class BodyControlTipConfirmListener : DialogMenuProvider.OnMenuClickListener {
    override fun onClick(dialog: CommonDialog) {
        LocalSettings.setBooleanValue("key_body_control_tips", true)
    }

}

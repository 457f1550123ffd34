package com.sysato.taurus_main.home

import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.LocalKvStore

/**
 * Records that the body control tip was acknowledged so virgoPrompts does not show it again.
 */
class BodyControlTipConfirmListener : DialogMenuProvider.OnMenuClickListener {
    override fun onClick(dialog: CommonDialog) {
        LocalKvStore.setBooleanValue("key_body_control_tips", true)
    }
}

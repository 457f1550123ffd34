package com.sysato.taurus_main.home

import com.sysato.taurus_common.dialog.TaurusDialog
import unnamed.DialogApi
import unnamed.LocalKvStore

/**
 * Records that the body control tip was acknowledged so virgoPrompts does not show it again.
 */
class BodyControlTipConfirmListener : DialogApi.ClickListener {
    override fun onClick(dialog: TaurusDialog) {
        LocalKvStore.setBooleanValue("key_body_control_tips", true)
    }
}

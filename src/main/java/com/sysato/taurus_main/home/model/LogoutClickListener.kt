package com.sysato.taurus_main.home.model

import com.sysato.taurus_common.dialog.TaurusDialog
import unnamed.DialogApi
import unnamed.LogoutManager

internal class LogoutClickListener : DialogApi.ClickListener {
    override fun onClick(dialog: TaurusDialog) {
        // Disagreeing with updated agreements logs the user out.
        LogoutManager.handleLogout()
    }
}

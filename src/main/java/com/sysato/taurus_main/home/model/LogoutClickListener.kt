/*
 * Handles the disagree button of the agreement dialog by starting logout through LogoutManager.
 */
package com.sysato.taurus_main.home.model

import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.LogoutManager

internal class LogoutClickListener : DialogMenuProvider.OnMenuClickListener {
    override fun onClick(dialog: CommonDialog) {
        LogoutManager.handleLogout()
    }
}

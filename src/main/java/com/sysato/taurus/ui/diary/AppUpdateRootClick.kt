package com.sysato.taurus.ui.diary

import android.view.View
import unnamed.AppUpdateManager3

/**
 * Does the same as AppUpdateSecondaryTextClick.
 */
internal class AppUpdateRootClick: (View) -> Unit {
    override fun invoke(it: View) {
        AppUpdateManager3.handleAppUpdateInfo()
    }
}

/*
 * Click handler that ignores the clicked view and hands control to
 * ManualAppUpdateManager.handleAppUpdateInfo.
 */
package com.sysato.taurus.ui.diary

import android.view.View
import unnamed.ManualAppUpdateManager

/**
 * Does the same as AppUpdateRootClick.
 */
internal class AppUpdateSecondaryTextClick: (View) -> Unit {
    override fun invoke(it: View) {
        ManualAppUpdateManager.handleAppUpdateInfo()
    }
}

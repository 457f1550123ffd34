/*
 * Click handler that ignores the clicked view and hands control to
 * ManualAppUpdateManager.handleAppUpdateInfo.
 */
package com.sysato.taurus.ui.diary

import android.view.View
import unnamed.ManualAppUpdateManager

/**
 * Does the same as AppUpdateSecondaryTextClick.
 */
internal class AppUpdateRootClick: (View) -> Unit {
    override fun invoke(it: View) {
        ManualAppUpdateManager.handleAppUpdateInfo()
    }
}

/*
 * Ignores the clicked view and hands the click to the manual app update flow.
 */
package com.sysato.taurus.ui.main.dynamic

import android.view.View
import unnamed.ManualAppUpdateManager

/** 应用更新卡片点击 — 直接处理 app 更新. */
internal object UpdateViewClickListener : (View) -> Unit {

    override fun invoke(view: View) {
        ManualAppUpdateManager.handleAppUpdateInfo()
    }
}

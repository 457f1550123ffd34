package com.sysato.taurus.ui.course

import android.view.View
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.LogReportBridge
import unnamed.WifiUtils

/**
 * Positive button of the course screen's network error dialog: with Wi-Fi on it shows the
 * reconnect views and retries the connection; with Wi-Fi off it opens Wi-Fi settings.
 */
class NetErrorDialogListener(
    private val isOpenWifi: Boolean,
    private val activity: CoursePlayActivity
) : DialogMenuProvider.OnMenuClickListener {
    override fun onClick(dialog: CommonDialog) {
        LogReportBridge.log("initNetErrorDialog waiting")
        dialog.dismiss()
        if (isOpenWifi) {
            activity.binding.viewConnectError.visibility = View.VISIBLE
            activity.binding.tvReconnectVirgo.visibility = View.VISIBLE
            activity.viewModel.retryAutoConnect()
        } else {
            WifiUtils.openWifi(activity, 1006)
        }
    }
}

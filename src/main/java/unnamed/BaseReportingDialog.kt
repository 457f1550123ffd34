/*
 * Base dialog that reports how long it stays shown: show() stores an elapsed-realtime start and
 * resumes tracking, and dismiss() pauses tracking with that start time; subclasses override the
 * open hooks to skip reporting or change the params.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.SystemClock

abstract class BaseReportingDialog(context: Context) : Dialog(context), PageLoggable {
    private var showStartTime: Long = 0L
    var mHideDialog: Boolean = false

    override fun dismiss() {
        // Hiding skips handleDismiss, but the pause below is still reported.
        if (mHideDialog) {
            hide()
        } else {
            super.dismiss()
            handleDismiss()
        }
        if (needReportLog()) {
            PageTracker.pauseDialog(javaClass.name, pageLogParams(), showStartTime)
        }
    }

    override fun handleDismiss() {

    }

    open fun needReportLog(): Boolean {
        return true
    }

    open fun pageLogParams(): Map<String, String> {
        return mutableMapOf("page_name" to pageName(), "action" to "page_duration")
    }

    open fun pageName(): String {
        return javaClass.name
    }

    override fun show() {
        super.show()
        if (needReportLog()) {
            showStartTime = SystemClock.elapsedRealtime()
            PageTracker.resumeDialog(javaClass.name)
        }
    }
}

/*
 * Reacts to an incoming message by showing, at most once per throttle window, a dialog that offers
 * to open the download manager. The last display time is kept in MMKV under KEY_REG. onRevData
 * checks that time on the calling thread, then checks it again on the UI thread before storing a
 * new time and showing the dialog. Every path reports the message as handled.
 */
package unnamed

import com.sysato.utils.Logger

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.ui.download.DownLoadManageActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.tencent.mmkv.MMKV

class DiskLowAction : ActionHandler {

    companion object {
        const val TAG = "DiskLowAction"
        const val KEY_REG = "disk_low_notify_time"
    }

    override fun onRevData(res: BaseRes?, content: String?): Boolean {
        // A missing key reads as 0, so the first message passes the check.
        val last = MMKV.defaultMMKV().decodeLong(KEY_REG, 0L)
        val current = System.currentTimeMillis()
        val duration = current - last
        // The window is 24 * 60 * 1000 = 1,440,000 ms, i.e. 24 minutes; for example, a message 10
        // minutes after the last dialog returns here.
        if (duration < 24 * 60 * 1000L * 1) {
            Logger.d(TAG, "notify time unmet, continue")
            return true
        }

        // Several messages arriving close together can each pass the check above before any
        // timestamp is stored, so the check is repeated on the UI thread before the dialog.
        ThreadUtils.postToUiThread(Runnable {
            if (System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong(KEY_REG, 0L) < 24 * 60 * 1000L * 1) {
                return@Runnable
            }
            val currentActivity = AppManager.getAppManager().currentActivity()
            if (ObjectUtils.isNotNull(currentActivity)) {
                if (currentActivity is FragmentActivity) {
                    // The time is stored before the dialog shows, so any later queued runnable
                    // sees it and returns at the recheck.
                    MMKV.defaultMMKV().encode(KEY_REG, System.currentTimeMillis())
                    CommonDialog.CommonDialogBuilder(currentActivity)
                        .setTitle(R.string.no_storage_title)
                        .setContent(R.string.no_storage_content)
                        .setNegativeButton(R.string.cancel_text)
                        .setPositiveButton(R.string.to_download, object :
                            DialogMenuProvider.OnMenuClickListener {
                            override fun onClick(dialog: CommonDialog) {
                                // Connection is checked when the button is clicked, not when the
                                // dialog opened.
                                if (DeviceConnectHelper.getInstance().isConnected) {
                                    currentActivity.startActivity(
                                        Intent(
                                            currentActivity,
                                            DownLoadManageActivity::class.java
                                        )
                                    )
                                } else {
                                    ToastUtils.showToast(R.string.common_connect_to_use)
                                }
                            }
                        })
                        .show()
                }
            }
        })
        return true
    }
}

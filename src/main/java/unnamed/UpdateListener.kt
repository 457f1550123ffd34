package unnamed

import com.sysato.android.fsf.client.UpdateData

/**
 * Callback。
 */
interface UpdateListener {
    /**
     * Update check results。
     *
     * @param hasUpdate Has update
     * @param errInfo Check the result information. If upgrade data is required, obtain the [UpdateData] type
     */
    fun onUpdateInfoReceived(hasUpdate: Boolean, errInfo: UpdateData?)

    /**
     * Download progress notification。
     *
     * @param totalSize Total File size
     * @param currentProgress Download progress
     * @param errInfo Download Result Information。
     */
    fun onDownloadProgressReceived(totalSize: Long, currentProgress: Long, errInfo: UpdateData?)

    /**
     * Notification of changes in Upgrade Status。
     *
     * @param state Upgrade Status。
     * @param needPause Upgrade data.
     */
    fun onStateInfoReceived(state: Int, needPause: UpdateData?)
}

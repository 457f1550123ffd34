/*
 * Sends the installed version to the update check and passes the reply to AppUpdateCallback. That
 * callback calls showUpdateDialog to open an UpdateDialog over the current activity.
 */
package unnamed

import android.app.Activity
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo

object ManualAppUpdateManager {
  /**
   * 展示升级弹窗
   */
  internal fun showUpdateDialog(info: AppUpdateInfo?) {
    try {
      // With no current activity no dialog appears. Any exception is printed and swallowed.
      val activity: Activity? = AppManager.getAppManager().currentActivity()
      if (activity != null) {
        val currentDialog = UpdateDialog(activity, info)
        currentDialog.show()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 通过版本更新标识从服务端获取详细信息
   */
  fun handleAppUpdateInfo() {
    CommonRepository.checkAppUpdate(AppVersion.getCurrentVersion(AppContext.getContext()), AppUpdateCallback())
  }
}

/*
 * Handles the reply to an update check. With no reply or no packs it toasts that the app is up to
 * date; otherwise it may open the update dialog.
 */
package unnamed

import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo

class AppUpdateCallback : ApiCallback<AppUpdateInfo>() {
  public override fun onSuccess(updateInfo: AppUpdateInfo?) {
    if (updateInfo == null || CollectionUtils.isEmpty(updateInfo.updatePacks)) {
      ToastUtils.showToast(ToastUtils.ToastPosition.CENTER, R.string.common_update_latest_version_tips)
    } else {
      //升级包
      val pack = updateInfo.updatePacks!![0]
      // Only the first pack is checked, and it needs an md5, a url and a newer versionCode. With
      // 120 installed, a pack at 121 opens the dialog; a pack at 120 shows nothing.
      if (!StringUtils2.isEmpty(pack.md5) && !StringUtils2.isEmpty(pack.url) && pack.versionCode > AppVersion.getCurrentVersionCode(AppContext.getContext()))
        ManualAppUpdateManager.showUpdateDialog(updateInfo)
    }
  }
}

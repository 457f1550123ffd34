/*
 * Wires three update-related flows: uploading the JPush registration ID, reacting to device
 * firmware sync progress by opening the update tips screen, and asking the server for a newer app
 * version. registerUpdateNotify installs one callback on VirgoUpdatePrefs. Each time that callback
 * runs, it checks which activities are open before it decides whether to navigate. Both
 * TaurusRepository callbacks turn off dialogs and toasts, so these requests give the user no
 * visible error feedback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.sysato.taurus.ui.ble.VirgoDeviceUpdateActivity
import com.sysato.taurus.ui.ble.VirgoUpdateTipsActivity
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo
import com.tencent.mmkv.MMKV

object AppUpdateManager {

    /**
     * 防止 cid 为空时进行上传
     */
    fun registerPushId() {
        val registrationID: String = JPushInterface.getRegistrationID(AppContext.getContext())
        // The registration ID can be empty until JPush has registered; in that case nothing is
        // uploaded on this call.
        if (!StringUtils2.isEmpty(registrationID)) {
            TaurusRepository.getInstance().registerPushId(registrationID, PushIdCallback())
        }
    }

    fun registerUpdateNotify() {
        VirgoUpdatePrefs.getInstance().setSyncProgress { virgoUpdateInfo ->
            val virgoTipsActivity: Activity? = AppManager.getAppManager().getActivity(VirgoUpdateTipsActivity::class.java)
            val virgoDeviceUpdateActivity: Activity? = AppManager.getAppManager().getActivity(VirgoDeviceUpdateActivity::class.java)
            val isCourseActivity = AppManager.getAppManager().getActivity(CourseRouter.getCourseActivity()) != null
            // The latest info is stored on DeviceConnectHelper before any early return, so it is
            // kept even when no screen is opened.
            DeviceConnectHelper.getInstance().virgoUpdateInfo = virgoUpdateInfo

            // While the device update screen itself is open, no tips screen is pushed over it.
            if (ObjectUtils.isNotNull(virgoDeviceUpdateActivity)) {
                SysatoLog.d("HomeManager show dialog, VirgoDeviceUpdateActivity is present, return");
                return@setSyncProgress
            }
            val checkIfVirgoAutoUpdateEnabled = VirgoUpdateHelper.checkIfVirgoAutoUpdateEnabled()
            // Forced updates skip both the auto-update check and the saved-version check. The tips
            // screen opens whenever it is not already open and no course activity is running.
            if (virgoUpdateInfo.forceUpdate) {
                SysatoLog.d("HomeManager show dialog, forceUpdate:" + virgoUpdateInfo.forceUpdate)
                if (ObjectUtils.isNull(virgoTipsActivity) && !isCourseActivity) {
                    if (ObjectUtils.isNotNull(virgoDeviceUpdateActivity) && !virgoUpdateInfo.isDownloadFinish) { return@setSyncProgress }
                    Router.getInstance().build("/taurus/VirgoUpdateTipsActivity").navigation()
                    VirgoUpdatePrefs.getInstance().saveVirgoUpdateVersion(virgoUpdateInfo.versionName)
                }
                return@setSyncProgress
            }

            // Non-forced updates prompt only when the download has finished and auto-update is
            // off; for example, a finished download with auto-update enabled does nothing here.
            val isShowVirgoUpdateDialog = virgoUpdateInfo.isDownloadFinish && !checkIfVirgoAutoUpdateEnabled
            if (isShowVirgoUpdateDialog) {
                SysatoLog.d("HomeManager show dialog, downloadProgress:" +
                        virgoUpdateInfo.downloadProgress + ", virgoAutoUpdateEnabled:" + checkIfVirgoAutoUpdateEnabled)
                val shouldShowVirgoUpdate = VirgoUpdatePrefs.getInstance().shouldShowVirgoUpdate(virgoUpdateInfo.versionName)
                if (!shouldShowVirgoUpdate) return@setSyncProgress
                if (ObjectUtils.isNull(virgoTipsActivity) && !isCourseActivity) {
                    Router.getInstance().build("/taurus/VirgoUpdateTipsActivity").navigation()
                    VirgoUpdatePrefs.getInstance().saveVirgoUpdateVersion(virgoUpdateInfo.versionName)
                }
                // The notify flag is set even when the tips screen is skipped because it, or a
                // course activity, is already open.
                DeviceConnectHelper.getInstance().isVirgoHasUpdateNotify = true
            }
        }
    }

    /**
     * Sends the version returned by AppVersion.getCurrentVersion; AppUpdateCallback handles the
     * reply.
     */
    fun requestAppUpdateInfo(context: Context) {
        TaurusRepository.getInstance()
            .checkAppUpdate(AppVersion.getCurrentVersion(context), AppUpdateCallback(context))
    }

    private class PushIdCallback : ApiCallback<Any?>() {
        override fun isShowDialog(): Boolean = false

        override fun isShowToast(): Boolean = false
    }

    class AppUpdateCallback(private val context: Context) : ApiCallback<AppUpdateInfo>() {
        override fun onSuccess(t: AppUpdateInfo?) {
            // Only the first update pack is examined, and it must carry both an md5 and a url;
            // otherwise the response is ignored.
            if (t == null || CollectionUtils.isEmpty(t.updatePacks)) {
                return
            }
            val updateInfo = t.updatePacks[0]
            if (StringUtils2.isEmpty(updateInfo.md5) || StringUtils2.isEmpty(updateInfo.url)) {
                return
            }
            // A pack is acted on only when its versionCode is strictly higher than the installed
            // one, e.g. 42 against 41; the whole response then goes to
            // UpdateDialog.isNeedForceShow.
            if (updateInfo.versionCode > AppVersion.getCurrentVersionCode(context)) {
                val lastNotifyTime: Long = MMKV.defaultMMKV()
                    .decodeLong("updateLastNotifytime", 0)
                MMKV.defaultMMKV()
                    .decodeLong("lastNotifyVC", 0)
                val currentTimeMillis = System.currentTimeMillis()
                UpdateDialog.isNeedForceShow(context, t)
                if (!t.forceUpdate) {
                    // the elapsed time is computed but currently not used
                    Math.abs(currentTimeMillis - lastNotifyTime)
                }
            }
        }

        override fun isShowDialog(): Boolean = false

        override fun isShowToast(): Boolean = false
    }

}

/*
 * Decides whether an update check result should be announced, and posts it to the model's
 * updateEvent when it should. A null result triggers removal of old APKs instead. An empty pack
 * list, a pack without md5 or url, or a version not above the installed one ends the check
 * silently.
 */
package com.sysato.taurus_main.home.model

import android.annotation.SuppressLint
import android.content.Context
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo
import com.sysato.taurus_common.utils.CleanOldApks
import com.tencent.mmkv.MMKV
import kotlin.math.abs
import unnamed.ApiCallback
import unnamed.AppVersion
import unnamed.CollectionUtils
import unnamed.StringUtils
import unnamed.UpdateChecker

class AppUpdateCallback(
    private val context: Context,
    private val model: MainModel
) : ApiCallback<AppUpdateInfo?>() {
    @SuppressLint("NullSafeMutableLiveData")
    override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {
        super.onSuccess(appUpdateInfo)
        if (appUpdateInfo == null) {
            CleanOldApks
                .removeOldApks()
            return
        }
        if (CollectionUtils.isEmpty(appUpdateInfo.updatePacks)) {
            return
        }
        // 最新版本信息
        val newUpdatePackInfo = appUpdateInfo.updatePacks[0]
        if (StringUtils.isEmpty(newUpdatePackInfo.md5) || StringUtils.isEmpty(newUpdatePackInfo.url)
            || newUpdatePackInfo.versionCode <= AppVersion.getCurrentVersionCode(context)
        ) {
            return
        }
        // With nothing stored, both reads default to 0, so the elapsed time equals the full epoch
        // time and any positive versionCode is larger, which lets the prompt through.
        val lastShowTime = MMKV.defaultMMKV().decodeLong("updateLastNotifytime", 0)
        val lastVersionCode = MMKV.defaultMMKV().decodeLong("lastNotifyVC", 0)
        val currentTime = System.currentTimeMillis()
        val needForceShow = UpdateChecker.isNeedForceShow(context, appUpdateInfo)
        // 任一条件满足，认为需要更新
        when {
            appUpdateInfo.forceUpdate -> {
                model.updateEvent.setValue(appUpdateInfo)
            }
            // The limit is 604,800,000 ms, which is seven days, and abs also counts a clock set
            // backwards as elapsed time.
            abs(currentTime - lastShowTime) >= 1000 * 60 * 60 * 24 * 7 || newUpdatePackInfo.versionCode > lastVersionCode || needForceShow -> {
                model.updateEvent.setValue(appUpdateInfo)
            }
        }
    }

    override fun isShowToast(): Boolean {
        return false
    }

    override fun isShowDialog(): Boolean {
        return false
    }
}

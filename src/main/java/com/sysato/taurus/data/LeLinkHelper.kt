/*
 * Runs screen mirroring to a receiver chosen by name, using LelinkSourceSDK. startTouPin shows a
 * waiting dialog, stores the name and starts browsing. The browse listener connects to the first
 * result whose name matches and whose types contain "Lelink". The connect listener then starts
 * mirroring, and the player listener posts true or false on "event_mobile_screen_notify" and
 * records stats. All state lives in the companion object, so one mirroring session is shared
 * app-wide. stopToupin detaches every listener, disconnects and bumps connectSession, so a pending
 * dialog timeout from an earlier session does not report a failure.
 */
package com.sysato.taurus.data

import android.app.Activity
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.DialogType
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.INewPlayerListener
import com.hpplay.sdk.source.api.IRelevantInfoListener
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.CastBean
import com.hpplay.sdk.source.browse.api.IBrowseListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.EventBus
import unnamed.SysatoLog
import unnamed.LeLinkStats
import unnamed.RemoteConfigProxy
import unnamed.UserManager

class LeLinkHelper {

    companion object {

        private val TAG = "LeLinkHelper"

        /**
         * Set to the receiver picked by the browse listener and null until one is found. The
         * delayed dialog check reads it, and stopToupin disconnects it.
         */
        private var targetDevice: LelinkServiceInfo? = null
        /**
         * Browse results are matched against this by exact string equality.
         */
        private var deviceName: String? = null
        private var connectDialog: CommonDialog? = null
        /**
         * Holds the last same-named device without the "Lelink" type. Its toString is compared so
         * an identical device is reported only once in a row.
         */
        private var lastOtherDevice: LelinkServiceInfo? = null
        /**
         * Ensures only one matching device is connected per browse. It is reset by both
         * startTouPin and stopToupin.
         */
        private var targetFound = false
        /**
         * Incremented by each dialog shown and by stopToupin, while each delayed check captures
         * its own value. For example, start gives 1 and stop gives 2, so the first start's timeout
         * does not log NotFoundTargetDevice.
         */
        private var connectSession = 0

        /**
         * Remote config flag that gates both SDK log caching and log uploads.
         */
        private val logReportKey = "mirror_screen_log_report"

        /**
         * Only resultCode 1 is handled; results are scanned in order for the stored name.
         */
        private val browseListener =
            IBrowseListener { resultCode, infos ->
                if (resultCode == 1) {
                    for (info in infos) {
                        if (info.name == deviceName) {
                            SysatoLog.i(TAG, "found devices is " + info.name + " types=" + info.types)
                            // 发现其他设备
                            if (!info.types.contains("Lelink")) {
                                // 避免重复上报，只上报不同的
                                if (lastOtherDevice == null || lastOtherDevice.toString() != info.toString()) {
                                    lastOtherDevice = info
                                    LeLinkStats.uploadOtherDevice(info.name, info.toString())
                                }
                                continue
                            }
                            SysatoLog.i(TAG, "found target devices is $info")
                            // After a target is taken, any later match ends the callback, leaving
                            // the rest of the list unscanned.
                            if (targetFound) {
                                return@IBrowseListener
                            }
                            targetDevice = info
                            targetFound = true
                            // Browsing stops, and both listeners are installed, before connect is
                            // called, so the connection's callbacks reach this class.
                            LelinkSourceSDK.getInstance().stopBrowse()
                            LelinkSourceSDK.getInstance().setConnectListener(connectListener)
                            LelinkSourceSDK.getInstance().setNewPlayListener(playListener)
                            LelinkSourceSDK.getInstance().connect(info)
                            LeLinkStats.found(deviceName, info.toString())
                            return@IBrowseListener
                        }
                    }
                }
            }

        private val connectListener: IConnectListener =
            object : IConnectListener {

                // Builds mirror parameters for the connected receiver and starts mirroring, then
                // dismisses the waiting dialog.
                override fun onConnect(serviceInfo: LelinkServiceInfo, p1: Int) {
                    SysatoLog.i(TAG, "onConnect connectType = " + p1)
                    LeLinkStats.connect(deviceName, p1)
                    val param = LelinkPlayerInfo()
                    param.isAutoBitrate = true
                    param.lelinkServiceInfo = serviceInfo
                    param.bitRateLevel = 3
                    param.setMirrorAudioType(2)
                    LelinkSourceSDK.getInstance().startMirror(param)
                    connectDialog?.dismiss()
                }

                // Notifies subscribers that mirroring is off and shows a toast that includes the
                // disconnect code.
                override fun onDisconnect(serviceInfo: LelinkServiceInfo, p1: Int, p2: Int) {
                    SysatoLog.i(TAG, "onDisconnect what = " + p1 + " , extra=" + p2)
                    EventBus.get("event_mobile_screen_notify").post(false)
                    LeLinkStats.disconnect(deviceName, p1, p2)
                    ToastUtils.showToast(
                        ResourcesUtil.getString(R.string.string_lelink_toast_disconnect, p1.toString())
                    )
                }
            }

        private val playListener: INewPlayerListener =
            object : INewPlayerListener {
                override fun onPause(p0: CastBean?) {
                    SysatoLog.i(TAG, "onPause")
                }

                override fun onCompletion(p0: CastBean?, p1: Int) {
                    SysatoLog.i(TAG, "onCompletion")
                }

                override fun onSeekComplete(p0: CastBean?, p1: Int) {
                    SysatoLog.i(TAG, "onSeekComplete")
                }

                // One specific code pair is logged under "UserDeniedPermission" without uploading
                // the SDK log. Every other pair is logged as "p1,p2" and triggers uploadLog. Both
                // paths post false.
                override fun onError(p0: CastBean?, p1: Int, p2: Int) {
                    SysatoLog.i(TAG, "onError url=" + p0?.url + " dramaID=" + p0?.dramaID + " p1=" + p1 + " p2=" + p2)
                    if (p1 == 211000 && p2 == 211002) {
                        logFail("UserDeniedPermission")
                    } else {
                        logFail("$p1,$p2")
                        uploadLog()
                    }
                    EventBus.get("event_mobile_screen_notify").post(false)
                    LeLinkStats.error(deviceName, p1, p2)
                }

                override fun onInfo(p0: CastBean?, p1: Int, p2: Int) {
                    SysatoLog.i(TAG, "onInfo")
                }

                override fun onLoading(p0: CastBean?) {
                    SysatoLog.i(TAG, "onLoading")
                }

                override fun onPositionUpdate(p0: CastBean?, p1: Long, p2: Long) {
                    SysatoLog.i(TAG, "onPositionUpdate")
                }

                // Mirroring has really begun here, so subscribers get true and a success event is
                // tracked.
                override fun onStart(p0: CastBean?) {
                    EventBus.get("event_mobile_screen_notify").post(true)
                    logSucc()
                    SysatoLog.i(TAG, "onStart")
                    LeLinkStats.succ(deviceName)
                }

                // Tells the user mirroring is off and posts false to subscribers.
                override fun onStop(p0: CastBean?) {
                    SysatoLog.i(TAG, "onStop")
                    ToastUtils.showToast(R.string.setting_mobile_screen_disable_toast)
                    EventBus.get("event_mobile_screen_notify").post(false)
                }

                override fun onVolumeChanged(p0: CastBean?, p1: Float) {
                    SysatoLog.i(TAG, "onVolumeChanged")
                }

                override fun onInfo(p0: CastBean?, p1: Int, p2: String?) {
                    SysatoLog.i(TAG, "onInfo2")
                }
            }

        /**
         * Records a mirror_fail tracking event with the given reason.
         */
        private fun logFail(errorMsg: String) {
            BuriedPointTracker.buriedPointV2(
                "device_info_detail",
                "trigger"
            ) {
                it.put("element_name", "mirror_fail")
                it.put("error_msg", errorMsg)
            }
        }

        private fun logSucc() {
            BuriedPointTracker.buriedPointV2(
                "device_info_detail",
                "trigger"
            ) {
                it.put(
                    "element_name",
                    "mirror_success"
                )
            }
        }

        /**
         * Runs only when the remote flag is on. It enables the SDK log cache and registers a
         * listener that logs success only when the reverse-info option matches and the result
         * parses to 1.
         */
        private fun needOpenLogReport() {
            if (RemoteConfigProxy.getBoolean(logReportKey, false)) {
                LelinkSourceSDK.getInstance().enableLogCache(true)
                LelinkSourceSDK.getInstance().setOption(
                    1179650,
                    object : IRelevantInfoListener() {
                        override fun onSendRelevantInfoResult(p0: Int, result: String) {
                        }

                        override fun onReverseInfoResult(p0: Int, result: String) {
                            SysatoLog.d(TAG, "onReverseInfoResult option = " + p0 + ", result = " + result)
                            if (1179655 == p0 && result.toInt() == 1) {
                                SysatoLog.i(TAG, "upload succ")
                            } else {
                                SysatoLog.i(TAG, "upload fail")
                            }
                        }
                    }
                )
            }
        }

        /**
         * Shows the dialog only over a live foreground activity. Its button dismisses the dialog,
         * uploads the log and stops mirroring.
         */
        private fun showConnectDialog() {
            val activity: Activity? =
                AppManager.getAppManager().currentActivity()
            if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                connectDialog =
                    CommonDialog.CommonDialogBuilder(activity)
                        .setTitle(R.string.string_lelink_connect_title)
                        .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                        .setPositiveButton(
                            R.string.got_it,
                            object : DialogMenuProvider.OnMenuClickListener {
                                override fun onClick(dialog: CommonDialog) {
                                    dialog.dismiss()
                                    uploadLog()
                                    stopToupin()
                                }
                            }
                        )
                        .create()
                // Exceptions from showing the dialog are swallowed, so the timeout below is still
                // scheduled.
                try {
                    connectDialog?.show()
                } catch (e: Exception) {
                }

                // Captures this attempt's session so the delayed check can tell whether a newer
                // attempt or a stop happened in between.
                val session = ++connectSession
                // After 15000 ms, if the dialog is still up and not mirroring, its title switches
                // to the second message. Separately, if no target was found in this same session,
                // the failure is logged and the log uploaded.
                CoroutinesUtils.runOnUiThreadDelay(delayTime = 15 * 1000) {
                    SysatoLog.i(TAG, "showConnectDialog runOnUiThreadDelay")
                    if (connectDialog?.isShowing == true &&
                        !LelinkSourceSDK.getInstance().isMirroring()
                    ) {
                        connectDialog?.dialogParam?.title = ResourcesUtil.getString(R.string.string_lelink_connect_title_2)
                        try {
                            connectDialog?.refresh()
                        } catch (e: Exception) {
                        }
                    }
                    if (targetDevice == null && session == connectSession) {
                        logFail("NotFoundTargetDevice")
                        uploadLog()
                    }
                }
            }
        }

        /**
         * Uploads the SDK log only when the flag is on and an account id exists, sending its first
         * 11 characters as the identifier.
         */
        private fun uploadLog() {
            if (RemoteConfigProxy.getBoolean(logReportKey, false)) {
                val accountId: String? =
                    UserManager.getInstance().getPersonalInfo()?.accountId
                accountId?.let {
                    LelinkSourceSDK.getInstance().uploadLog("1008", it.substring(0, 11))
                }
            }
        }

        /**
         * The dialog is shown before targetDevice is reset. Its timeout reads the field 15 seconds
         * later, by which point this call has cleared it.
         */
        fun startTouPin(deviceName: String) {
            SysatoLog.i(TAG, "startTouPin start $deviceName")

            needOpenLogReport()
            showConnectDialog()

            targetDevice = null
            this.deviceName = deviceName
            LeLinkStats.start(deviceName)

            // The listener is set and targetFound cleared before browsing starts, so no early
            // result is missed or rejected.
            LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener)
            targetFound = false
            LelinkSourceSDK.getInstance().startBrowse()
        }

        /**
         * Listeners are detached first, so teardown callbacks no longer reach this class's
         * handlers. Afterwards, playback and browsing stop and any target is disconnected.
         */
        fun stopToupin() {
            targetFound = false
            LelinkSourceSDK.getInstance().setBrowseResultListener(null)
            LelinkSourceSDK.getInstance().setNewPlayListener(null)
            LelinkSourceSDK.getInstance().setPlayListener(null)
            LelinkSourceSDK.getInstance().setConnectListener(null)
            LelinkSourceSDK.getInstance().stopPlay()
            LelinkSourceSDK.getInstance().stopBrowse()
            targetDevice?.also {
                LelinkSourceSDK.getInstance().disconnect(it)
            }
            // Bumping the session invalidates the pending dialog timeout's failure report.
            connectSession++
            connectDialog = null
            targetDevice = null
            deviceName = null
            EventBus.get("event_mobile_screen_notify").post(false)
        }
    }
}

/*
 * Turns game progress messages that arrive as JSON into one of two actions: passing them to a
 * registered sync listener, or opening the game play screen when no listener is set and the game
 * is preparing or ongoing. Before acting on a message, sendProgressData checks the MQTT
 * connection, the enable switch, the per-cntid failure cap and the device's training dialog state.
 * The fields lastCntid, failCount and courseRequesting carry state between messages.
 * setOnSyncPlayProgress resets all three whenever a listener is set or cleared.
 */
package com.sysato.taurus.data

import android.content.Intent
import com.sysato.taurus.entity.CourseGamePlayProgress
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.CourseGamePlayActivity
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.google.gson.Gson
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.DeviceConnectHelper
import unnamed.MqttSocketClientManager
import unnamed.ObjectUtils
import unnamed.TaurusRepository

object GameProgressHelper {

    /**
     * When false, every incoming message is dropped before it is parsed.
     */
    var enable = true
    /**
     * Holds the cntid of the most recent message. A different cntid resets failCount.
     */
    private var lastCntid = 0L
    /**
     * Counts course-detail request failures for the current cntid. Once it passes 5, later
     * messages for that cntid are ignored.
     */
    private var failCount = 0

    private var syncListener: SyncProgressListener? = null

    /**
     * Stops a second course-detail request from starting while one is in flight. It is read on the
     * UI thread and written from the API callbacks.
     */
    @Volatile
    private var courseRequesting = false

    /**
     * Parse and dispatch errors are caught and printed, so a malformed message is simply dropped.
     */
    fun sendProgressData(content: String) {
        try {
            if (!MqttSocketClientManager.getInstance().client.hasConnect()) {
                return
            }
            if (!enable) {
                return
            }
            // A null parse result skips all handling through the let below.
            val progress = Gson().fromJson(content, CourseGamePlayProgress::class.java)
            progress?.let { cp ->
                if (cp.cntid != lastCntid) {
                    lastCntid = cp.cntid
                    failCount = 0
                }
                // For example, after six onError calls for cntid 7, failCount is 6 and further
                // cntid 7 messages stop here. A message with cntid 8 resets the count.
                if (failCount > 5) {
                    return
                }
                if (cp.finish() || cp.exit()) { // 正常训练结束，或退出训练时，清除训练状态
                    DeviceConnectHelper.getInstance().clearTrainInfo()
                }
                // This is read after the possible clear above, so a finish or exit message is
                // never blocked by the training dialog.
                val trainingInfo = DeviceConnectHelper.getInstance().getTrainInfo()
                if (trainingInfo != null && trainingInfo.isTrain() && trainingInfo.isShowDialog) {
                    return
                }
                CoroutinesUtils.runOnUiThread {
                    // A registered listener means a game screen is already taking progress, so the
                    // message is forwarded instead of launching anything.
                    if (syncListener != null) {
                        syncListener?.let { sl ->
                            CoroutinesUtils.runOnUiThread {
                                failCount = 0
                                sl.syncProgress(cp)
                            }
                        }
                    } else if ((cp.prepare() || cp.ongoing()) && !courseRequesting) { // 启动游戏页
                        // The flag is set before the request so that repeated prepare or ongoing
                        // messages do not start duplicate requests.
                        courseRequesting = true
                        TaurusRepository.getInstance()
                            .getCourseDetail(
                                cp.cntid,
                                object : ApiCallback<NewCourseDetailInfo>() {
                                    override fun onSuccess(p0: NewCourseDetailInfo?) {
                                        super.onSuccess(p0)
                                        failCount = 0
                                        // The game activity is started from whatever activity is
                                        // in front, with the course detail passed under
                                        // "KeyExtras".
                                        AppManager.getAppManager().currentActivity()?.let {
                                            if (ObjectUtils.isNotNull(it) && p0 != null) {
                                                val intent =
                                                    Intent(
                                                        it,
                                                        CourseGamePlayActivity::class.java
                                                    )
                                                intent.putExtra(
                                                    "KeyExtras",
                                                    p0
                                                )
                                                it.startActivity(intent)
                                                courseRequesting = false
                                            }
                                        }
                                    }

                                    override fun onError(p0: String?, p1: String?) {
                                        super.onError(p0, p1)
                                        // Each failure moves toward the cap checked above and
                                        // releases the request guard so a later message can retry.
                                        failCount++
                                        courseRequesting = false
                                    }
                                })
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the guard, the fail count and lastCntid makes the next message be treated as a new
     * course. Passing null switches back to launch mode.
     */
    fun setOnSyncPlayProgress(listener: SyncProgressListener?) {
        courseRequesting = false
        failCount = 0
        lastCntid = 0
        this.syncListener = listener
    }

    interface SyncProgressListener {
        fun syncProgress(progress: CourseGamePlayProgress)
    }
}

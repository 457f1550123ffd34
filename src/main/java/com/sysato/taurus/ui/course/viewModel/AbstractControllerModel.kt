/*
 * Base view model for the playback controller. It keeps course and room state plus a retry
 * counter. It builds CoursePlayCommand objects from mCourseDetailInfo and forwards play, pause,
 * seek and volume actions to a ControllerExtractor. startVirgoCheck runs a loop on the IO
 * dispatcher every 3000 ms: when sync looks stale it reports CONNECTING and calls the subclass's
 * retryAutoConnect, and it refreshes room detail. initExtractor must run before any controller
 * call; until then those calls do nothing.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.viewModelScope
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus.ui.course.extractor.ControllerExtractor
import com.sysato.taurus.ui.course.helper.ControllerState
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.CommonDialog
import unnamed.SysatoLog
import unnamed.LogReportBridge
import unnamed.VirgoPlayerController

/**
 * 抽离和控制器相关的逻辑
 */
abstract class AbstractControllerModel(application: Application) : IControllerModel(application),
    VirgoPlayerController {

    /**
     * While true, the check loop skips both the staleness check and the room refresh.
     */
    @Volatile
    var mIsReConnecting: Boolean = false
    /**
     * The check loop only does work while this is true.
     */
    var mIsScreenOn: Boolean = false
    @Volatile
    var mIsRunVirgoCheck = true
    @Volatile
    var isFirstSyncFromVirgo: Boolean = true
    /**
     * This class only reads this value. Starting at -1 means the first check reports stale. For
     * example, with now=10000 the difference is 10001, which is at least 3000.
     */
    @Volatile
    var mLastVirgoSyncTime = -1L
    /**
     * Passed as the index by pause and forwardAndRewind; play always uses 0.
     */
    @Volatile
    var mNowMovementIndex: Int = 0
    var mRoomDetailEntity: PracticingRoomDetailEntity? = null
    var mCourseDetailInfo: NewCourseDetailInfo? = null

    /**
     * Held weakly; a cleared reference counts as no dialog showing.
     */
    var mErrorTipWeakDialog: WeakReference<CommonDialog>? = null
    private var controllerExtractor: ControllerExtractor? = null

    /**
     * Nothing in this class resets the counter.
     */
    var mNowRetryTimes = 0

    companion object {
        /**
         * Used in milliseconds both as the loop period and as the staleness threshold.
         */
        const val networkCheckSpeedDefine = 3000L
        private const val MAX_RETRY_TIME = 2
    }

    fun initExtractor() {
        // Leaves controllerExtractor null until called, so the safe calls below skip their work
        // until then.
        controllerExtractor = ControllerExtractor(this)
    }

    /**
     * 处理连接失败的重试逻辑
     */
    fun handleConnectError(finish: (() -> Unit)? = null) {
        SysatoLog.i("showReConnectErrorTips mNowRetryTimes=$mNowRetryTimes")
        // With MAX_RETRY_TIME 2, the first two calls raise the counter 0→1→2. The third and every
        // later call invokes finish and reports CONTROLLER_NET_ERROR.
        if (mNowRetryTimes >= MAX_RETRY_TIME) {
            finish?.invoke()
            notifyControllerState(ControllerState.CONTROLLER_NET_ERROR)
        } else {
            mNowRetryTimes++
        }
    }

    private fun checkVirgoNetError(): Boolean {
        val nowTime = SystemClock.elapsedRealtime()
        val timeDif = abs(nowTime - mLastVirgoSyncTime)
        return timeDif >= networkCheckSpeedDefine
    }

    abstract fun retryAutoConnect()

    /**
     * 检测同步时长，启动定时任务
     */
    fun startVirgoCheck() {
        mIsRunVirgoCheck = true
        viewModelScope.launch(Dispatchers.IO) {
            // When the scope is cancelled, delay throws a CancellationException. The catch below
            // handles it, then isActive is false and the loop exits.
            while (mIsRunVirgoCheck && viewModelScope.isActive) {
                try {
                    delay(networkCheckSpeedDefine)
                    LogReportBridge.log("startVirgoCheck rec=$mIsReConnecting,sOn=$mIsScreenOn")
                    if (!mIsReConnecting && mIsScreenOn) {
                        // A showing error dialog suppresses further reconnect attempts. Otherwise
                        // every stale tick repeats the CONNECTING notice and retryAutoConnect.
                        if (checkVirgoNetError() && !checkErrorTipDialogShowing()) {
                            SysatoLog.i("startVirgoCheck start show dialog")
                            // The state notice goes through launchOnUI, while retryAutoConnect is
                            // called directly from the IO coroutine.
                            launchOnUI {
                                notifyControllerState(ControllerState.CONTROLLER_CONNECTING)
                            }
                            retryAutoConnect()
                        }
                        mRoomDetailEntity?.let {
                            // Practice detail is refreshed on every active tick, except for these
                            // four room types.
                            if (!it.isFastBurning() && !it.isMagic() && !it.isRhythm() && !it.isOffic()) {
                                updatePracticingDetail()
                            }
                        }
                    }
                } catch (throwable: Exception) {
                    throwable.printStackTrace()
                }
            }
        }
    }


    fun checkErrorTipDialogShowing(): Boolean {
        return mErrorTipWeakDialog?.get()?.isShowing ?: false
    }

    /**
     * Does nothing by default; the check loop calls it without a callback.
     */
    open fun updatePracticingDetail(success: ((PracticingRoomDetailEntity?) -> Unit)? = null){

    }


    override fun createCommand(command: String, assignIndex: Int): CoursePlayCommand? {
        // Returns null until mCourseDetailInfo is set, and the controller calls then receive a
        // null command.
        return mCourseDetailInfo?.let {
            CoursePlayCommand(
                it.contentInfo.id.toString(),
                command,
                assignIndex,
                it.isLive(),
                it.contentInfo.target
            )
        }
    }

    override fun getVirgoVolume(): Volume? {
        return controllerExtractor?.virgoVolume
    }

    override fun play() {
        controllerExtractor?.play(createCommand("play", 0))
    }

    override fun pause() {
        controllerExtractor?.pause(createCommand("pause", mNowMovementIndex))
    }

    override fun jumpLink(command: String, movementIndex: Int) {
        controllerExtractor?.jumpLink(createCommand(command, movementIndex))
    }

    override fun addVolume() {
        controllerExtractor?.addVolume()
    }

    override fun reduceVolume() {
        controllerExtractor?.reduceVolume()
    }

    override fun forwardAndRewind(commandStatus: String, time: Int) {
        // time is set only when a command was created.
        val command = createCommand(commandStatus, mNowMovementIndex)?.apply {
            this.time = time
        }
        controllerExtractor?.forwardAndRewind(command)
    }

    /**
     * 震动效果
     */
    fun hapticFeedback(view: View) {
        // FLAG_IGNORE_GLOBAL_SETTING asks for the vibration even when the system haptic setting is
        // off.
        view.performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }


}

/*
 * Drives a course game on a connected device through socket commands: play, pause, stop, progress
 * query and automatic reconnect. Each command goes through DataSender with a
 * SocketResponseListener, and its callbacks hop to the UI thread through viewModelScope to show
 * toasts, change the device connection flag or notify a ControllerState. mNewCourseDetailInfo must
 * be assigned before any command method runs. A successful reconnect ends by calling queryState,
 * so the screen catches up with the game and may open the result page or close.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.entity.CourseGamePlayProgress
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.helper.ControllerState
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import unnamed.AppContext
import unnamed.DataSender
import unnamed.DeviceConnectHelper
import unnamed.FindDeviceTracker
import unnamed.JsonParserHolder
import unnamed.LogReportBridge
import unnamed.MqttSocketClientManager
import unnamed.ConnectInfoProvider
import unnamed.SocketResponseListener

class CourseGamePlayModel(application: Application) : AbstractControllerModel(application) {
    /**
     * Label passed to FindDeviceTracker so the reconnect events of this screen can be told apart.
     */
    val gameTag = "Game"
    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException,
     * and every command method reads it.
     */
    lateinit var mNewCourseDetailInfo: NewCourseDetailInfo
    /**
     * The pkg argument only picks the send target. The JSON body always carries the game's
     * appPackageName, even for stopApp, which keeps the default pkg.
     */
    private fun sendCommand(command: String, pkg: String? = "com.sysato.android.fsf") {
        val jsonBean = JsonParserHolder.getParser().run {
            val instruction = CoursePlayCommand()
            instruction.pkg = mNewCourseDetailInfo.game?.appPackageName
            toJson(instruction)
        }
        DataSender.startSendData(command, jsonBean, pkg, object :
            SocketResponseListener {
            // A transport error is treated as a lost device, so the shared connection flag is
            // cleared before the message is shown.
            override fun onError(errorMsg: String?, errorCode: String?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    DeviceConnectHelper.getInstance().setConnected(false)
                    ToastUtils.showToast(errorMsg)
                }
            }

            override fun onSucc(res: BaseRes?) {
                // A null response is ignored, and a reply that fails is only toasted without
                // touching the connection state.
                res?.let {
                    if (!it.isSucc()) {
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            ToastUtils.showToast(it.errorMsg)
                        }
                    }
                }
            }
        })
    }

    /**
     * 开始播放课程
     */
    fun playGame() {
        sendCommand("gameplay", mNewCourseDetailInfo.game?.appPackageName)
    }

    /**
     * 暂停课程
     */
    fun pauseGame() {
        sendCommand("gamepause", mNewCourseDetailInfo.game?.appPackageName)
    }

    /**
     * 停止当前客户端适配指令
     */
    fun stopApp() {
        sendCommand("am/stop_app")
    }

    /**
     * 查询当前的课程游戏进度和状态
     */
    fun queryState() {
        // The query sends no body and goes to the game's package; the reply content is expected to
        // be JSON for CourseGamePlayProgress.
        DataSender.startSendData(
            "query_state", null, mNewCourseDetailInfo.game?.appPackageName,
            object : SocketResponseListener {
                override fun onError(errorMsg: String?, errorCode: String?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        // Unlike sendCommand, a failed query leaves the connection flag alone and
                        // only reports a play error to the controller.
                        notifyControllerState(ControllerState.CONTROLLER_PLAY_ERROR)
                    }
                }

                override fun onSucc(res: BaseRes?) {
                    // Failed, null or empty replies are dropped without notice, so the screen
                    // keeps its current state.
                    if (res != null && res.isSucc() && !TextUtils.isEmpty(res.content)) {
                        JsonParserHolder.getParser()
                            .fromJson(res.content, CourseGamePlayProgress::class.java)?.let {
                                // finished: open the result page; exited: just close
                                if (it.finish()) {
                                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                                        TaurusRouter.startGameResult(
                                            AppContext.getContext(),
                                            mNewCourseDetailInfo.contentInfo.contentId,
                                            it.picUrl,
                                            mNewCourseDetailInfo.contentInfo.name,
                                            it.recordId
                                        )
                                        // The result page is started before this screen finishes,
                                        // so it is launched while the current context is still
                                        // alive.
                                        finish()
                                    }
                                } else if (it.exit()) {
                                    finish()
                                }
                            }
                    }
                }
            }
        )
    }

    /**
     * Work starts on a background thread. The old client is disconnected first, and then a fresh
     * request_connect is sent with a 5000 ms timeout.
     */
    override fun retryAutoConnect() {
        CoroutinesUtils.runOnSubThread(viewModelScope) {
            LogReportBridge.log("retryAutoConnect start")

            MqttSocketClientManager.getInstance().client.disconnect()
            // Set before the request and cleared in both callbacks, so other code can tell that a
            // reconnect is in flight.
            mIsReConnecting = true
            FindDeviceTracker.trackAutoConnectStart(
                gameTag,
                mNowRetryTimes,
                5000L
            )

            val jsonBean = JsonParserHolder.getParser().toJson(
                ConnectInfoProvider.getConnectInfo(false)
            )
            DataSender.startSendData(
                "request_connect", jsonBean,
                5000L,
                "com.sysato.android.fsf", "auto",
                object : SocketResponseListener {
                    override fun onError(errorMsg: String?, errorCode: String?) {
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            LogReportBridge.log(
                                "retryAutoConnect onError type=" + MqttSocketClientManager.getInstance().clientType +
                                        " msg=" + errorMsg + ", code=" + errorCode
                            )
                            FindDeviceTracker.trackAutoConnectEnd(
                                gameTag,
                                false,
                                errorMsg,
                                mNowRetryTimes,
                                5000L
                            )
                            mIsReConnecting = false
                            // Only the error path hands over to handleConnectError; a reply that
                            // is not successful clears the flag and does nothing more.
                            handleConnectError()
                        }
                    }

                    override fun onSucc(res: BaseRes?) {
                        // Cleared whatever the reply holds, so a failed or null reply still ends
                        // the reconnecting state.
                        mIsReConnecting = false
                        if (res != null && res.isSucc()) {
                            CoroutinesUtils.runOnUiThread(viewModelScope) {
                                DeviceConnectHelper.getInstance().setConnected(true)
                                notifyControllerState(ControllerState.CONTROLLER_CONNECTED)
                                // Runs right after CONTROLLER_CONNECTED so the game's progress is
                                // read again once the link is back.
                                queryState()
                            }
                            // The success event is tracked from the callback thread, not from
                            // inside the UI block above.
                            FindDeviceTracker.trackAutoConnectEnd(
                                gameTag,
                                true,
                                null,
                                mNowRetryTimes,
                                5000L
                            )
                        }
                    }
                }
            )
        }
    }

}

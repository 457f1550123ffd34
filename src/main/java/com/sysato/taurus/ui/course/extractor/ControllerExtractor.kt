/*
 * Sends playback commands (forward/rewind, link jumps, pause and play) as JSON on the
 * "playback_control" channel and turns failed replies into user feedback. Every method serializes
 * the command the same way and differs only in how it handles a reply that is not a success. The
 * error code "not_in_train" is reported to the observer as CONTROLLER_PLAY_ERROR through
 * notifyControllerState, so the UI can change state instead of just showing a toast. Other
 * failures and transport errors show a toast, and successful replies trigger nothing further.
 */
package com.sysato.taurus.ui.course.extractor

import com.sysato.taurus.ui.course.helper.ControllerState
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import unnamed.GsonHolder
import unnamed.ControllerStateObserver

/**
 * The constructor argument goes to VolumeExtractor, which supplies the socket property that every
 * method here calls.
 */
class ControllerExtractor(socket: ControllerStateObserver) : VolumeExtractor(socket) {

    /**
     * A null command is still sent, because Gson serializes null as the JSON literal null.
     */
    fun forwardAndRewind(command: CoursePlayCommand?) {
        // playback_control
        socket.startSendData(
            "playback_control",
            GsonHolder.parser.toJson(command),
            onSuccess = {
                if (!it.isSucc()) {
                    if ("not_in_train" == it.errorCode) {
                        // 桌端没有开启这个课程的训练
                        socket.notifyControllerState(ControllerState.CONTROLLER_PLAY_ERROR)
                    } else if ("VA_400403" == it.errorCode) {
                        // For VA_400403 the toast depends on the command: "forward" and "backward"
                        // each have their own message, and any other value, including a null
                        // command, shows nothing.
                        if (command?.command == "forward") {
                            ToastUtils.showToast("已选择支线剧情不能继续前进")
                        } else if (command?.command == "backward") {
                            ToastUtils.showToast("已选择支线剧情不能继续后退")
                        }
                    } else {
                        // Any other failure code shows the errorMsg that came back in the reply.
                        ToastUtils.showToast(it.errorMsg)
                    }
                }
            }, onError = {
                ToastUtils.showToast(it.errorMsg)
            })
    }

    /**
     *  任务链接跳转
     * @param command
     */
    fun jumpLink(command: CoursePlayCommand?) {
        // Follows the same flow as forwardAndRewind, but here the VA_400403 messages are chosen by
        // "next" and "prev".
        socket.startSendData(
            "playback_control",
            GsonHolder.parser.toJson(command),
            onSuccess = {
                if (!it.isSucc()) {
                    if ("not_in_train" == it.errorCode) {
                        // 桌端没有开启这个课程的训练
                        socket.notifyControllerState(ControllerState.CONTROLLER_PLAY_ERROR)
                    } else if ("VA_400403" == it.errorCode) {
                        // If the command is neither "next" nor "prev", a VA_400403 reply stays
                        // silent.
                        if (command?.command == "next") {
                            ToastUtils.showToast("无法快进至下一段剧情")
                        } else if (command?.command == "prev") {
                            ToastUtils.showToast("无法后退至上一段剧情")
                        }
                    } else {
                        ToastUtils.showToast(it.errorMsg)
                    }
                }
            }, onError = {
                ToastUtils.showToast(it.errorMsg)
            })
    }

    /**
     * 暂停媒体
     */
    fun pause(command: CoursePlayCommand?) {
        // Unlike the navigation methods, pause has no VA_400403 case, so that code falls through
        // to the errorMsg toast.
        socket.startSendData(
            "playback_control",
            GsonHolder.parser.toJson(command),
            onSuccess = {
                if (!it.isSucc()) {
                    if ("not_in_train" == it.errorCode) {
                        // 桌端没有开启这个课程的训练
                        socket.notifyControllerState(ControllerState.CONTROLLER_PLAY_ERROR)
                    } else {
                        ToastUtils.showToast(it.errorMsg)
                    }
                }
            }, onError = {
                ToastUtils.showToast(it.errorMsg)
            })
    }

    /**
     * 继续/进行媒体
     */
    fun play(command: CoursePlayCommand?) {
        // Handles replies exactly as pause does, so only the command content tells the two apart.
        socket.startSendData(
            "playback_control",
            GsonHolder.parser.toJson(command),
            onSuccess = {
                if (!it.isSucc()) {
                    if ("not_in_train" == it.errorCode) {
                        // 桌端没有开启这个课程的训练
                        socket.notifyControllerState(ControllerState.CONTROLLER_PLAY_ERROR)
                    } else {
                        ToastUtils.showToast(it.errorMsg)
                    }
                }
            }, onError = {
                ToastUtils.showToast(it.errorMsg)
            })
    }
}

package com.sysato.taurus.ui.course

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import unnamed.CourseNavigator
import unnamed.DataSender
import unnamed.DeviceConnectHelper
import unnamed.GsonHolder
import unnamed.Router
import unnamed.SocketResponseListener

/**
 * The provider behind CoursePlayManager ("/coursePlay/intoCourse"): each entry tells the connected mirror to start
 * the course ("playback_control", start_directly, as the app's other start paths do) and, once the mirror has
 * started it, opens the course play screen for the content (and room, if any).
 */
@Route(path = "/coursePlay/intoCourse")
class CoursePlayNavigator : CourseNavigator {

    override fun init(context: Context?) {
    }

    override fun intoPlanTrainRoom(courseParam: CourseParam?) {
        courseParam?.let { start(it) }
    }

    override fun intoPracticing(courseParam: CourseParam?) {
        courseParam?.let { start(it) }
    }

    override fun intoFastBurning(courseParam: CourseParam?) {
        courseParam?.let { start(it) }
    }

    override fun intoFreeSport(courseParam: CourseParam?) {
        courseParam?.let { start(it) }
    }

    override fun intoCoursePlay(courseParam: CourseParam) {
        start(courseParam)
    }

    private fun start(param: CourseParam) {
        val command = CoursePlayCommand(null, "start_directly", 0)
        command.cntid = param.contentId.toString()
        command.roomId = param.roomId
        command.roomType = param.classroomCode
        command.plan = command.setPlanCommand(param.userPlanId, param.scheduleId)
        DataSender.startSendData("playback_control", GsonHolder.parser.toJson(command), object : SocketResponseListener {
            override fun onSucc(res: BaseRes) {
                if (!res.isSucc) {
                    ToastUtils.showToast(res.errorMsg)
                    return
                }
                Router.getInstance().build("/taurus/CoursePlayActivity")
                    .withString("KeyExtrasData", param.contentId.toString())
                    .withString("keyRoomData", param.roomId)
                    .withString("keyRoomCode", param.classroomCode)
                    .navigation()
            }

            override fun onError(errorMsg: String?, errorCode: String?) {
                ToastUtils.showToast(errorMsg)
                DeviceConnectHelper.getInstance().setConnected(false)
            }
        })
    }
}

/*
 * Decides how to leave a multiplayer room from its detail. With more than one player it calls
 * transferRoomTip; otherwise, including a null detail, it calls exitClassRoom.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus.entity.PracticingRoomDetailEntity

/**
 * 退出多人房间的Observer
 */
class RoomExitHandler(private val model: CoursePlayViewModel) :
    (PracticingRoomDetailEntity?) -> Unit {
    override fun invoke(it: PracticingRoomDetailEntity?) {
        if (it != null && it.playerInfoList.size > 1) {//房间内还有人
            model.transferRoomTip()
        } else {
            model.exitClassRoom()
        }
    }
}

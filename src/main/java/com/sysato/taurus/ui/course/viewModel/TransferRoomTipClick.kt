/*
 * Picks the outcome of a room tip. A room with at most one player only closes the tip, while a
 * null entity or more players exits the classroom.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus.entity.PracticingRoomDetailEntity

class TransferRoomTipClick(private val viewModel: CoursePlayViewModel) :
    Function1<PracticingRoomDetailEntity?, Unit> {
    override fun invoke(entity: PracticingRoomDetailEntity?) {
        if (entity != null && entity.playerInfoList.size <= 1) {
            //只剩下自己一个人
            viewModel.closeRoomTip()
        } else {
            viewModel.exitClassRoom()
        }

    }

}

/*
 * Handles the reply to a room-result query through launchOnUI. A non-null roomRecord reports the
 * room as a completed "MULTIPLAYER" training. A null result calls finish when doOnError or
 * needFinish is set. Errors call finish or notifyUserPlayError, chosen by needFinish. Unlike
 * QueryRecordRoomCallback, the constructor takes doOnError before needFinish.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.Room
import com.sysato.taurus.entity.RoomResultInfo
import unnamed.ApiCallback

/**
 * 查询id的结果
 */
class QueryRecordRoomResultCallback constructor(
    private val model: CoursePlayViewModel,
    private val roomId: String?,
    private val doOnError: Boolean,
    private val needFinish: Boolean,
    private val showDialog: Boolean
) :
    ApiCallback<RoomResultInfo>(model) {

    override fun isShowToast(): Boolean = false

    override fun onSuccess(info: RoomResultInfo?) {
        model.launchOnUI {
            if (info?.roomRecord != null) {
                val progress = CoursePlayProgress()
                progress.room = Room(roomId, "MULTIPLAYER")
                model.notifyCompleteTrain(progress)
            }
            // A non-null info whose roomRecord is null reaches neither the completion report nor
            // finish, so nothing further happens.
            if (doOnError && info == null) {
                model.finish()
            }
            if (needFinish && info == null) {
                model.finish()
            }
        }
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        model.launchOnUI {
            super.onError(errorCode, errorMsg)
            if (needFinish) {
                model.finish()
            } else {
                model.notifyUserPlayError(doOnError)
            }
        }
    }

    override fun isShowDialog(): Boolean = showDialog
}

/*
 * Handles the reply to a room-detail query, running all its work through the view model's
 * launchOnUI. A roomStatus of "END" reports the room as a completed training. After that, both
 * success and error call finish when needFinish is set, and otherwise call notifyUserPlayError
 * with doOnError.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.Room
import unnamed.ApiCallback

class QueryRecordRoomCallback(
    private val model: CoursePlayViewModel,
    private val roomId: String?,
    private val needFinish: Boolean,
    private val doOnError: Boolean,
    private val showDialog: Boolean
) :
    ApiCallback<PracticingRoomDetailEntity>() {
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

    override fun onSuccess(practicingRoomDetailEntity: PracticingRoomDetailEntity?) {
        model.launchOnUI {
            // A null entity or any other status skips the completion report but still reaches the
            // finish or notify step below.
            if ("END" == practicingRoomDetailEntity?.roomStatus) {
                val progress = CoursePlayProgress()
                progress.room = Room(roomId, "")
                model.notifyCompleteTrain(progress)
            }
            if (needFinish) {
                model.finish()
            } else {
                model.notifyUserPlayError(doOnError)
            }
        }
    }

    override fun isShowToast(): Boolean = false
    override fun isShowDialog(): Boolean = showDialog
}

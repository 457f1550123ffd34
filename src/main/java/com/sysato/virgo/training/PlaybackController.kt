/*
 * Chooses and starts a playback flow for a preview from the course type and then the room type,
 * inside a main-dispatcher coroutine. The outcome goes to the listener: success after the start
 * call returns, or an error code and message.
 */
package com.sysato.virgo.training

import android.annotation.SuppressLint
import com.sysato.virgo.entity.ClassroomTypeEnum
import com.sysato.virgo.training.interaction.InteractionTrainingHelper
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.training.serialized.SerializedTrainingHelper
import com.sysato.virgo.training.starter.playback.LivePlayback
import com.sysato.virgo.training.starter.playback.NormalCoursePlayback
import com.sysato.virgo.training.together.TogetherTrainingHelper
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.DataResultCallback

object PlaybackController {

    @SuppressLint("CheckResult")
    fun preview(data: PlaybackData, listener: DataResultCallback<Void>) {
        // Each call launches on its own new MainScope, so the listener is called from that
        // coroutine after the chosen start call finishes.
        MainScope().launch {
            try {
                // The course type is checked first, so a live course in a MULTIPLAYER room still
                // goes to LivePlayback.
                if (data.courseType == "live") {
                    LivePlayback(data).start()
                } else if (data.room.roomType == ClassroomTypeEnum.MULTIPLAYER ||
                    data.room.roomType == ClassroomTypeEnum.OFFICIAL_GROUP_FITNESS ||
                    data.room.roomType == ClassroomTypeEnum.MAGIC_GROUP
                ) {
                    // Group room types share one training helper
                    TogetherTrainingHelper().startSync(data)
                } else if (data.room.roomType == ClassroomTypeEnum.SINGLE_SERIALISED) {
                    SerializedTrainingHelper().startSync(data)
                } else if (data.room.roomType == ClassroomTypeEnum.INTERACTION) {
                    InteractionTrainingHelper().startSync(data)
                } else {
                    // This is the fallback for any room type not matched above.
                    val playback = NormalCoursePlayback(data)
                    playback.start()
                }
                // This is reached only if the start call did not throw; null is passed because the
                // result type is Void.
                listener.onSuccess(null)
            } catch (e: BusinessException) {
                AppLog.error("PlaybackController", e.localizedMessage)
                listener.onError(e.errorCode, e.errorMsg)
            }
        }
    }


}

/*
 * Sends room_detail analytics events through BuriedPointTracker for the enter-training button, the
 * invite button and user cards, each tagged with the current room id. Subclasses provide data;
 * every method sends nothing while data holds null.
 */
package com.sysato.taurus.ui.practicing

import android.app.Application
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.BuriedPointTracker as BuriedPointManager

abstract class PracticingDetailLogViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Provided by the subclass; each log method reads it at call time rather than caching it.
     */
    abstract val data: ObservableField<PracticingRoomDetailEntity>
    val pageName = "room_detail"

    fun logDisplayStart() {
        data.get()?.let { entity ->
            BuriedPointManager.buriedPointV2(pageName, "display") {
                it["element_name"] = "enter_training_button"
                it["room_id"] = entity.roomId.toString()
            }
        }
    }

    fun logDisplayInvite() {
        data.get()?.let { entity ->
            BuriedPointManager.buriedPointV2(pageName, "display") {
                it["element_name"] = "invite_friends_button"
                it["room_id"] = entity.roomId.toString()
            }
        }
    }

    fun logClickInvite() {
        data.get()?.let { entity ->
            BuriedPointManager.buriedPointV2(pageName, "click") {
                it["element_name"] = "invite_friends_button"
                it["room_id"] = entity.roomId.toString()
            }
        }
    }

    /**
     * isHalfway is logged as "1" or "0".
     */
    fun logClickStart(isHalfway: Boolean) {
        data.get()?.let { entity ->
            BuriedPointManager.buriedPointV2(pageName, "click") {
                it["element_name"] = "enter_training_button"
                it["room_id"] = entity.roomId.toString()
                it["is_halfway"] = if (isHalfway) "1" else "0"
            }
        }
    }

    /**
     * The user fields come from the tapped player, while the room id and status come from the
     * current room.
     */
    fun logClickAvatar(roomPlayerEntity: PracticingRoomDetailEntity.RoomPlayerEntity) {
        data.get()?.let { entity ->
            BuriedPointManager.buriedPointV2(pageName, "click") {
                it["element_name"] = "user_card"
                it["user_id"] = roomPlayerEntity.accountId.toString()
                it["nickname"] = roomPlayerEntity.username
                it["room_id"] = entity.roomId.toString()
                // Uses the same status codes as the activity's page log: CREATED 0, STARTED 1,
                // anything else 2.
                it["status"] = when (entity.roomStatus) {
                    PracticingRoomDetailEntity.Status.CREATED.name -> 0
                    PracticingRoomDetailEntity.Status.STARTED.name -> 1
                    else -> 2
                }.toString()
            }
        }
    }
}

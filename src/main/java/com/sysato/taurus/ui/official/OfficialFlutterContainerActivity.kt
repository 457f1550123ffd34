/*
 * Hosts the Flutter page for magic group sessions and reacts to bus events from it. A float-window
 * event stores the room id, prepares playback data that starts hands-up training directly, and
 * opens the floating window. A practicing-start event closes the screen. A join-room event marks
 * the room as joined and notifies the join bridge. If a room was joined, onDestroy asks the player
 * bridge to leave it.
 */
package com.sysato.taurus.ui.official

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.flutter.plugin.bridge.BridgeApiRegistry
import com.sysato.taurus.ui.base.AbstractFlutterContainerActivity
import com.sysato.virgo.entity.ClassroomTypeEnum
import com.sysato.virgo.entity.TrainingFrom
import com.sysato.virgo.training.model.PlaybackData

import unnamed.SysatoLog
import unnamed.JoinRoomBridge
import unnamed.PlaybackHolder
import unnamed.WorkoutPlayerBridge
import unnamed.RouterFacade

@Route(path = "/taurus/OfficialFlutterContainerActivity")
class OfficialFlutterContainerActivity : AbstractFlutterContainerActivity() {

    private var roomId: String? = null
    /**
     * Set only by the join-room event; it decides whether onDestroy exits the room.
     */
    private var isJoinRoom = false

    private fun createPlaybackData(roomId: String, roomType: ClassroomTypeEnum): PlaybackData {
        SysatoLog.d(TAG,"createPlaybackData")
        return PlaybackData(TrainingFrom.PROMOTION_ACTIVITY).also {
            it.room.roomId = roomId
            it.room.roomType = roomType
            it.isHandsUpTraining = true
            it.startDirectly = true
        }
    }

    override fun initFragment() {
        // Each new Flutter fragment starts as not joined.
        isJoinRoom = false
        super.initFragment()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        RouterFacade.get("show_official_float_window", String::class.java).observe(this) {
            roomId = it
            PlaybackHolder.playbackData = createPlaybackData(it, ClassroomTypeEnum.MAGIC_GROUP)
            initFloatingWindow()
        }
        RouterFacade.get("event_practicing_start", Boolean::class.java).observe(this) { isReady ->
            if (isReady) {
                // Clearing the flag first keeps onDestroy from leaving a room that training is
                // about to use.
                isJoinRoom = false
                finish()
            }
        }
        RouterFacade.get("together_join_room").observe(this) {
            isJoinRoom = true
            BridgeApiRegistry.globalInstance.get(JoinRoomBridge::class.java)?.let {
                it.didJoinRoom()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exit needs both a join and a room id, which only the float-window event sets.
        if (isJoinRoom) {
            roomId?.let {
                BridgeApiRegistry.globalInstance.get(WorkoutPlayerBridge::class.java)?.exitRoom(it)
            }
        }
    }

    override fun urlParams(): Map<String, Any?>? {
        // With a "pageMode" extra, id "12" is sent as roomId=12, otherwise as id=12. With no id
        // the page gets no parameters.
        return intent?.getStringExtra("id")?.let {
            val key = when {
                intent.hasExtra("pageMode") -> {
                    "roomId"
                }
                else -> "id"
            }
            mapOf(key to it)
        }
    }

    override fun flutterUrl(): String {
        return "magic_group"
    }

    companion object {
        const val TAG = "OfficialFlutterContainerActivity"
    }
}

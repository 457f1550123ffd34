/*
 * Forwards an exit-room request carrying the room id to Flutter over the WorkoutPlayerApi bridge
 * channel.
 */
package unnamed

import com.sysato.flutter.plugin.bridge.BridgeChannel

@BridgeName("WorkoutPlayerApi")
class WorkoutPlayerBridge {
    fun exitRoom(roomId: String) {
        //调用 flutter退出房间接口
        BridgeChannel.instance.invoke(
            "WorkoutPlayerApi", "exitRoom",
            mapOf(
                "roomId" to roomId
            )
        )
    }

    companion object
}

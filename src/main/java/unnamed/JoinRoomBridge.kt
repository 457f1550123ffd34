package unnamed

import com.sysato.flutter.plugin.bridge.BridgeChannel

@BridgeName("JoinRoomApi")
class JoinRoomBridge {
    /**
     * Tells the Dart side that the native side has joined the room.
     */
    fun didJoinRoom() {
        BridgeChannel.instance.invoke("JoinRoomApi", "didJoinRoom")
    }
}

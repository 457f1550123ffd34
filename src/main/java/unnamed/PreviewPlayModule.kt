package unnamed

import com.sysato.flutter.plugin.bridge.BridgeChannel

@BridgeName("PreviewPlayApi")
class PreviewPlayModule {
    /**
     * Asks the Dart side to close its preview player.
     */
    fun closePreviewPlay() {
        BridgeChannel.instance.invoke("PreviewPlayApi", "closePreviewPlay")
    }
}

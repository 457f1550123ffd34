/*
 * Reports an attendance change to the bridge channel as a didChanged call, passing the id (which
 * may be null) and the attend flag.
 */
package unnamed

import com.sysato.flutter.plugin.bridge.BridgeChannel

@BridgeName("OfficialGroupFitnessApi")
class OfficialGroupFitnessBridge {

    fun changed(id: Long?, isAttend: Boolean) {
        BridgeChannel.instance.invoke("OfficialGroupFitnessApi", "didChanged", mapOf(
            "id" to id,
            "isAttend" to isAttend,
        ))
    }

    companion object
}

package unnamed

/**
 * Tracking of the screen-mirroring steps of LeLinkHelper, sent like its mirror_success and
 * mirror_fail events: page device_info_detail, action trigger, one element name per step.
 */
object LeLinkStats {

    private fun track(element: String, deviceName: String?, block: (MutableMap<String, String?>) -> Unit = {}) {
        BuriedPointTracker.buriedPointV2("device_info_detail", "trigger") {
            it["element_name"] = element
            it["device_name"] = deviceName
            block(it)
        }
    }

    @JvmStatic
    fun start(deviceName: String?) = track("mirror_start", deviceName)

    @JvmStatic
    fun found(deviceName: String?, deviceInfo: String?) = track("mirror_found", deviceName) {
        it["device_info"] = deviceInfo
    }

    @JvmStatic
    fun uploadOtherDevice(deviceName: String?, deviceInfo: String?) = track("mirror_other_device", deviceName) {
        it["device_info"] = deviceInfo
    }

    @JvmStatic
    fun connect(deviceName: String?, connectType: Int) = track("mirror_connect", deviceName) {
        it["connect_type"] = connectType.toString()
    }

    @JvmStatic
    fun disconnect(deviceName: String?, what: Int, extra: Int) = track("mirror_disconnect", deviceName) {
        it["what"] = what.toString()
        it["extra"] = extra.toString()
    }

    @JvmStatic
    fun error(deviceName: String?, what: Int, extra: Int) = track("mirror_error", deviceName) {
        it["what"] = what.toString()
        it["extra"] = extra.toString()
    }

    @JvmStatic
    fun succ(deviceName: String?) = track("mirror_start_success", deviceName)
}

/*
 * Scans device-binding records for fittings whose type is "SCALE", then returns the first match,
 * reports whether one exists, or filters one out by key. findAllBodyFatDevice fills a list held by
 * this singleton, and getAllBodyFatDevice and getFittingDevices return that same list. Callers
 * must run findAllBodyFatDevice before reading it.
 */
package unnamed

import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo

object BodyFatDeviceFinder {

    /**
     * Shared by all callers of the singleton; it is refilled in place on each findAllBodyFatDevice
     * call and returned by reference.
     */
    private val allBodyFatDevices = ArrayList<FittingDeviceInfo>()

    fun findAllBodyFatDevice(deviceList: List<DeviceListInfo>?) {
        // Cleared before the null check, so a null list leaves the collection empty rather than
        // holding the previous results.
        allBodyFatDevices.clear()
        deviceList ?: return
        for (bind in deviceList) {
            bind.fittings?.forEach {
                if (it.fittingType == "SCALE") {
                    allBodyFatDevices.add(it)
                }
            }
        }
    }

    fun findBodyFatDevice(deviceList: List<DeviceListInfo>) : FittingDeviceInfo? {
        for (bind in deviceList) {
            bind.fittings?.forEach {
                if (it.fittingType == "SCALE") {
                    // forEach is inline, so this returns from the whole function at the first
                    // scale and no later bindings are checked.
                    return it
                }
            }
        }
        return null
    }

    fun findBodyFatScale(bind: DeviceListInfo?) : FittingDeviceInfo? {
        bind ?: return null
        bind.fittings?.forEach {
            if (it.fittingType == "SCALE") {
                return it
            }
        }
        return null
    }

    fun findBodyFatScale(deviceList: List<DeviceListInfo>?): FittingDeviceInfo? {
        deviceList ?: return null
        for (bind in deviceList) {
            bind.fittings?.forEach {
                if (it.fittingType == "SCALE") {
                    return it
                }
            }
        }
        return null
    }

    fun hasBodyFatScale(bind: DeviceListInfo?): Boolean {
        bind ?: return false
        bind.fittings?.forEach {
            if (it.fittingType == "SCALE") {
                return true
            }
        }
        return false
    }

    fun hasBodyFatScale(deviceList: List<DeviceListInfo>?): Boolean {
        deviceList ?: return false
        for (bind in deviceList) {
            if (hasBodyFatScale(bind)) {
                return true
            }
        }
        return false
    }

    fun hasBodyFatScale2(deviceList: List<DeviceListInfo>?): Boolean {
        deviceList ?: return false
        for (bind in deviceList) {
            if (hasBodyFatScale(bind)) {
                return true
            }
        }
        return false
    }

    fun clearBodyFatScale(bind: DeviceListInfo?, deviceMac: String): Pair<Boolean, List<FittingDeviceInfo>> {
        bind ?: return Pair(false, emptyList())
        val list = bind.fittings ?: return Pair(false, emptyList())
        val newList = ArrayList<FittingDeviceInfo>()
        list.forEach {
            // Keeps every fitting except scales whose fittingKey equals deviceMac, so a non-scale
            // fitting with that key is kept.
            if (it.fittingType != "SCALE" || it.fittingKey != deviceMac) {
                newList.add(it)
            }
        }
        // True only if at least one fitting was dropped; for example, 3 fittings with one matching
        // scale give (true, a list of 2).
        return Pair(newList.size < list.size, newList)
    }

    fun getAllBodyFatDevice(): List<FittingDeviceInfo> = allBodyFatDevices

    fun getFittingDevices(): List<FittingDeviceInfo> = allBodyFatDevices

}

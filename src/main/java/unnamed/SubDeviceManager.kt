/*
 * Declares how bound sub-devices are tracked: a shared flow publishes sets of DeviceInfo,
 * syncSubDeviceList returns the current set, lookups take a deviceSn string, and binding or
 * unbinding yields a Boolean, Int and String triple. The companion maps between SubDeviceInfo and
 * DeviceInfo.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.SharedFlow

interface SubDeviceManager {

    val subDeviceListChanged: SharedFlow<Set<DeviceInfo>>

    fun initIfNeeded(context: Context)

    suspend fun syncSubDeviceList(): Set<DeviceInfo>

    fun getBoundSubDevice(deviceSn: String): DeviceInfo?

    suspend fun bindSubDevice(subDeviceInfo: SubDeviceInfo): Triple<Boolean, Int, String>

    suspend fun unbindSubDevice(subDeviceInfo: SubDeviceInfo): Triple<Boolean, Int, String>

    /**
     * 判断subDeviceInfo是否存在于当前已绑定的子设备列表
     * @return
     *          true: 存在， 说明之前就已经绑定了
     *          false: 不存在，没有绑定过
     */
    fun hasBoundSubDevice(
        subDeviceInfo: SubDeviceInfo
    ): Boolean

    /**
     * toSubDeviceInfo copies deviceExt with toMutableMap, so the result never shares that map with
     * its source.
     */
    companion object SubDeviceMapper {

        /**
         * Arguments are positional, so their order must match DeviceInfo's constructor parameters.
         */
        fun SubDeviceInfo.toDeviceInfo(): DeviceInfo =
            DeviceInfo(
                subDeviceName,
                subDeviceModel,
                subDeviceSN,
                subDeviceType,
                subDeviceMode,
                subDeviceExt
            )

        // A missing extension map becomes an empty one
        fun DeviceInfo.toSubDeviceInfo(): SubDeviceInfo =
            SubDeviceInfo(
                deviceModel,
                deviceName,
                deviceSN,
                deviceType,
                deviceMode,
                deviceExt?.toMutableMap() ?: LinkedHashMap()
            )
    }
}

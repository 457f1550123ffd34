/*
 * Keeps bound sub-devices in memory as a process-wide singleton implementing the sub-device
 * manager contract. Bind and unbind convert the incoming info to DeviceInfo, update the shared
 * set, then emit a copy on subDeviceListChanged, while lookups read the same set. No network call
 * is made, and every bind or unbind reports success with code 0.
 */
package com.sysato.android.fsf.gateway.repo

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.DeviceInfo
import unnamed.SubDeviceInfo
import unnamed.SubDeviceManager as SubDeviceRepo
import unnamed.SubDeviceManager.SubDeviceMapper.toDeviceInfo

class AppDeviceRepo private constructor() : SubDeviceRepo {

    override suspend fun bindSubDevice(subDeviceInfo: SubDeviceInfo): Triple<Boolean, Int, String> {
        subDevices += subDeviceInfo.toDeviceInfo()
        // toSet() emits a snapshot, so collectors never see later edits to the set.
        subDeviceListFlow.emit(subDevices.toSet())
        return Triple(true, 0, "")
    }

    override suspend fun unbindSubDevice(subDeviceInfo: SubDeviceInfo): Triple<Boolean, Int, String> {
        subDevices -= subDeviceInfo.toDeviceInfo()
        subDeviceListFlow.emit(subDevices.toSet())
        return Triple(true, 0, "")
    }

    override suspend fun syncSubDeviceList(): Set<DeviceInfo> {
        // Returns the live set itself rather than a copy.
        return subDevices
    }

    override fun getBoundSubDevice(deviceSn: String): DeviceInfo? {
        return subDevices.firstOrNull { sub -> sub.deviceSN == deviceSn }
    }

    override fun hasBoundSubDevice(subDeviceInfo: SubDeviceInfo): Boolean {
        return subDevices.contains(subDeviceInfo.toDeviceInfo())
    }

    private val subDevices: CopyOnWriteArraySet<DeviceInfo> = CopyOnWriteArraySet()
    /**
     * Replay 1 hands the newest list to late collectors, and the extra buffer slot lets emit
     * return before slow collectors catch up.
     */
    private val subDeviceListFlow = MutableSharedFlow<Set<DeviceInfo>>(1, 1)

    override val subDeviceListChanged: MutableSharedFlow<Set<DeviceInfo>>
        get() = subDeviceListFlow

    @Volatile
    @Suppress("PropertyName")
    private var initialized = false

    @Synchronized
    override fun initIfNeeded(context: Context) {
        if (initialized) {
            return
        }
        initialized = true
    }

    companion object {
        private val lazyInstance = lazy {
            AppDeviceRepo()
        }

        val instance: AppDeviceRepo
            get() = lazyInstance.value
    }
}

package unnamed

import com.sysato.taurus_common.thing.module.bluetooth.entity.ConnectBtRequestDTO
import com.sysato.taurus_common.thing.module.bluetooth.entity.ConnectedDevicesRequestDTO
import com.sysato.taurus_common.thing.module.bluetooth.entity.ScanBtRequestDTO
import com.sysato.taurus_common.thing.module.bluetooth.entity.ScanBtResultDTO

/**
 * Bluetooth services of the device's "bt" module, called through DeviceThingsClient.createApiService.
 * The results of scanBt2 arrive later through the "scanBt" async result callback.
 */
interface BluetoothApiService {
    @ThingsModule("bt")
    @ThingsMethod("connectedDevices")
    fun connectedDevices(@ThingsBody request: ConnectedDevicesRequestDTO, callback: ThingsCallback<ScanBtResultDTO>)

    @ThingsModule("bt")
    @ThingsMethod("scanBt")
    fun scanBt2(@ThingsBody request: ScanBtRequestDTO, callback: ThingsCallback<Unit>)

    @ThingsModule("bt")
    @ThingsMethod("rebootBt")
    fun rebootBt2(callback: ThingsCallback<String?>)

    @ThingsModule("bt")
    @ThingsMethod("connectBt")
    fun connectBt(@ThingsBody request: ConnectBtRequestDTO, callback: ThingsCallback<Unit>)

    @ThingsModule("bt")
    @ThingsMethod("disconnectBt")
    fun disconnectBt(@ThingsBody request: ConnectBtRequestDTO, callback: ThingsCallback<Unit>)
}

/*
 * Contract for a BLE device handler: it reports its device categories and a communication mode,
 * takes settings from a Bundle, connects, turns read data (R) and write responses (W) for a UUID
 * pair into strings, and frees its resources on release.
 */
package unnamed

import android.os.Bundle
import no.nordicsemi.android.ble.exception.BluetoothDisabledException
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException

interface BleDeviceHandler<R, W> {


    /**
     * 设备类型
     */
    fun getDeviceCategory(): Set<String>

    /**
     * 通讯模式
     */
    fun getCommMode(): Int

    /**
     * 配置config参数
     */
    fun config(args: Bundle)

    /**
     * 初始化连接。
     * 成功返回true，失败false,异常返回抛异常出来
     */
    @Throws(
        BluetoothDisabledException::class,
        DeviceDisconnectedException::class,
        InvalidRequestException::class,
        RequestFailedException::class
    )
    /**
     * Suspends until the attempt ends; a false result and a thrown exception are separate failure
     * paths, so callers must handle both.
     */
    suspend fun connect(): Boolean

    /**
     * 解析写操作的反馈。
     */
    fun parseWriteResponse(writeData: W, uuid: BleUuidPair): String

    /**
     * 解析回馈数据。
     */
    fun parseReadData(readData: R, uuid: BleUuidPair): String

    /**
     * 释放资源
     */
    fun release()
}

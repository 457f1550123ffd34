/*
 * Keeps one app-wide registry of BLE peripherals in three groups. Advertising devices are tracked
 * by address and fed from a running scan, mock devices are fed by a timer, and GATT devices are
 * connected through per-device handlers. Connect calls first bind the device in the sub-device
 * repository, then record it and push connection states, advertising data, battery levels and
 * notification strings to the registered listeners. The repository's sub-device list, collected
 * from construction onward, replaces the advertising address set, while failed advertising binds
 * are queued and retried after later scan batches. All background work runs on one supervisor
 * scope, and per-device jobs are kept in maps so that disconnecting a device cancels its
 * collectors.
 */
package com.sysato.android.fsf.gateway.bt

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.bluetooth.le.exception.NotSupportedServiceException
import com.sysato.android.fsf.bluetooth.le.scanner.ScannedDeviceStore
import com.sysato.android.fsf.bluetooth.le.scanner.Scanner
import com.sysato.android.fsf.gateway.ktx.ticker
import com.sysato.android.fsf.gateway.repo.AppDeviceRepo
import com.sysato.android.fsf.gateway.repo.SlimDeviceRepo
import com.sysato.android.fsf.gateway.repo.SlimDeviceRepo.Companion.appendToExt
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.exception.BluetoothDisabledException
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException
import unnamed.BluetoothDeviceCache as BleDeviceHandler
import unnamed.OperationError as BleError
import unnamed.BleUuidPair
import unnamed.BluetoothHelper
import unnamed.BluetoothTaskState
import unnamed.CallState
import unnamed.ScanSupport
import unnamed.SubDeviceManager as IDeviceRepo
import unnamed.SubDeviceManager.SubDeviceMapper.toSubDeviceInfo
import unnamed.LogUtil
import unnamed.MockBluetoothDeviceManager as MockDeviceRegistry
import unnamed.PeripheralState
import unnamed.StartParams
import unnamed.SubDeviceInfo
import unnamed.Utils
import unnamed.WriteType
import unnamed.logE
import unnamed.toMessage

/**
 * Built only through getInstance, which passes the application context; construction starts
 * collecting the repository's sub-device list at once.
 */
class BleDeviceManager private constructor(internal val context: Context) {

    /**
     * Its size is compared with each scan batch to find tracked devices not heard in that batch.
     * The server list replaces it wholesale, and connectAdvDevice and disconnectAdvDevice edit
     * single entries.
     */
    internal val advAddresses = CopyOnWriteArraySet<String>()        // 广播设备列表
    /**
     * Holds advertising devices reported Connected and not yet Disconnected; only
     * dispatchAdvDeviceConnectionState changes it.
     */
    private val connectedAdvAddresses = CopyOnWriteArraySet<String>()   // 已连接的广播设备列表
    /**
     * Collector jobs per GATT device (state, battery, notifications). Every compound update goes
     * through synchronized(gattDeviceJobs) because the lists inside are plain ArrayLists.
     */
    private val gattDeviceJobs = ConcurrentHashMap<DiscoveredBluetoothDevice, MutableList<Job>>()
    /**
     * Holds only devices that went through connectGattDevice; getConnectedGattDevices and
     * disconnectGattDevice read this map, not the handler's own map.
     */
    internal val gattDevices = ConcurrentHashMap<DiscoveredBluetoothDevice, GattDevice>()  // GATT协议设备
    private val advDeviceScanner by lazy { Scanner(context) }
    /**
     * SupervisorJob keeps one failed collector from cancelling the others; the scope is never
     * cancelled here, so its jobs live as long as the singleton.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    /**
     * Guarded by synchronized(callbacks) on every read and write; dispatch holds the lock while
     * listeners run.
     */
    internal val callbacks = ArrayList<ScanSupport.BleEventListener>()
    private var advScanJob: Job? = null
    private var mockScanJob: Job? = null
    /**
     * One record per tracked advertising address; DeviceRecord equality ignores case, so "aa:bb"
     * and "AA:BB" count as one entry.
     */
    internal val advDeviceRecords = CopyOnWriteArraySet<DeviceRecord>()
    /**
     * Addresses of mock devices currently Connected; while it is non-empty the mock ticker keeps
     * running.
     */
    private val mockAddresses = CopyOnWriteArraySet<String>()
    /**
     * Chosen once at construction: a device whose Build.BRAND matches case-insensitively uses
     * SlimDeviceRepo, any other uses AppDeviceRepo.
     */
    private val deviceRepo: IDeviceRepo = if (Build.BRAND.equals("SYSATO", ignoreCase = true)) {
        SlimDeviceRepo.getInstance()
    } else {
        AppDeviceRepo.instance
    }
    /**
     * Held only while one sync runs; tryLock makes overlapping refreshes return instead of
     * waiting.
     */
    private val refreshMutex = Mutex()
    /**
     * Advertising addresses whose bind failed in connectAdvDevice; an address leaves the set once
     * bindDeviceToServer returns DataError for it.
     */
    private val pendingRebindAddresses = CopyOnWriteArraySet<String>()   // 重试连接
    /**
     * Stays locked through a retry pass and its random delay, which throttles the retries that
     * scan batches trigger.
     */
    private val rebindMutex = Mutex()
    /**
     * One shared flow per advertising or mock device, created lazily by
     * observeAdvDeviceNotification.
     */
    private val advNotificationFlows = ConcurrentHashMap<DiscoveredBluetoothDevice, MutableSharedFlow<String>>()
    /**
     * Coroutine jobs of the collectors of those flows, cancelled together by
     * removeAdvDeviceNotification.
     */
    private val advNotificationJobs  = ConcurrentHashMap<DiscoveredBluetoothDevice, MutableList<Job>>()

    init {
        // The repository is initialised before its list flow is collected below.
        deviceRepo.initIfNeeded(context)

        deviceRepo.subDeviceListChanged
            .onEach {
                // Only entries with deviceMode 0 (advertising mode in bindDeviceToServer) feed the
                // advertising set; GATT entries are ignored here.
                autoConnectAdvDevicesFromServer(it.filter { it.deviceMode == 0 }.map { it.deviceSN }.toSet())
            }.launchIn(scope)
    }

    /**
     * getOrPut followed by add is not atomic on its own, so the lock is needed even though the map
     * is concurrent.
     */
    private fun addGattDeviceJob(device: DiscoveredBluetoothDevice, job: Job) {
        synchronized(gattDeviceJobs) {
            gattDeviceJobs.getOrPut(device) { ArrayList() }.add(job)
        }
    }

    /**
     * 从服务端自动连接广播设备
     *
     * @param newAddresses 服务端广播设备地址列表
     */
    private fun autoConnectAdvDevicesFromServer(newAddresses: Set<String>) {
        LogUtil.d("BleDeviceManager", "autoConnectAdvDevicesFromServer() called with: addresses = $newAddresses")
        // Fast path: a non-empty list that is already fully tracked changes nothing and only
        // restarts the scan if it has stopped. With tracked {A,B,C} and server {A,B}, the method
        // returns here and C stays tracked. An empty list skips this check and clears everything
        // below.
        if (newAddresses.isNotEmpty()) {
            if (advAddresses.containsAll(newAddresses)) {   // 当前广播设备列表已包含服务端的全部设备
                LogUtil.i("BleDeviceManager", "autoConnectAdvDevicesFromServer - advDevices containsAll remote-device-list")
                startScanAdvDeviceIfNeeded(false)
                return
            }
        }

        // Example: tracked {A,B} and server {B,C} give removed {A}. After the swap the set is
        // {B,C}, and the records are rebuilt as fresh DeviceRecords with new timestamps.
        val removedDevices = advAddresses.toSet() - newAddresses
        advAddresses.clear()
        advAddresses.addAll(newAddresses)
        advDeviceRecords.clear()
        for (address in newAddresses) {
            advDeviceRecords.add(DeviceRecord(address))
        }

        // Removed devices get Disconnecting before the rescan and Disconnected after it, so
        // connectedAdvAddresses no longer holds them.
        removedDevices.forEach {
            dispatchAdvDeviceConnectionState(it, PeripheralState.Disconnecting)
        }

        // The restart is forced so the scan runs with the new address set; with an empty set,
        // startScanAdvDevice stops the scan and the ticker instead.
        startScanAdvDeviceIfNeeded(true)

        removedDevices.forEach {
            dispatchAdvDeviceConnectionState(it, PeripheralState.Disconnected(PeripheralState.DisconnectReason.UserInitiated()))
        }
    }

    /**
     * 将扫描到的设备绑定到服务端
     *
     * @param deviceName 设备名称
     * @param address 设备地址
     * @param mode 设备模式 (0: 广播设备, 1: GATT设备)
     */
    private suspend fun bindDeviceToServer(deviceName: String?, address: String, mode: Int): BleError {
        // An existing binding returns DataError without calling the repository; every caller
        // treats DataError as the success result.
        if (hasBoundToServer(address)) {
            return BleError.DataError()
        }

        // The device must have been seen by a scan, since its category and fallback name come from
        // the scanned entry.
        val scannedDevice = ScannedDeviceStore.instance[address]
            ?: return BleError.DeviceNotFound(address)
        // Mode 0 creates or reuses the advertising handler and any other value the GATT handler;
        // only the handler's category list is used here.
        val bleDevice = when (mode) {
            0 -> BleDeviceHandler.getOrCreateAdvDevice(context, scannedDevice)
            else -> BleDeviceHandler.getOrCreateGattDevice(context, scannedDevice)
        }
        // Categories are joined with commas; the name falls back from the argument to the scanned
        // name to an empty string.
        val subDevice = SubDeviceInfo(bleDevice.getDeviceCategory().joinToString(","),
                deviceName ?: scannedDevice.name ?: "", address, 0, mode).appendToExt()
        // The repository reply is unpacked as (result, code, desc). True maps to DataError, and
        // false maps to BindFailed carrying the code, "name - address" and desc.
        val (result, code, desc) = deviceRepo.bindSubDevice(subDevice)
        if (result) {
            return BleError.DataError()
        }
        return BleError.BindFailed(code, "$deviceName - $address", desc)
    }

    /**
     * A mock device connects with no radio work: it must pass isMockDevice and exist in the
     * registry, and then it is reported Connecting and Connected.
     */
    private fun connectMockDevice(address: String): BleError {
        LogUtil.d("BleDeviceManager", "connectMockDevice() called with: address = $address")
        if (!MockDeviceRegistry.isMockDevice(address)) {
            LogUtil.w("BleDeviceManager", "connectMockDevice - $address is not mock device")
            return BleError.InvalidRequest(address)
        }

        val mockDevice = MockDeviceRegistry.getInstance(context)[address]
        if (mockDevice == null) {
            LogUtil.w("BleDeviceManager", "connectMockDevice - $address is not found, please scan first")
            return BleError.DeviceNotFound(address)
        }

        dispatchMockDeviceConnectionState(address, PeripheralState.Connecting)

        // Dispatching Connected adds the address to mockAddresses, which must happen before the
        // next call; otherwise the ticker would see an empty set and stop.
        dispatchMockDeviceConnectionState(address, PeripheralState.Connected)

        startMockDeviceScanIfNeeded()

        // Returns DataError, the success result, whether or not a ticker was already running.
        return BleError.DataError()
    }

    private fun disconnectMockDevice(address: String) {
        LogUtil.d("BleDeviceManager", "disconnectMockDevice() called with: address = $address")
        // Only addresses currently Connected as mock devices are handled; any other address
        // returns silently with no state callbacks.
        if (!mockAddresses.contains(address)) {
            LogUtil.i("BleDeviceManager", "disconnectMockDevice - device($address) is not mock device, ignore execute")
            return
        }

        dispatchMockDeviceConnectionState(address, PeripheralState.Disconnecting)

        // Removing the address before startMockDeviceScanIfNeeded lets the ticker stop once the
        // last mock device is gone.
        mockAddresses.remove(address)
        MockDeviceRegistry.getInstance(context)[address]?.let {
            BleDeviceHandler.removeMockDevice(it)
            removeAdvDeviceNotification(it)
        }
        startMockDeviceScanIfNeeded()

        dispatchMockDeviceConnectionState(address, PeripheralState.Disconnected(PeripheralState.DisconnectReason.UserInitiated()))
    }

    /**
     * 分发广播设备连接状态
     * @param address 设备地址
     * @param state 设备连接状态
     */
    internal fun dispatchAdvDeviceConnectionState(address: String, state: PeripheralState) {
        // The connected set follows the state even when the device is missing from
        // ScannedDeviceStore; only the listener callbacks need the scanned device. Connecting and
        // Disconnecting leave the set untouched.
        LogUtil.d("BleDeviceManager", "dispatchAdvDeviceConnectionState() called with: address = $address, state = $state")
        val device = ScannedDeviceStore.instance[address]

        when (state) {
            is PeripheralState.Disconnected -> {
                connectedAdvAddresses.remove(address)
            }

            PeripheralState.Connected -> {
                connectedAdvAddresses.add(address)
            }

            else -> {}
        }

        if (device != null) {
            // Listeners run under the callbacks lock, on whatever thread called this method.
            synchronized(callbacks) {
                for (callback in callbacks) {
                    callback.onBleConnectionStateReceived(device, state)
                }
            }
        } else {
            LogUtil.w("BleDeviceManager", "dispatchAdvDeviceConnectionState - device not found, you must scan first, address: $address, state: $state")
        }
    }

    /**
     * Inlined so the lambda runs in the caller's context while callbacks stays locked for the
     * whole loop.
     */
    private inline fun dispatchCallback(callback: (ScanSupport.BleEventListener) -> Unit) {
        synchronized(callbacks) {
            for (cb in callbacks) {
                callback(cb)
            }
        }
    }

    /**
     * 分发模拟设备连接状态
     * @param address 设备地址
     * @param state 设备连接状态
     */
    private fun dispatchMockDeviceConnectionState(
        address: String,
        state: PeripheralState,
    ) {
        // Follows the same rules as the advertising version, but against mockAddresses and the
        // mock registry.
        LogUtil.d("BleDeviceManager", "dispatchMockDeviceConnectionState() called with: address = $address, state = $state")
        val device = MockDeviceRegistry.getInstance(context)[address]
        when (state) {
            is PeripheralState.Disconnected -> {
                mockAddresses.remove(address)
            }

            PeripheralState.Connected -> {
                mockAddresses.add(address)
            }

            else -> {}
        }

        if (device != null) {
            synchronized(callbacks) {
                for (callback in callbacks) {
                    callback.onBleConnectionStateReceived(device, state)
                }
            }
        } else {
            LogUtil.w("BleDeviceManager", "dispatchMockDeviceConnectionState - device not found, you must scan first, address: $address, state: $state")
        }
    }

    /**
     * ADV device notification data, collected by subscribers through observeAdvDeviceNotification()
     */
    internal fun emitAdvDeviceNotificationData(device: DiscoveredBluetoothDevice, data: String) {
        // Nothing happens unless observeAdvDeviceNotification has created a flow for this device.
        // tryEmit never suspends: with no subscriber the value is dropped, and when a slow
        // subscriber already fills the one-slot extra buffer the new value is dropped too.
        advNotificationFlows[device]?.tryEmit(data)
    }

    private fun hasBoundToServer(address: String): Boolean {
        // A device counts as bound when the repository returns a record for this address.
        return deviceRepo.getBoundSubDevice(address) != null
    }

    private fun observeBatteryLevel(device: DiscoveredBluetoothDevice, gatt: GattDevice) {
        LogUtil.d("BleDeviceManager", "observeBatteryLevel() called with: device = $device, gatt = $gatt")
        // The collector job is registered per device, so removeGattDeviceJob stops these callbacks
        // when the device is disconnected or reconnected.
        gatt.batteryLevel.onEach {
            dispatchCallback { callback ->
                callback.onBleBatteryLevelReceived(device, it)
            }
        }.launchIn(scope).let {
            addGattDeviceJob(device, it)
        }
    }

    private fun observeConnectionState(device: DiscoveredBluetoothDevice, gatt: GattDevice) {
        LogUtil.d("BleDeviceManager", "observeConnectionState() called with: device = $device, gatt = $gatt")
        // Every state the GATT handler emits is forwarded unchanged to all listeners.
        gatt.connectionState.onEach {
            dispatchCallback { callback ->
                callback.onBleConnectionStateReceived(device, it)
            }
        }.launchIn(scope).let {
            addGattDeviceJob(device, it)
        }
    }

    /**
     * Called by connectGattDevice just before gatt.connect(), so both collectors are already
     * running when the connection attempt starts.
     */
    private fun observeDeviceDataWhenConnecting(device: DiscoveredBluetoothDevice, gatt: GattDevice) {
        // 监听连接状态
        observeConnectionState(device, gatt)
        // 监听电池电量
        observeBatteryLevel(device, gatt)
    }

    /**
     * Shared by the version readers. It looks up the handler's own map, requires a live
     * connection, wraps the returned string in DataError and maps any exception with
     * requestConnection false, so RequestFailedException becomes ServiceFailure.
     */
    private inline fun readWriteData(methodName: String, device: DiscoveredBluetoothDevice, action: (GattDevice) -> String): BleError {
        val gatt = BleDeviceHandler.getCreatedGattDevices()[device]
        if (gatt == null || !gatt.isConnected) {
            logE("BleDeviceManager", "$methodName - device not was connected yet, please [connectGattDevice] first, device: ${deviceInfo(device)}")
            return BleError.DeviceDisconnected(deviceInfo(device))
        }

        return try {
            val data = action(gatt)
            BleError.DataError(data).also {
                LogUtil.i("BleDeviceManager", "readWriteData - $methodName successfully (deviceInfo=${deviceInfo(device)}), data: ${it.data}")
            }
        } catch (e: Exception) {
            exception2BleError(e, device, false)
        }
    }

    private suspend fun refreshSubListInternal() {
        // A second caller during a sync returns at once instead of queueing, so a refresh
        // requested mid-sync does not run.
        if (!refreshMutex.tryLock()) {
            LogUtil.w("BleDeviceManager", "refreshSubList - acquire lock fail, because of refreshing")
            return
        }
        try {
            deviceRepo.syncSubDeviceList()
        } finally {
            refreshMutex.unlock()
        }
    }

    /**
     * The stored jobs are the collectors' own coroutine jobs, so cancelling them ends those whole
     * coroutines, not only the flow.
     */
    private fun removeAdvDeviceNotification(device: DiscoveredBluetoothDevice) {
        // 移除通知流
        advNotificationFlows.remove(device)
        // 停止对应 job
        advNotificationJobs.remove(device)?.forEach { it.cancel() }
    }

    /**
     * Cancels every collector registered for the device, including the notification collectors
     * added through enableNotification's onStart.
     */
    private fun removeGattDeviceJob(device: DiscoveredBluetoothDevice) {
        LogUtil.d("BleDeviceManager", "removeGattDeviceJob() called with: device = $device")
        synchronized(gattDeviceJobs) {
            gattDeviceJobs.remove(device)?.forEach { it.cancel() }
        }
    }

    /**
     * Keeps at most one mock ticker: an empty set stops it, an active job is kept, and otherwise a
     * new one is launched.
     */
    private fun startMockDeviceScanIfNeeded() {
        LogUtil.d("BleDeviceManager", "startMockDeviceScanIfNeeded() called")
        if (mockAddresses.isEmpty()) {
            LogUtil.i("BleDeviceManager", "startMockDeviceScanIfNeeded - mock device list is empty, stop mock device scan")
            stopMockDeviceScan()
            return
        }

        if (mockScanJob?.isActive == true) {
            return
        }

        mockScanJob = ticker(100, 500).onEach {
            // Each tick builds data for every connected mock device found in the registry, feeds
            // the device's notification flow and sends the whole set in one onBleAdvDataReceived
            // call. An address missing from the registry is skipped, and the set sent can be
            // empty.
            val results = mockAddresses.mapNotNull { address ->
                MockDeviceRegistry.getInstance(context)[address]
                    ?.let {
                        val data = BleDeviceHandler.getOrCreateMockDevice(context, it).mockData("")

                        emitAdvDeviceNotificationData(it, data)

                        Pair(it, data)
                    }
            }.toSet()
            dispatchCallback {
                it.onBleAdvDataReceived(results)
            }
        }.launchIn(scope)

        LogUtil.i("BleDeviceManager", "startMockDeviceScanIfNeeded - start mock device scan, mock device list: $mockAddresses")
    }

    private fun startOutOfRangeAdvDeviceTicker() {
        // Stopping first keeps a single logging job in outOfRangeTickerJob.
        stopOutOfRangeAdvDeviceTicker()

        outOfRangeTickerJob = scope.launch {
            // Errors from the ticker are swallowed; each value only logs the current records with
            // their update times.
            ticker(1000, 10000)
                .catch {  }
                .collectLatest {
                    LogUtil.d("BleDeviceManager", "startOutOfRangeAdvDeviceTicker - devices: $advDeviceRecords")
                }
        }
    }

    /**
     * stopOutOfRangeAdvDeviceTicker cancels this job but leaves the field set.
     */
    private var outOfRangeTickerJob: Job? = null

    @SuppressLint("MissingPermission")
    private fun startScanAdvDevice() {
        LogUtil.d("BleDeviceManager", "startScanAdvDevice() called")
        // An empty address set stops the scan and the ticker instead of starting them.
        if (advAddresses.isEmpty()) {
            stopScanAdvDevice()
            stopOutOfRangeAdvDeviceTicker()

            LogUtil.i(
                "BleDeviceManager",
                "startScanAdvDevice - beacon device list is empty, stop beacon device scan"
            )
            return
        }

        // The previous collector is cancelled first; otherwise two collectors would each forward
        // every batch to listeners.
        advScanJob?.cancel()
        advScanJob = advDeviceScanner.observeScanResults()
            .onEach {
                when (it) {
                    is CallState.Success -> {
                        // Gathers the addresses heard in this batch so the count check below can
                        // compare them with the tracked set.
                        val devices = LinkedHashSet<String>()
                        // Address matching here is exact, while the record lookup below ignores
                        // case; a matched record gets its updateTime set to the current elapsed
                        // realtime.
                        val results = it.data.asSequence()
                            .filter { device ->
                                device.address in advAddresses
                            }.map { device ->
                                devices.add(device.address)
                                advDeviceRecords.find { record -> record.address.equals(device.address, true) }
                                    ?.updateTime = SystemClock.elapsedRealtime()
                                device
                            }.map { device ->
                                val data = BleDeviceHandler.getOrCreateAdvDevice(context, device).parseReadData(device.scanResult)
                                emitAdvDeviceNotificationData(device, data)
                                Pair(device, data)
                            }.toSet()
                        // After listeners get the batch, every Success batch also calls
                        // tryRebindAdvDeviceToServer, which returns at once when nothing is
                        // pending or a retry pass holds the lock.
                        dispatchCallback { callback ->
                            callback.onBleAdvDataReceived(results)
                        }

                        // 连接上服务端
                        tryRebindAdvDeviceToServer()

                        // 有超出范围的设备
                        if (devices.size != advAddresses.size) {
                            // Example: tracked {A,B,C} and a batch holding A and C give sizes 2
                            // and 3, so B is logged as out of range.
                            LogUtil.i("BleDeviceManager", "startScanAdvDevice - Has out-of-range devices, devices: ${advAddresses - devices}")
                        }
                    }
                    is CallState.Failure -> {
                        LogUtil.w("BleDeviceManager", "startScanAdvDevice#result - scan failed: ${it.error}")
                    }
                    else -> {}
                }
            }.launchIn(scope)

        // The collector above is attached before the scan starts with a copy of the current
        // addresses.
        advDeviceScanner.scanWithAddresses(advAddresses.toHashSet())

        startOutOfRangeAdvDeviceTicker()

        LogUtil.i(
            "BleDeviceManager",
            "startScanAdvDevice - start beacon device scan, deviceList: $advAddresses"
        )
    }

    /**
     * 扫描广播设备
     * @param hasNewDevice 是否有新设备连接
     */
    private fun startScanAdvDeviceIfNeeded(hasNewDevice: Boolean) {
        LogUtil.d("BleDeviceManager", "startScanAdvDeviceIfNeeded - hasNewDevice: $hasNewDevice, isScanning: ${advDeviceScanner.isScanning}, devices: $advAddresses")
        // A running scan is left alone unless hasNewDevice forces a restart, which passes the
        // scanner the updated address set.
        if (!advDeviceScanner.isScanning || hasNewDevice)  {
            startScanAdvDevice()
        }
    }

    private fun stopMockDeviceScan() {
        LogUtil.d("BleDeviceManager", "stopMockDeviceScan() called")
        mockScanJob?.cancel()
        mockScanJob = null
    }

    private fun stopOutOfRangeAdvDeviceTicker() {
        outOfRangeTickerJob?.cancel()
    }

    /**
     * Stops both the scanner and the result collector; callers stop the ticker separately.
     */
    private fun stopScanAdvDevice() {
        LogUtil.i("BleDeviceManager", "stopScanAdvDevice - stop beacon device scan")
        advDeviceScanner.stopScan()
        advScanJob?.cancel()
    }

    /**
     * 尝试将广播设备绑定到服务端
     */
    private fun tryRebindAdvDeviceToServer() {
        // These checks on the calling thread avoid launching a coroutine when nothing is pending
        // or a pass is already running. The tryLock inside settles races between two callers that
        // both got past them.
        if (pendingRebindAddresses.isEmpty()) {
            return
        }

        if (rebindMutex.isLocked) {
            return
        }

        LogUtil.i("BleDeviceManager", "tryRebindAdvDeviceToServer - devices: $pendingRebindAddresses")
        scope.launch {
            if (!rebindMutex.tryLock()) {
                return@launch
            }

            try {
                if (pendingRebindAddresses.isNotEmpty()) {
                    // Iterates over a snapshot. Addresses missing from ScannedDeviceStore are
                    // skipped and stay pending, and so does any address whose bind returns
                    // something other than DataError.
                    for (address in pendingRebindAddresses.toSet()) {
                        val device = ScannedDeviceStore.instance[address] ?: continue
                        val err = bindDeviceToServer(device.name, address, 0)
                        if (err is BleError.DataError) {
                            pendingRebindAddresses.remove(address)
                        }
                    }
                }

                if (pendingRebindAddresses.isNotEmpty()) {
                    // 隔 30s ~ 3min, 随机时间重试
                    val delayTime = (30_000L..180_000L).random(Random.Default)
                    LogUtil.i("BleDeviceManager", "tryRebindAdvDeviceToServer - delay time: $delayTime")
                    delay(delayTime)
                }
            } catch (err: Throwable) {
                // Cancellation during the wait also lands here, and finally still releases the
                // lock.
                LogUtil.w("BleDeviceManager", "tryRebindAdvDeviceToServer - occur exception: ${err.message}", err)
            } finally {
                rebindMutex.unlock()
            }
        }

    }

    private suspend fun unbindDeviceFromServer(address: String) {
        // Nothing is sent when the repository has no binding for the address.
        deviceRepo.getBoundSubDevice(address)?.let {
            deviceRepo.unbindSubDevice(it.toSubDeviceInfo())
        }
    }

    fun configBleDevice(device: DiscoveredBluetoothDevice, config: Bundle) {
        // Creates both handlers if they are absent and hands them the same Bundle.
        BleDeviceHandler.getOrCreateAdvDevice(context, device).config(config)
        BleDeviceHandler.getOrCreateGattDevice(context, device).config(config)
    }

    suspend fun connectAdvDevice(address: String): BleError {
        LogUtil.d("BleDeviceManager", "connectAdvDevice() called with: address = $address")
        // Mock addresses never touch the repository or the scanner.
        if (MockDeviceRegistry.isMockDevice(address)) {
            return connectMockDevice(address)
        }

        // When the address is already tracked and bound, this branch only makes sure the scan runs
        // and reports Connected; the return inside also leaves connectAdvDevice itself.
        if (advAddresses.contains(address) && hasBoundToServer(address)) {
            startScanAdvDeviceIfNeeded(false)
            BleError.DataError().also {
                // 状态通知
                dispatchAdvDeviceConnectionState(address, PeripheralState.Connected)
                return it
            }
        }

        dispatchAdvDeviceConnectionState(address, PeripheralState.Connecting)

        // The scanned name may be null here; bindDeviceToServer then falls back to the store's
        // name or an empty string.
        with(ScannedDeviceStore.instance[address]?.name) {
            val err = bindDeviceToServer(this, address, 0)

            // 绑定失败
            if (err !is BleError.DataError) {
                logE("BleDeviceManager", "connectAdvDevice - bind device to server failed, device: $deviceInfo, error: $err ")
                // A failed bind does not stop the connect. The address is queued for retry after
                // later scan batches, and the device is still tracked and reported Connected.
                pendingRebindAddresses.add(address)
            } else {
                pendingRebindAddresses.remove(address) // 如在重试列表中, 复位
            }
        }

        advAddresses.add(address)
        // advDeviceRecords ignores duplicates by case-insensitive address, so re-adding a tracked
        // address keeps the older record and its timestamps.
        advDeviceRecords.add(DeviceRecord(address))
        startScanAdvDeviceIfNeeded(true)
        return BleError.DataError().also {
            // 状态通知
            dispatchAdvDeviceConnectionState(address, PeripheralState.Connected)
        }
    }

    /**
     * 连接GATT设备并绑定到服务端
     *
     * @param device 设备
     */
    suspend fun connectGattDevice(device: DiscoveredBluetoothDevice): BleError {
        LogUtil.d("BleDeviceManager", "connectGattDevice() called with: device = $device")
        val deviceInfo = deviceInfo(device)
        val gatt = BleDeviceHandler.getOrCreateGattDevice(context, device)
        // A handler that is already connected returns DataError without rebinding or
        // re-registering collectors.
        if (gatt.isConnected) {
            LogUtil.i("BleDeviceManager", "connectGattDevice - device[$deviceInfo] already connected")
            return BleError.DataError()
        }

        LogUtil.w("BleDeviceManager", "connectGattDevice - device[$deviceInfo] disconnected, but exists in GattDeviceList")
        // Read before binding, so the catch block only unbinds a binding made by this call.
        val hasBound2Server = hasBoundToServer(device.device.address)

        return try {
            if (!hasBound2Server) {
                val err = bindDeviceToServer(device.name, device.device.address, 1)
                if (err !is BleError.DataError) {
                    logE("BleDeviceManager", "connectGattDevice - connect failed, because of bound to server fail, device: $deviceInfo, error: $err")
                    return err
                }
            }

            // Cancels collectors left from an earlier attempt so listeners do not receive each
            // event twice.
            removeGattDeviceJob(device)
            // The device is recorded before connect, so on an exception disconnectGattDevice
            // below finds it and tears it down.
            gattDevices[device] = gatt
            observeDeviceDataWhenConnecting(device, gatt)
            gatt.connect()
            LogUtil.i("BleDeviceManager", "connectGattDevice - connect successfully, device: $deviceInfo")

            // Runs asynchronously; if a sync is already in progress, this one returns without
            // syncing.
            refreshSubList()
            BleError.DataError()
        } catch (e: Exception) {
            logE("BleDeviceManager", "connectGattDevice - connect failed, msg: ${e.message}")
            // The rollback removes the handler and collectors first, then undoes the binding only
            // if this call created it. The exception is mapped with requestConnection true, so
            // RequestFailedException becomes ServiceError.
            disconnectGattDevice(device)
            if (!hasBound2Server) {    // 未绑定过服务端
                unbindDeviceFromServer(device.device.address)
            }
            exception2BleError(e, device, true)
        }
    }

    fun disconnectAdvDevice(address: String) {
        LogUtil.d("BleDeviceManager", "disconnectAdvDevice() called with: address = $address")
        if (MockDeviceRegistry.isMockDevice(address)) {
            disconnectMockDevice(address)
            return
        }

        // Only tracked advertising addresses go on; this check is exact, unlike the record removal
        // below, which ignores case.
        if (!advAddresses.contains(address)) {
            LogUtil.i("BleDeviceManager", "disconnectAdvDevice - device($address) is not adv device, ignore execute")
            return
        }

        dispatchAdvDeviceConnectionState(address, PeripheralState.Disconnecting)

        advAddresses.remove(address)
        advDeviceRecords.removeIf { it.address.equals(address, true) }
        ScannedDeviceStore.instance[address]?.let {
            BleDeviceHandler.removeAdvDevice(it)
            removeAdvDeviceNotification(it)
        }
        // Removing the last address stops the scan and the ticker; otherwise the scan keeps
        // running and is only restarted if it had stopped.
        if (advAddresses.isEmpty()) {
            stopScanAdvDevice()
            stopOutOfRangeAdvDeviceTicker()

            LogUtil.i("BleDeviceManager", "disconnectAdvDevice - beacon device list is empty, stop beacon device scan")
        } else {
            startScanAdvDeviceIfNeeded(false)
        }

        dispatchAdvDeviceConnectionState(address, PeripheralState.Disconnected(PeripheralState.DisconnectReason.UserInitiated()))
    }

    /**
     * 断开连接
     */
    fun disconnectGattDevice(device: DiscoveredBluetoothDevice) {
        LogUtil.d("BleDeviceManager", "disconnectGattDevice() called with: device = $device")
        // Devices that did not go through connectGattDevice are ignored, even if the handler map
        // holds them.
        if (!gattDevices.containsKey(device)) {
            LogUtil.i("BleDeviceManager", "disconnectGattDevice - device(${device.address}) is not gatt device, ignore execute")
            return
        }

        // Removes the handler, the map entry and all collector jobs; the device's binding in the
        // repository is kept.
        BleDeviceHandler.removeGattDevice(device)
        gattDevices.remove(device)
        removeGattDeviceJob(device)
    }

    fun enableNotification(device: DiscoveredBluetoothDevice, serviceUuid: BleUuidPair): Flow<String> {
        LogUtil.d("BleDeviceManager", "enableNotification() called with: device = $device, serviceUuid = $serviceUuid")
        val gatt = BleDeviceHandler.getCreatedGattDevices()[device]
        if (gatt == null || !gatt.isConnected) {
            logE("BleDeviceManager", "enableNotification - device not was connected yet, please [connectGattDevice] first, device: ${deviceInfo(device)}")
            // A missing or disconnected handler yields a flow that throws
            // DeviceDisconnectedException when collected, so the caller sees the error only at
            // collection time.
            return flow { throw DeviceDisconnectedException() }
        }
        return gatt.enableNotification(serviceUuid.serviceUuid, serviceUuid.characteristicUuid)
            .onStart {
                // Each collector registers its own coroutine job with the device, so
                // disconnectGattDevice cancels the collecting coroutine.
                addGattDeviceJob(device, currentCoroutineContext().job)
            }
            .cancellable()
            .map {
                // Raw notification values are turned into strings by the handler's parser for this
                // service and characteristic pair.
                gatt.parseReadData(it, serviceUuid)
            }
    }

    /**
     * Follows the same steps as readWriteData but does not suspend: it requires a live handler,
     * wraps the key in DataError and maps failures with requestConnection false.
     */
    fun getAppKey(device: DiscoveredBluetoothDevice): BleError {
        LogUtil.d("BleDeviceManager", "getAppKey() called with: device = $device")
        val gatt = BleDeviceHandler.getCreatedGattDevices()[device]
        if (gatt == null || !gatt.isConnected) {
            logE("BleDeviceManager", "getAppKey - device not was connected yet, please [connectGattDevice] first, device: ${deviceInfo(device)}")
            return BleError.DeviceDisconnected(deviceInfo(device))
        }

        return try {
            val data = gatt.getAppKey()
            BleError.DataError(data).also {
                LogUtil.i("BleDeviceManager", "readWriteData - getAppKey successfully (deviceInfo=${deviceInfo(device)}), data: ${it.data}")
            }
        } catch (e: Exception) {
            exception2BleError(e, device, false)
        }
    }

    fun getConnectedAdvDevices(category: String): Set<DiscoveredBluetoothDevice> {
        // Returns the union of two parts: connected advertising devices still present in
        // ScannedDeviceStore and connected mock devices present in the registry. An empty category
        // keeps every device; otherwise the handler's category list must contain the exact string.
        return connectedAdvAddresses.mapNotNull {
            ScannedDeviceStore.instance[it]
        }.filter {
            if (category.isEmpty()) {
                return@filter true
            }
            val devices = BleDeviceHandler.getOrCreateAdvDevice(context, it)
            devices.getDeviceCategory().contains(category)
        }.toSet().also {
            LogUtil.i("BleDeviceManager", "getConnectedAdvDevices#AdvDevices - category: $category, devices: $it")
        } + mockAddresses.mapNotNull {
            MockDeviceRegistry.getInstance(context)[it]
        }.filter {
            if (category.isEmpty()) {
                return@filter true
            }
            val devices = BleDeviceHandler.getOrCreateMockDevice(context, it)
            devices.getDeviceCategory().contains(category)
        }.toSet().also {
            LogUtil.i("BleDeviceManager", "getConnectedAdvDevices#MockDevices - category: $category, devices: $it")
        }
    }

    /**
     * 获取已连接的设备
     *
     * @param category 设备类型
     * @return 已连接的设备
     */
    fun getConnectedDevices(category: String): Set<DiscoveredBluetoothDevice> {
        // The advertising and mock part comes first, then the GATT part; the same device appearing
        // in both parts is kept once in the resulting set.
        return getConnectedAdvDevices(category)
            .plus(getConnectedGattDevices(category))
            .also {
                LogUtil.i("BleDeviceManager", "getConnectedDevices - category: $category, devices: $it")
            }
    }

    /**
     * 获取已连接的GATT设备
     *
     * @param category 设备类型
     * @return 已连接的GATT设备
     */
    fun getConnectedGattDevices(category: String): Set<DiscoveredBluetoothDevice> {
        // Checks live connection state on each handler; mapValues leaves the keys unchanged, so
        // the result is the device keys. For example, category "x" keeps a connected device whose
        // categories include "x" and drops a disconnected one.
        return gattDevices.filter {
            it.value.isConnected && (category.isEmpty() || it.value.getDeviceCategory().contains(category))
        }.mapValues { it.key }.keys.also {
            LogUtil.i("BleDeviceManager", "getConnectedGattDevices - category: $category,  devices: $it")
        }
    }

    fun isConnected(device: DiscoveredBluetoothDevice, isGatt: Boolean): Boolean {
        // GATT state comes from the handler's own map; for other devices, the address is checked
        // against both the connected advertising set and the mock set.
        if (isGatt) {
            return BleDeviceHandler.getCreatedGattDevices()[device]?.isConnected ?: false
        }

        return connectedAdvAddresses.contains(device.address) || mockAddresses.contains(device.address)
    }

    fun observeAdvDeviceNotification(device: DiscoveredBluetoothDevice): Flow<String> {
        // The flow is created once per device and reused. extraBufferCapacity 1 lets tryEmit
        // succeed while subscribers are behind by one value.
        return advNotificationFlows.getOrPut(device) {
            MutableSharedFlow(extraBufferCapacity = 1)
        }.onStart {
            // 记录 job，方便 remove 时统一 cancel
            advNotificationJobs.getOrPut(device) { mutableListOf() }.add(currentCoroutineContext().job)
        }
    }

    /**
     * 设备OTA
     *
     * @param device 设备
     * @param otaInfo OTA信息
     * @return OTA任务状态
     */
    @Throws(IOException::class)
    fun ota(device: DiscoveredBluetoothDevice, otaInfo: StartParams): Flow<BluetoothTaskState> {
        LogUtil.d("BleDeviceManager", "ota() called with: device = $device, otaInfo = $otaInfo")
        val gatt = BleDeviceHandler.getCreatedGattDevices()[device]
        // Every rejection returns an empty flow, so a collector completes at once with no state
        // and no error; only the log tells the cause.
        if (gatt == null || !gatt.isConnected) {
            logE("BleDeviceManager", "ota - device not was connected yet, please [connectGattDevice] first, device: ${deviceInfo(device)}")
            return flow { }
        }

        if (!otaInfo.otaFile.exists()) {
            logE("BleDeviceManager", "ota - ota file not exists, file: ${otaInfo.otaFile}, device: ${deviceInfo(device)}")
            return flow {  }
        }

        // The file's MD5 hex is compared with the given value, ignoring case.
        if (!Utils.md5Hex(otaInfo.otaFile.inputStream()).equals(otaInfo.md5, ignoreCase = true)) {
            logE("BleDeviceManager", "ota - ota file md5 validate fail, file: ${otaInfo.otaFile}, device: ${deviceInfo(device)}")
            return flow {  }
        }

        return gatt.ota(otaInfo)
    }

    suspend fun readData(
        device: DiscoveredBluetoothDevice,
        serviceUuid: BleUuidPair,
    ): BleError {
        LogUtil.d("BleDeviceManager", "readData() called with: device = $device, serviceUuid = $serviceUuid")
        val gatt = BleDeviceHandler.getCreatedGattDevices()[device]
        if (gatt == null || !gatt.isConnected) {
            logE("BleDeviceManager", "readData - device not was connected yet, please [connectGattDevice] first, device: ${deviceInfo(device)}")
            return BleError.DeviceDisconnected(deviceInfo(device))
        }

        return try {
            // Both the read and the parse run inside the try, so a parser exception is mapped too;
            // it becomes ThrowableError unless it is one of the listed types.
            val data = gatt.readData(serviceUuid.serviceUuid, serviceUuid.characteristicUuid)
            val parsed = gatt.parseReadData(data, serviceUuid)
            BleError.DataError(parsed).also {
                LogUtil.i("BleDeviceManager", "readWriteData - readData successfully (deviceInfo=${deviceInfo(device)}), data: ${it.data}")
            }
        } catch (e: Exception) {
            exception2BleError(e, device, false)
        }
    }

    suspend fun readFirmwareVersion(device: DiscoveredBluetoothDevice): BleError {
        LogUtil.d("BleDeviceManager", "readFirmwareVersion() called with: device = $device")
        // The lambda runs inside readWriteData's try block, so a failed read comes back as a
        // mapped result rather than an exception.
        return readWriteData("readFirmwareVersion", device) {
            it.getFirmwareRevision()
        }
    }

    suspend fun readHardwareVersion(device: DiscoveredBluetoothDevice): BleError {
        LogUtil.d("BleDeviceManager", "readHardwareVersion() called with: device = $device")
        return readWriteData("readHardwareVersion", device) {
            it.getHardwareRevision()
        }
    }

    suspend fun readSoftwareVersion(device: DiscoveredBluetoothDevice): BleError {
        LogUtil.d("BleDeviceManager", "readSoftwareVersion() called with: device = $device")
        return readWriteData("readSoftwareVersion", device) {
            it.getSoftwareRevision()
        }
    }

    fun refreshSubList() {
        // Fire-and-forget on the scope; the mutex makes overlapping calls return without syncing.
        scope.launch {
            refreshSubListInternal()
        }
    }

    fun registerCallback(callback: ScanSupport.BleEventListener) {
        synchronized(callbacks) {
            // Duplicates are not checked, so a listener registered twice receives each event
            // twice.
            callbacks.add(callback)
        }
    }

    /**
     * 移除设备
     *
     * @param device 设备
     */
    fun removeBleDevice(device: DiscoveredBluetoothDevice) {
        val address = device.address
        // Mock devices are only disconnected; their path never reaches the repository unbind
        // below.
        if (MockDeviceRegistry.isMockDevice(address)) {
            disconnectMockDevice(address)
            return
        }

        if (advAddresses.contains(address)) {
            disconnectAdvDevice(address)
        }

        if (gattDevices.containsKey(device)) {
            disconnectGattDevice(device)
            // GATT devices also lose their system bond through BluetoothHelper.
            BluetoothHelper.removeBond(context, address)
        }

        // Unbind and refresh run in that order on one coroutine, after the local teardown has
        // finished.
        scope.launch {
            unbindDeviceFromServer(address)
            refreshSubListInternal()
        }
    }

    fun unregisterCallback(callback: ScanSupport.BleEventListener) {
        synchronized(callbacks) {
            callbacks.remove(callback)
        }
    }

    suspend fun writeData(
        device: DiscoveredBluetoothDevice,
        serviceUuid: BleUuidPair,
        data: Data,
        writeType: WriteType,
    ): BleError {
        LogUtil.d("BleDeviceManager", "writeData() called with: device = $device, serviceUuid = $serviceUuid, data = $data, writeType = $writeType")
        val gatt = BleDeviceHandler.getCreatedGattDevices()[device]
        if (gatt == null || !gatt.isConnected) {
            logE("BleDeviceManager", "writeData - device not was connected yet, please [connectGattDevice] first, device: ${deviceInfo(device)}")
            return BleError.DeviceDisconnected(deviceInfo(device))
        }

        return try {
            val responseData = gatt.writeData(serviceUuid.serviceUuid, serviceUuid.characteristicUuid, data, writeType)
            // The write response is parsed with the same service pair, and errors are mapped with
            // requestConnection false.
            val parsed = gatt.parseWriteResponse(responseData, serviceUuid)
            BleError.DataError(parsed).also {
                LogUtil.i("BleDeviceManager", "readWriteData - writeData successfully (deviceInfo=${deviceInfo(device)}), data: ${it.data}")
            }
        } catch (e: Exception) {
            exception2BleError(e, device, false)
        }
    }

    fun enableNotification(
        device: DiscoveredBluetoothDevice,
        serviceUuid: BleUuidPair,
        callback: ScanSupport.DataCallback?,
    ) {
        // Callback form of enableNotification. Values go to onDataReceived, and any error, the
        // disconnected case included, is mapped and sent to onFailed. onComplete gets null after a
        // normal end or a handled error, and the cause on cancellation; a null callback still runs
        // the collection.
        enableNotification(device, serviceUuid)
            .onEach {
                callback?.onDataReceived(device, it)
            }
            .catch {
                callback?.onFailed(device, exception2BleError(it, device, false))
            }
            .onCompletion {
                callback?.onComplete(it)
            }
            .launchIn(scope)
    }

    companion object {

        /**
         * 获取设备信息
         */
        internal val deviceInfo = { device: DiscoveredBluetoothDevice ->
            "${device.device.address}-${device.device.name}"
        }

        /**
         * Only the application context is stored; see getInstance.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: BleDeviceManager? = null

        /**
         * Maps BLE library exceptions to result types. requestConnection picks ServiceError for
         * connect calls and ServiceFailure for reads and writes, and any throwable not listed
         * becomes ThrowableError.
         */
        internal fun exception2BleError(
            e: Throwable,
            device: DiscoveredBluetoothDevice,
            requestConnection: Boolean,
        ): BleError {
            return when (e) {
                is BluetoothDisabledException -> BleError.BluetoothDisabled()
                is DeviceDisconnectedException -> BleError.DeviceDisconnected(deviceInfo(device))
                is InvalidRequestException -> BleError.InvalidRequest(deviceInfo(device))
                is RequestFailedException -> if (requestConnection) {
                    BleError.ServiceError(e.status, deviceInfo(device), e.toMessage(true))
                } else {
                    BleError.ServiceFailure(e.status, deviceInfo(device), e.toMessage(true))
                }
                is NotSupportedServiceException -> BleError.ServiceNotSupported(
                    deviceInfo(device),
                    e.serviceUUID.toString(),
                    e.characteristicUUID.toString()
                )
                else -> BleError.ThrowableError(e)
            }
        }

        fun getInstance(context: Context): BleDeviceManager {
            // Double-checked creation under the companion's lock; the first caller's context
            // supplies the application context used from then on.
            return instance ?: synchronized(this) {
                instance ?: BleDeviceManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Timestamps use SystemClock.elapsedRealtime, so they keep counting through deep sleep and are
     * unaffected by wall-clock changes.
     */
    internal class DeviceRecord(
        val address: String,    // 设备地址
        val createdTime: Long = SystemClock.elapsedRealtime(),  // 创建时间
        var updateTime: Long = SystemClock.elapsedRealtime(),   // 更新时间
        var disconnected: Boolean = false   // 是否已断开
    ) {
        override fun equals(other: Any?): Boolean {
            return if (other is DeviceRecord) {
                // The match ignores case, and hashCode below uppercases, so "aa:bb" and "AA:BB"
                // are equal and hash the same.
                address.equals(other.address, ignoreCase = true)
            } else  {
                false
            }
        }

        override fun hashCode(): Int {
            // Locale.ROOT keeps the uppercase form the same whatever the device locale.
            return address.uppercase(Locale.ROOT).hashCode()
        }

        override fun toString(): String {
            return "($address, $createdTime, $updateTime, $disconnected)"
        }
    }
}

/*
 * Serves as a single, process-wide BLE gateway. Device addresses are resolved to
 * DiscoveredBluetoothDevice objects from the scan store or the mock device cache. Per-caller scans
 * run here, and connect, read, write, notification and OTA requests are passed on to
 * BleDeviceManager. Most operations come in two forms: a suspend or Flow form, and a callback form
 * that launches the same work in the provided scope or an internal IO scope. Device-manager
 * results arrive as BleError values; DataError is treated as success and carries the payload, and
 * any other value becomes a thrown BleCommException or a listener failure. Shared state covers
 * per-caller scanners and scan jobs, the addresses of connected advertising and GATT devices, and
 * per-device connection and battery flows fed by a callback registered in init.
 */
package com.sysato.android.fsf.gateway.bt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.bluetooth.le.scanner.ScannedDeviceStore
import com.sysato.android.fsf.bluetooth.le.scanner.Scanner
import com.sysato.android.fsf.gateway.bt.data.AdvData
import com.sysato.android.fsf.gateway.bt.data.BatteryLevelData
import com.sysato.android.fsf.gateway.bt.data.ConnectionStateData
import com.sysato.android.fsf.gateway.bt.data.GattData
import com.sysato.android.fsf.gateway.exception.BleCommException
import com.sysato.android.fsf.gateway.ktx.takeUntilTimeout
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.data.Data
import unnamed.AddressEntry
import unnamed.OperationError as BleError
import unnamed.BleGateway
import unnamed.ScanSupport.BleEventListener as BleCallback
import unnamed.ScanSupport.ConnectCallback
import unnamed.ScanSupport.DataCallback
import unnamed.ScanSupport.BleEventAdapter as DeviceCallback
import unnamed.ScanSupport.MockDeviceInfo
import unnamed.ScanSupport.OtaCallback as OtaListener
import unnamed.ScanSupport.ScanCallback as ScanListener
import unnamed.BleUuidPair
import unnamed.BluetoothTaskState
import unnamed.MockBluetoothDeviceManager as DeviceCache
import unnamed.DeviceCategories
import unnamed.LogUtil as GatewayLog
import unnamed.PeripheralState
import unnamed.StartParams
import unnamed.WriteType
import unnamed.logE

/**
 * The constructor is private, so instances come only from getInstance, which always passes the
 * application context to it.
 */
class BluetoothServiceManger private constructor(private val context: Context) : BleGateway {

    companion object {

        private const val TAG = "BluetoothServiceManger"

        /**
         * Holds the single instance once getInstance has built it; the lint suppression covers the
         * Context it keeps.
         */
        @SuppressLint("StaticFieldLeak")
        private var sharedInstance: BluetoothServiceManger? = null

        /**
         * Double-checked creation. The unlocked read serves the common case, and the second read
         * inside synchronized stops two threads that both saw null from each building a manager.
         * The context argument matters only on the first call; later calls return the existing
         * instance whatever they pass.
         */
        fun getInstance(context: Context): BluetoothServiceManger =
            sharedInstance ?: synchronized(this) {
                sharedInstance ?: BluetoothServiceManger(context.applicationContext).also { sharedInstance = it }
            }
    }

    /**
     * Scope set through setProvideScope. While it is non-null, it replaces the internal scope for
     * every callback-style launch that follows.
     */
    private var provideScope: CoroutineScope? = null

    /**
     * One Scanner per caller tag. It is reused by later startBleScan calls with the same who, and
     * stopBleScan closes and removes it.
     */
    private val scanners = ConcurrentHashMap<String, Scanner>()
    /**
     * The job collecting each caller's scan flow, recorded in onStart; cancelling it ends that
     * caller's scan.
     */
    private val scanJobs = ConcurrentHashMap<String, Job>()
    /**
     * Addresses of advertising devices whose connect returned DataError. Bluetooth-on recovery
     * reconnects them, and disconnectBle and removeBleDevice drop them. Iteration uses a
     * copy-on-write snapshot, so additions made during recovery do not disturb the loop.
     */
    private val advDeviceAddresses = CopyOnWriteArraySet<String>()
    /**
     * Addresses of GATT devices whose connect returned DataError; disconnectBle uses this set to
     * decide whether to disconnect over GATT.
     */
    private val gattDeviceAddresses = CopyOnWriteArraySet<String>()
    /**
     * Declared above init so it is already initialized when init registers the flow-feeding
     * callback through registerCallback.
     */
    private val deviceManager = BleDeviceManager.getInstance(context)

    /**
     * Built only on first use. SupervisorJob keeps one failing launch from cancelling its
     * siblings, and Dispatchers.IO keeps BLE calls off the main thread.
     */
    private val internalScopeLazy by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    private val internalScope: CoroutineScope
        get() = internalScopeLazy

    /**
     * Evaluated at every launch, so a scope set later applies to calls made after it.
     */
    private fun getScope(): CoroutineScope {
        return provideScope ?: internalScope
    }

    /**
     * Per-device connection state, created on demand by observeConnectionState and fed by the
     * callback registered in init. That callback only emits into flows that already exist, so
     * states reported before a device is first observed are not kept.
     */
    private val connectionStateFlows =
        ConcurrentHashMap<DiscoveredBluetoothDevice, MutableSharedFlow<PeripheralState>>()

    /**
     * Per-device battery level with the same lifecycle as connectionStateFlows; a new flow starts
     * at 100 until the device reports a level.
     */
    private val batteryLevelFlows = ConcurrentHashMap<DiscoveredBluetoothDevice, MutableStateFlow<Int>>()

    /**
     * An unknown address returns a flow that throws BleCommException(DeviceNotFound) when
     * collected, not when this is called. All observers of one device share the same stored flow.
     */
    override fun observeConnectionState(who: String, address: String): Flow<ConnectionStateData> {
        GatewayLog.d(
            TAG,
            "observeConnectionState() called with: who = $who, address = $address"
        )

        // Get BluetoothDevice instance from address
        val device = getDevice(address)
            ?: return flow { throw BleCommException(BleError.DeviceNotFound(address)) }

        // Get / Add StateFlow<PeripheralState> for connection state
        val flow =
            connectionStateFlows.getOrPut(device) { MutableStateFlow<PeripheralState>(PeripheralState.Connecting) }

        // The stored flow is a StateFlow, so a new collector first gets the latest state, or
        // Connecting if nothing has arrived. Only Disconnected carries a reason: one whose reason
        // has reason 8 and msg m maps to 8 and m, while any other state maps to 0 and null.
        return flow.map { ConnectionStateData(device.name ?: "", address, it.code, ((it as? PeripheralState.Disconnected)?.reason)?.reason ?: 0, ((it as? PeripheralState.Disconnected)?.reason)?.msg) }
    }

    /**
     * Same lookup and not-found behaviour as observeConnectionState. Collectors first receive the
     * latest level, or 100 if the device has reported none.
     */
    override fun observeBatteryLevel(who: String, address: String): Flow<BatteryLevelData> {
        GatewayLog.d(
            TAG,
            "observeConnectionState() called with: who = $who, address = $address"
        )

        // Get BluetoothDevice instance from address
        val device = getDevice(address)
            ?: return flow { throw BleCommException(BleError.DeviceNotFound(address)) }

        // Get / Add StateFlow<Int> for battery level
        val flow = batteryLevelFlows.getOrPut(device) { MutableStateFlow(100) }

        return flow.map { BatteryLevelData(device.name ?: "", address, it) }
    }

    /**
     * Assigned in init and registered there for adapter on/off broadcasts.
     */
    private val bluetoothStateReceiver: BroadcastReceiver

    init {
        bluetoothStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Intents with a null action are ignored, and only ACTION_STATE_CHANGED is acted
                // on.
                val action = intent.action ?: return
                if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    // Missing extras default to STATE_OFF, which handleBluetoothAdapterState only
                    // logs.
                    val state = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.STATE_OFF
                    )
                    val previousState = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_PREVIOUS_STATE,
                        BluetoothAdapter.STATE_OFF
                    )
                    GatewayLog.i(
                        TAG,
                        "bluetoothStateChangedReceiver#onReceive() - state: $state, previousState: $previousState"
                    )
                    handleBluetoothAdapterState(state, previousState)
                }
            }
        }
        // Registration happens once, while the singleton is being constructed.
        context.registerReceiver(
            bluetoothStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        // Bridges device-manager events into the per-device flows. An event for a device with no
        // flow yet is dropped. tryEmit on the stored MutableStateFlow always succeeds and keeps
        // only the newest value, so a slow collector may skip intermediate states.
        registerCallback(object :DeviceCallback(){
            override fun onBleBatteryLevelReceived(
                device: DiscoveredBluetoothDevice,
                batteryLevel: Int
            ) {
                batteryLevelFlows[device]?.tryEmit(batteryLevel)
            }

            @SuppressLint("MissingPermission")
            override fun onBleConnectionStateReceived(
                device: DiscoveredBluetoothDevice,
                state: PeripheralState
            ) {
                connectionStateFlows[device]?.tryEmit(state)
            }

        })
    }

    /**
     * Only STATE_ON triggers work. The other three known states are only logged, and unknown
     * values fall through without effect.
     */
    private fun handleBluetoothAdapterState(state: Int, previousState: Int) {
        when (state) {
            BluetoothAdapter.STATE_ON -> {
                GatewayLog.d(TAG, "handleBluetoothAdapterState - bluetooth turned on")
                onBluetoothTurnOn()
            }
            BluetoothAdapter.STATE_TURNING_ON -> {
                GatewayLog.d(TAG, "handleBluetoothAdapterState - bluetooth turning on")
            }
            BluetoothAdapter.STATE_OFF -> {
                GatewayLog.d(TAG, "handleBluetoothAdapterState - bluetooth turned off")
            }
            BluetoothAdapter.STATE_TURNING_OFF -> {
                GatewayLog.d(TAG, "handleBluetoothAdapterState - bluetooth turning off")
            }
        }
    }

    /**
     * Recovery is skipped while elapsedRealtime is at most 300000 ms, five minutes. If the adapter
     * turns on at 240000 ms, nothing happens; at 400000 ms, the bound list is refreshed and
     * remembered advertising devices are reconnected.
     */
    private fun onBluetoothTurnOn() {
        GatewayLog.d(TAG, "onBluetoothTurnOn() called")
        val boot = SystemClock.elapsedRealtime()
        if (boot <= TimeUnit.MINUTES.toMillis(5)) {
            GatewayLog.i(TAG, "onBluetoothTurnOn - boot time <= 5min, ignore")
            return
        }
        GatewayLog.i(TAG, "onBluetoothTurnOn - boot time > 5min, recovery bounded devices list")
        deviceManager.refreshSubList()
        recoveryAdvDeviceScanned()
        recoveryGattDeviceConnected()
    }


    /**
     * Shared body of the suspend read, write and version calls. Because the function is inline,
     * the readWrite lambda is expanded in the caller and may call suspend functions when the
     * caller is one. An unresolved address, an advertising device, or any result other than
     * DataError throws BleCommException; a DataError becomes GattData.
     */
    private inline fun readWriteData(
        sourceTag: String,
        address: String,
        serviceUuidPair: BleUuidPair?,
        readWrite: (DiscoveredBluetoothDevice) -> BleError,
    ): GattData {
        // Get BluetoothDevice instance from address
        val device = getDevice(address)
        if (device == null) {
            logE(
                TAG,
                "readWriteData - $sourceTag, not found device(in deviceMap) by address[$address], please pass right address"
            )
            throw BleCommException(
                BleError.DeviceNotFound(
                    address
                )
            )
        }
        // A device is refused here only when all its service UUIDs are advertising services; a
        // device with no UUIDs goes on to readWrite.
        if (isAdvDevice(device)) {
            GatewayLog.w(
                TAG,
                "readWriteDataForListener - $sourceTag, read/write data not supported for adv device"
            )
            throw BleCommException(BleError.UnsupportedDevice("${device.name} - ${device.device.address}"))
        }
        val result = readWrite(device)
        val data: String?
        when (result) {
            is BleError.DataError -> {
                data = result.data
            }
            else -> {
                // The non-DataError BleError itself is wrapped, so callers can read the failure
                // reason from the exception.
                throw BleCommException(result)
            }
        }

        // A null serviceUuidPair yields the text "null" in both UUID fields, because toString on a
        // null receiver returns "null". The firmware, hardware and software version reads take
        // this path.
        return GattData(
            device.name ?: "",
            address,
            data,
            serviceUuidPair?.serviceUuid.toString(),
            serviceUuidPair?.characteristicUuid.toString()
        )
    }

    /**
     * Callback version of readWriteData. Every failure goes to onFailed instead of throwing, with
     * a null device when the address does not resolve, and the function always returns normally.
     */
    private inline fun readWriteDataForListener(
        sourceTag: String,
        address: String,
        listener: DataCallback?,
        readWrite: (DiscoveredBluetoothDevice) -> BleError,
    ) {
        // Get BluetoothDevice instance from address
        val device = getDevice(address)
        if (device == null) {
            logE(
                TAG,
                "readWriteDataForListener - $sourceTag, not found device(in deviceMap) by address[$address], please pass right address"
            )
            listener?.onFailed(null, BleError.DeviceNotFound(address))
            return
        }
        if (isAdvDevice(device)) {
            GatewayLog.w(
                TAG,
                "readWriteDataForListener - $sourceTag, read/write data not supported for adv device"
            )
            listener?.onFailed(
                device,
                BleError.UnsupportedDevice("${device.name} - ${device.device.address}")
            )
            return
        }

        val result = readWrite(device)

        when (result) {
            is BleError.DataError -> {
                // On success the payload is sent, or "" when it is null, and is always followed by
                // onComplete(null).
                listener?.onDataReceived(device, result.data ?: "")
                listener?.onComplete(null)
            }
            else -> {
                listener?.onFailed(device, result)
            }
        }
    }

    /**
     * Called only from onBluetoothTurnOn. Each remembered address is reconnected with the package
     * name as caller tag and no listener. connectBleAdvDevice launches its work, so the reconnects
     * run concurrently, and each also stops any scan registered under the package name.
     */
    private fun recoveryAdvDeviceScanned() {
        GatewayLog.d(TAG, "recoveryAdvDeviceScanned() called")
        advDeviceAddresses.forEach { connectBleAdvDevice(context.packageName, it, null) }
    }

    private fun recoveryGattDeviceConnected() {
        GatewayLog.d(TAG, "recoveryGattDeviceConnected() called, not be implemented")
    }

    /**
     * A device counts as advertising only when it has service UUIDs and every one is an
     * advertising service. For example, {adv, other} is treated as GATT, and null or empty UUIDs
     * also give false.
     */
    fun isAdvDevice(device: DiscoveredBluetoothDevice): Boolean {
        val uuids = device.serviceUuids
        if (uuids.isNullOrEmpty()) {
            GatewayLog.w(TAG, "isAdvDevice - serviceUuids is null(empty), device: $device")
            return false
        }
        return uuids.all { DeviceCategories.isAdvService(it.toString()) }
    }

    /**
     * An unresolvable address gives false instead of an error.
     */
    fun isAdvDevice(address: String): Boolean {
        val device = getDevice(address) ?: return false
        return isAdvDevice(device)
    }

    /**
     * Passing null makes later launches fall back to the internal scope.
     */
    fun setProvideScope(scope: CoroutineScope?) {
        this.provideScope = scope
    }

    fun getProvideScope(): CoroutineScope? {
        return provideScope
    }

    /**
     * The scan store is checked first, so a scanned device takes precedence over a cache entry
     * with the same address. A null result means neither source knows the address.
     */
    fun getDevice(address: String): DiscoveredBluetoothDevice? {
        // If not null, it indicative this device is a non-emulator device
        val nonEmulatorDevice = ScannedDeviceStore.instance.get(address)
        if (nonEmulatorDevice != null) {
            return nonEmulatorDevice
        }

        // Or an emulator device
        return DeviceCache.getInstance(context).get(address)
    }

    /**
     * Mock-aware scan. Real scan results are merged with a one-time set of cached or newly created
     * mock devices, and each emission is the running union of everything seen so far.
     */
    override fun startBleScan(
        who: String,
        addresses: MutableSet<String>?,
        services: MutableSet<String>?,
        mockDeviceInfos: MutableSet<MockDeviceInfo>?,
        scanTimeMs: Long
    ): Flow<MutableSet<DiscoveredBluetoothDevice>> {
        GatewayLog.d(
            TAG,
            "startBleScan() called with: who = $who, addresses = $addresses, services = $services," +
                    " mockDevices = $mockDeviceInfos, scanTimeMs = $scanTimeMs"
        )
        // The real scan is set up first. That call cancels any earlier scan for this who and
        // starts scanning immediately, even when mock devices are added below.
        val devicesFlow = startBleScan(
            who,
            addresses,
            services = services,
            scanTimeMs = scanTimeMs
        )
        if (mockDeviceInfos.isNullOrEmpty()) {
            return devicesFlow
        }

        val cache = DeviceCache.getInstance(context)
        // For each MockDeviceInfo, up to count cached devices of its category are taken and only
        // the shortfall is created. Count 3 with 1 cached creates 2; count 2 with 5 cached takes
        // the first 2 in the cache's order. Creations that return null are dropped, so a category
        // can end up with fewer than count devices.
        val resultSet = mockDeviceInfos.fold(mutableSetOf<DiscoveredBluetoothDevice>()) { acc, info ->
            val devicesMap = mutableSetOf<DiscoveredBluetoothDevice>()
            val result = cache.getByCategory(info.category)

            if (info.count <= result.size) {
                // If cached more than count required
                devicesMap += result.take(info.count)
            } else {
                // If not enough, create more
                devicesMap += result

                val createdComponent = (0 until info.count - result.size)
                    .map { cache.create(info.category) }
                    .filterNotNull()
                devicesMap += createdComponent
            }
            // The accumulator is a set, so a device returned for two infos appears only once.
            acc += devicesMap
            acc
        }

        // Accumulator shared by all emissions of this returned flow. The same mutable set is
        // handed out each time and grows, so mock {A,B} followed by scan {C} emits {A,B} and then
        // {A,B,C}.
        val existedList = mutableSetOf<DiscoveredBluetoothDevice>()

        // The merged flow also records its collecting job under who, and it applies its own
        // takeUntilTimeout with the same scanTimeMs around the mock emission and the real scan.
        return merge(
            flow { emit(resultSet) },
            devicesFlow
        ).onStart { scanJobs[who] = coroutineContext.job }
            .cancellable()
            .takeUntilTimeout(scanTimeMs)
            .map {
                existedList += it
                existedList
            }
    }

    /**
     * Callback form of the mock-aware scan, collected in getScope(). Results go to onScanResults
     * and an upstream error to onStartBleScanError. Because catch sits above onCompletion, a
     * caught error still ends with a null cause for onScanCompleted, while a cancellation passes
     * its cause.
     */
    override fun startBleScan(
        who: String,
        addresses: MutableSet<String>?,
        services: MutableSet<String>?,
        mockDeviceInfos: MutableSet<MockDeviceInfo>?,
        scanTimeMs: Long,
        listener: ScanListener?
    ) {
        startBleScan(who, addresses, services, mockDeviceInfos, scanTimeMs)
            .onEach { listener?.onScanResults(who, it) }
            .catch { e -> listener?.onStartBleScanError(e) }
            .onCompletion { listener?.onScanCompleted(this@BluetoothServiceManger, who, it) }
            .launchIn(getScope())
    }

    /**
     * Forwards to the non-mock listener overload below with scanTimeMs of -1L.
     */
    override fun startBleScan(
        who: String,
        addresses: MutableSet<String>?,
        services: MutableSet<String>?,
        listener: ScanListener?
    ) {
        startBleScan(who, addresses, services, scanTimeMs = -1L, listener = listener)
    }

    /**
     * Same listener wiring as the mock-aware overload, applied to the real scan flow alone.
     */
    override fun startBleScan(
        who: String,
        addresses: MutableSet<String>?,
        services: MutableSet<String>?,
        scanTimeMs: Long,
        listener: ScanListener?
    ) {
        startBleScan(who, addresses, services, scanTimeMs)
            .onEach { listener?.onScanResults(who, it) }
            .catch { e -> listener?.onStartBleScanError(e) }
            .onCompletion { listener?.onScanCompleted(this@BluetoothServiceManger, who, it) }
            .launchIn(getScope())
    }

    /**
     * Core scan. It reuses or creates this caller's Scanner, ends any scan still running for who,
     * and returns the result flow. The apply block starts scanning when this function is called,
     * not when the flow is collected.
     */
    override fun startBleScan(
        who: String,
        addresses: MutableSet<String>?,
        services: MutableSet<String>?,
        scanTimeMs: Long
    ): Flow<MutableSet<DiscoveredBluetoothDevice>> {
        GatewayLog.d(
            TAG,
            "startBleScan() called with: who = $who, addresses = $addresses, services = $services, scanTimeMs = $scanTimeMs"
        )
        val scanner = scanners.getOrPut(who) {
            Scanner(context, 200L)
        }

        // The earlier collector is cancelled with ContinuousBleScanException, which must be a
        // CancellationException because Job.cancel takes one. Its onCompletion recognizes that
        // cause and skips stopBleScan, which would otherwise close the Scanner just reused for the
        // new scan.
        scanJobs.remove(who)?.cancel(ContinuousBleScanException())

        // Each element is a Result. A failure is thrown into the chain below, a null set is
        // skipped, and a non-null set is copied into a new MutableSet.
        return scanner.observeScanResults()
            .onStart { scanJobs[who] = coroutineContext.job }
            .cancellable()
            .takeUntilTimeout(scanTimeMs)
            .mapNotNull { it.getOrThrow()?.toMutableSet() }
            .catch { t ->
                if (t !is ContinuousBleScanException) {
                    // Only a replaced scan is swallowed; every other error keeps propagating to
                    // the collector.
                    throw t
                }
            }
            .onCompletion {
                GatewayLog.i(TAG, "startBleScan - onCompletion: $it")
                // Normal completion, errors and ordinary cancellation all stop the scan for who,
                // which removes its job and closes its Scanner.
                if (it !is ContinuousBleScanException) {
                    stopBleScan(who = who)
                }
                if (it != null) {
                    // The cause is rethrown so downstream operators and the collector still see
                    // how the flow ended.
                    throw it
                }
            }
            .apply {
                // Null filters become empty sets before scanning starts.
                scanner.scan(addresses ?: setOf(), services ?: setOf())
            }
    }

    /**
     * Both removals tolerate a who with nothing registered. The next startBleScan for this who
     * builds a fresh Scanner.
     */
    override fun stopBleScan(who: String) {
        GatewayLog.d(TAG, "stopBleScan() called with: who = $who")
        scanJobs.remove(who)?.cancel()
        scanners.remove(who)?.close()
    }

    /**
     * An unresolved address only logs and returns. A null bundle is replaced with an empty Bundle
     * before delegating.
     */
    override fun configBleDevice(who: String, address: String, bundle: Bundle?) {
        GatewayLog.d(TAG, "configBleDevice() called with: who = $who, address = $address, bundle = $bundle")
        // Get BluetoothDevice instance from address
        val device = getDevice(address)
        if (device == null) {
            logE(
                TAG,
                "configBleDevice - not found device(in deviceMap) by address[$address], please pass right address"
            )
            return
        }
        deviceManager.configBleDevice(device, bundle ?: Bundle())
    }

    /**
     * Runs the suspend connect in getScope() and returns at once. A DataError result is reported
     * as onSuccess and anything else through onFailed, on the launching scope's thread.
     */
    override fun connectBleAdvDevice(
        who: String,
        address: String,
        listener: ConnectCallback?
    ) {
        getScope().launch {
            val result = connectBleAdvDevice(who, address)
            when (result) {
                is BleError.DataError -> listener?.onSuccess()
                else -> listener?.onFailed(result)
            }
        }
    }

    override fun connectBleGattDevice(
        who: String,
        address: String,
        listener: ConnectCallback?
    ) {
        getScope().launch {
            val result = connectBleGattDevice(who, address)
            when (result) {
                is BleError.DataError -> listener?.onSuccess()
                else -> listener?.onFailed(result)
            }
        }
    }

    /**
     * Connects by address only. The caller's scan is stopped after the attempt whatever the
     * result. Only a DataError result adds the address to advDeviceAddresses, which makes it
     * eligible for reconnection when the adapter turns back on.
     */
    override suspend fun connectBleAdvDevice(who: String, address: String): BleError {
        GatewayLog.d(TAG, "connectBleAdvDevice() called with: who = $who, address = $address")
        val result = deviceManager.connectAdvDevice(address)
        // Stop continuous BLE scan
        stopBleScan(who)

        when (result) {
            is BleError.DataError -> {
                advDeviceAddresses += address
                GatewayLog.i(TAG, "connectBleAdvDevice - connect successfully, device: $address")
            }
            else -> GatewayLog.w(TAG, "connectBleAdvDevice - connect fail, device: $address, result: $result")
        }

        return result
    }

    /**
     * Chooses the connection path. An unknown address gives DeviceNotFound and no service UUIDs
     * gives UnsupportedDevice. One advertising UUID among any others is enough for the advertising
     * path, a looser test than isAdvDevice, which requires all UUIDs to be advertising.
     */
    override suspend fun connectBleDevice(who: String, address: String): BleError {
        GatewayLog.d(TAG, "connectBleDevice() called with: who = $who, address = $address")
        val bluetoothDevice = getDevice(address)
            ?: return BleError.DeviceNotFound(address)
        val serviceUuids = bluetoothDevice.serviceUuids
        if (serviceUuids.isNullOrEmpty()) {
            return BleError.UnsupportedDevice(address)
        }

        val advService = serviceUuids
            .filter { DeviceCategories.isAdvService(it.toString()) }
        if (advService.isEmpty()) {
            return connectBleGattDevice(who, address)
        }

        return connectBleAdvDevice(who, address)
    }

    /**
     * Needs a resolved device. The device manager's result is returned unchanged after the
     * caller's scan is stopped, and a DataError result records the address for disconnectBle.
     */
    override suspend fun connectBleGattDevice(who: String, address: String): BleError {
        GatewayLog.d(TAG, "connectBleGattDevice() called with: who = $who, address = $address")
        // Get BluetoothDevice instance from address
        val device = getDevice(address)
        if (device == null) {
            logE(
                TAG,
                "connectBleGattDevice - not found device(in deviceMap) by address[$address], please pass right address"
            )
            return BleError.DeviceNotFound(address)
        }

        val result = deviceManager.connectGattDevice(device)

        // WARNING : DISCONTINUE BLE SCAN
        stopBleScan(who = who)

        when (result) {
            is BleError.DataError -> {
                gattDeviceAddresses += address
                GatewayLog.i(TAG, "connectBleGattDevice - connect successfully, device: $address")
            }
            else -> {
                GatewayLog.w(TAG, "connectBleGattDevice - connect fail, device: $address")
            }
        }

        return result
    }

    /**
     * Acts only on addresses recorded by a successful connect; an address in both sets is
     * disconnected on both paths. The GATT disconnect also needs the address to resolve, but the
     * address is removed from gattDeviceAddresses either way.
     */
    override fun disconnectBle(who: String, address: String) {
        GatewayLog.d(TAG, "disconnectBle() called with: who = $who, address = $address")

        if (advDeviceAddresses.contains(address)) {
            deviceManager.disconnectAdvDevice(address)
            advDeviceAddresses -= address
        }

        if (gattDeviceAddresses.contains(address)) {
            getDevice(address)?.let { deviceManager.disconnectGattDevice(it) }
            gattDeviceAddresses -= address
        }

    }

    /**
     * The address is removed from both sets before the lookup, so it is cleared even when
     * getDevice returns null and the device manager is never called.
     */
    override fun removeBleDevice(who: String, address: String) {
        GatewayLog.d(TAG, "removeBleDevice() called with: who = $who, address = $address")
        advDeviceAddresses -= address
        gattDeviceAddresses -= address
        deviceManager.removeBleDevice(getDevice(address) ?: return)
    }

    /**
     * Mode 0 selects advertising devices, 1 GATT devices, 2 the union of both, and any other value
     * returns an empty set.
     */
    override fun getConnectedDevices(
        who: String,
        mode: Int
    ): Set<DiscoveredBluetoothDevice> {
        GatewayLog.d(TAG, "getConnectedDevices() called with: who = $who, mode = $mode")
        return when (mode) {
            0 -> deviceManager.getConnectedAdvDevices("")
            1 -> deviceManager.getConnectedGattDevices("")
            2 -> deviceManager.getConnectedGattDevices("") + deviceManager.getConnectedAdvDevices(
                ""
            )
            else -> {
                GatewayLog.w(TAG, "getConnectedDevices() - unknown commMode, will return emptySet")
                emptySet()
            }
        }
    }

    /**
     * The category filter is left entirely to the device manager; no mode split is applied.
     */
    override fun getConnectedDevices(who: String, category: String): Set<DiscoveredBluetoothDevice> {
        GatewayLog.d(TAG, "getConnectedDevices() called with: who = $who, category = $category")
        return deviceManager.getConnectedDevices(category)
    }

    /**
     * The same refresh that onBluetoothTurnOn runs, without reconnecting any devices.
     */
    override fun refreshBoundedBleDevices(who: String) {
        GatewayLog.d(TAG, "refreshBoundedBleDevices() called with: who = $who")
        deviceManager.refreshSubList()
    }

    /**
     * Get device list which filter for category
     */
    override fun getConnectedDevices(who: String, mode: Int, category: String): Set<DiscoveredBluetoothDevice> {
        GatewayLog.d(TAG, "getConnectedDevices() called with: who = $who, mode = $mode, category = $category")
        // Same mode mapping as the two-argument overload, with the category passed through to each
        // lookup.
        return when (mode) {
            0 -> deviceManager.getConnectedAdvDevices(category)
            1 -> deviceManager.getConnectedGattDevices(category)
            2 -> deviceManager.getConnectedGattDevices(category) + deviceManager.getConnectedAdvDevices(category)
            else -> {
                GatewayLog.w(TAG, "getConnectedDevices() - unknown commMode, will return emptySet")
                emptySet()
            }
        }
    }

    /**
     * Throws BleCommException when the address does not resolve, when the device is advertising,
     * or when the result is not DataError. Otherwise the GattData carries the payload and the
     * pair's UUIDs as strings.
     */
    override suspend fun readData(
        who: String,
        address: String,
        serviceUuid: BleUuidPair
    ): GattData {
        GatewayLog.d(TAG, "readData() called with: who = $who, address = $address, serviceUuid = $serviceUuid")

        return readWriteData("readData", address, serviceUuid) {
            val result = deviceManager.readData(it, serviceUuid)
            result
        }
    }

    /**
     * Launched, so it returns immediately. Outcomes arrive only through the listener, and with a
     * null listener they are discarded.
     */
    override fun readData(
        who: String,
        address: String,
        serviceUuid: BleUuidPair,
        listener: DataCallback?
    ) {
        getScope().launch {
            readWriteDataForListener("readData", address, listener) {
                deviceManager.readData(it, serviceUuid)
            }
        }
    }

    /**
     * Checks run when this is called, not on collection, and each failure returns a flow that
     * throws BleCommException once collected. Each notification value becomes GattData tagged with
     * the requested service and characteristic.
     */
    override fun enableNotification(
        who: String,
        address: String,
        serviceUuid: BleUuidPair
    ): Flow<AddressEntry> {
        // Get BluetoothDevice instance from address
        val device = getDevice(address)
        if (device == null) {
            logE(
                TAG,
                "enableNotification - not found device(in deviceMap) by address[$address], please pass right address"
            )
            return flow { throw BleCommException(BleError.DeviceNotFound(address)) }
        }
        if (isAdvDevice(device)) {
            GatewayLog.w(TAG, "enableNotification - enableNotification not supported for adv device")
            return flow {
                throw BleCommException(BleError.UnsupportedDevice("${device.name} - ${device.device.address}"))
            }
        }
        return deviceManager
            .enableNotification(device, serviceUuid)
            .map {
                GattData(
                    device.name ?: "",
                    address,
                    it,
                    serviceUuid.serviceUuid.toString(),
                    serviceUuid.characteristicUuid.toString()
                )
            }
    }

    /**
     * Failures are reported to onFailed on the calling thread before returning. Otherwise the
     * listener is passed to deviceManager.enableNotification.
     */
    override fun enableNotification(
        who: String,
        address: String,
        serviceUuid: BleUuidPair,
        listener: DataCallback?
    ) {
        GatewayLog.d(TAG, "enableNotification() called with: who = $who, address = $address, serviceUuid = $serviceUuid,, listener = $listener")
        // Get BluetoothDevice instance from address
        val device = getDevice(address)
        if (device == null) {
            logE(
                TAG,
                "enableNotification - not found device(in deviceMap) by address[$address], please pass right address"
            )
            listener?.onFailed(null, BleError.DeviceNotFound(address))
            return
        }
        if (isAdvDevice(device)) {
            GatewayLog.w(TAG, "enableNotification - enableNotification not supported for adv device")
            listener?.onFailed(device, BleError.UnsupportedDevice("${device.name} - ${device.device.address}"))
            return
        }

        deviceManager.enableNotification(device, serviceUuid, listener)
    }

    /**
     * Goes through readWriteData, so failures throw, and the data in the DataError result comes
     * back in GattData.
     */
    override suspend fun writeData(
        who: String,
        address: String,
        serviceUuid: BleUuidPair,
        data: Data,
        writeType: WriteType,
    ): GattData {
        GatewayLog.d(TAG, "writeData() called with: who = $who, address = $address, serviceUuid = $serviceUuid, data = $data, writeType = $writeType")

        return readWriteData("writeData", address, serviceUuid) {
            deviceManager.writeData(it, serviceUuid, data, writeType)
        }
    }

    /**
     * Chooses the notification source with the same all-UUIDs rule as isAdvDevice. Advertising
     * devices produce AdvData from the advertising stream and need no serviceUuid; GATT devices
     * produce GattData from enableNotification and require one.
     */
    override fun observeNotification(
        who: String,
        address: String,
        serviceUuid: BleUuidPair?
    ): Flow<AddressEntry> {
        GatewayLog.d(TAG, "observeNotification() called with: who = $who, address = $address, serviceUuid = $serviceUuid")
        // Get BluetoothDevice instance from address
        val device = getDevice(address)
        if (device == null) {
            // Here and below, failures return a flow that throws BleCommException only when
            // collected.
            return flow { throw BleCommException(BleError.DeviceNotFound(address)) }
        }

        val uuids = device.serviceUuids
        if (uuids.isNullOrEmpty()) {
            return flow { throw BleCommException(BleError.UnsupportedDevice(address)) }
        }

        return if (uuids.all { DeviceCategories.isAdvService(it.toString()) }) {
            GatewayLog.i(
                TAG,
                "observeNotification -  device[${device.name}-${device.device.address}] is adv device"
            )
            deviceManager
                .observeAdvDeviceNotification(device)
                .map {
                    AdvData(
                        device.name ?: "",
                        address,
                        it
                    )
                }

        } else {
            GatewayLog.i(
                TAG,
                "observeNotification -  device[${device.name}-${device.device.address}] is gatt device"
            )
            if (serviceUuid != null) {
                deviceManager
                    .enableNotification(device, serviceUuid)
                    .map {
                        GattData(
                            device.name ?: "",
                            address,
                            it,
                            serviceUuid.serviceUuid.toString(),
                            serviceUuid.characteristicUuid.toString()
                        )
                    }
            } else {
                GatewayLog.w(
                    TAG,
                    "observeNotification -  device[${device.name}-${device.device.address}] serviceUuid is null"
                )
                // A GATT device without a serviceUuid has no characteristic to subscribe to, so it
                // is reported as UnsupportedDevice.
                flow { throw BleCommException(BleError.UnsupportedDevice(address)) }
            }
        }
    }

    /**
     * Callback write with the same checks and outcome mapping as readWriteDataForListener, run
     * inside a launched coroutine so the call returns at once. A successful write passes the
     * returned data, or "", to onDataReceived before onComplete(null).
     */
    override fun writeData(
        who: String,
        address: String,
        serviceUuid: BleUuidPair,
        data: Data,
        writeType: WriteType,
        listener: DataCallback?
    ) {
        getScope().launch {
            // Get BluetoothDevice instance from address
            val device = getDevice(address)
            if (device == null) {
                logE(
                    TAG,
                    "readWriteDataForListener - writeData, not found device(in deviceMap) by address[$address], please pass right address"
                )
                listener?.onFailed(null, BleError.DeviceNotFound(address))
                return@launch
            }
            if (isAdvDevice(device)) {
                GatewayLog.w(
                    TAG,
                    "readWriteDataForListener - writeData, read/write data not supported for adv device"
                )
                listener?.onFailed(
                    device,
                    BleError.UnsupportedDevice("${device.name} - ${device.device.address}")
                )
                return@launch
            }

            val result = deviceManager.writeData(device, serviceUuid, data, writeType)

            when (result) {
                is BleError.DataError -> {
                    listener?.onDataReceived(device, result.data ?: "")
                    listener?.onComplete(null)
                }
                else -> {
                    listener?.onFailed(device, result)
                }
            }
        }
    }

    /**
     * The device manager keeps the callbacks; the init block uses this method to feed the
     * connection and battery flows.
     */
    override fun registerCallback(callback: BleCallback) {
        deviceManager.registerCallback(callback)
    }

    override fun unregisterCallback(callback: BleCallback) {
        deviceManager.unregisterCallback(callback)
    }

    /**
     * Passes a null UUID pair, so the returned GattData has "null" in both UUID fields; the
     * hardware and software version reads below behave the same way.
     */
    override suspend fun readFirmwareVersion(who: String, address: String): GattData {
        return readWriteData("readFirmwareVersion", address, null) {
            deviceManager.readFirmwareVersion(it)
        }
    }

    override fun readFirmwareVersion(
        who: String,
        address: String,
        listener: DataCallback?
    ) {
        getScope().launch {
            readWriteDataForListener("readFirmwareVersion", address, listener) {
                deviceManager.readFirmwareVersion(it)
            }
        }
    }

    override suspend fun readHardwareVersion(who: String, address: String): GattData {
        return readWriteData("readHardwareVersion", address, null) {
            deviceManager.readHardwareVersion(it)
        }
    }

    override fun readHardwareVersion(
        who: String,
        address: String,
        listener: DataCallback?
    ) {
        getScope().launch {
            readWriteDataForListener("readHardwareVersion", address, listener) {
                deviceManager.readHardwareVersion(it)
            }
        }
    }

    override suspend fun readSoftwareVersion(who: String, address: String): GattData {
        return readWriteData("readSoftwareVersion", address, null) {
            deviceManager.readSoftwareVersion(it)
        }
    }

    override fun readSoftwareVersion(
        who: String,
        address: String,
        listener: DataCallback?
    ) {
        getScope().launch {
            readWriteDataForListener("readSoftwareVersion", address, listener) {
                deviceManager.readSoftwareVersion(it)
            }
        }
    }

    /**
     * Only an unresolved address is refused here. Unlike reads and writes, advertising devices are
     * not filtered out before deviceManager.ota.
     */
    override fun ota(who: String, address: String, otaInfo: StartParams): Flow<BluetoothTaskState> {
        GatewayLog.d(
            TAG,
            "ota() called with: who = $who, address = $address, otaInfo = $otaInfo"
        )
        // Get BluetoothDevice instance from address
        val device = getDevice(address)
        if (device == null) {
            logE(
                TAG,
                "writeData - not found device(in deviceMap) by address[$address], please pass right address"
            )
            return flow { throw BleCommException(BleError.DeviceNotFound(address)) }
        }
        return deviceManager.ota(device, otaInfo)
    }

    override fun ota(who: String, address: String, otaInfo: StartParams, listener: OtaListener?) {
        GatewayLog.d(
            TAG,
            "ota() called with: who = $who, address = $address, otaInfo = $otaInfo, listener = $listener"
        )

        // Each state is forwarded, and a flow error reaches the listener as a failure with no
        // device.
        ota(who, address, otaInfo).onEach {
            // Each BluetoothTaskState maps to exactly one listener call, using the device that
            // state carries.
            when (it) {
                is BluetoothTaskState.Success -> listener?.onSuccess(it.device)
                is BluetoothTaskState.InProgress -> listener?.onProgress(it.device, it.progress)
                is BluetoothTaskState.Start -> listener?.onStart(it.device)
                is BluetoothTaskState.Failure -> listener?.onFailed(it.device, it.error)
            }
        }.catch { e ->
            logE(TAG, "ota - flow failed: $e")
            // A BleCommException is unwrapped to its BleError; any other throwable is wrapped in
            // ThrowableError.
            listener?.onFailed(null, if (e is BleCommException) e.bleError else BleError.ThrowableError(e))
        }.launchIn(getScope())
    }

    /**
     * Synchronous version of the read path. Unresolved and advertising devices throw
     * BleCommException, and so does any result other than DataError.
     */
    override fun getAppKey(who: String, address: String): String {
        // Get BluetoothDevice instance from address
        val device = getDevice(address)
        if (device == null) {
            logE(
                TAG,
                "readWriteData - getAppKey, not found device(in deviceMap) by address[$address], please pass right address"
            )
            throw BleCommException(
                BleError.DeviceNotFound(
                    address
                )
            )
        }
        if (isAdvDevice(device)) {
            GatewayLog.w(
                TAG,
                "readWriteDataForListener - getAppKey, read/write data not supported for adv device"
            )
            throw BleCommException(BleError.UnsupportedDevice("${device.name} - ${device.device.address}"))
        }
        val result = deviceManager.getAppKey(device)
        val data: String?
        when (result) {
            is BleError.DataError -> {
                data = result.data
            }
            else -> {
                throw BleCommException(result)
            }
        }

        // The GattData, built with "null" UUID strings, is used only to pull out the data, so the
        // caller gets the payload, or "" when it is null.
        return GattData(
            device.name ?: "",
            address,
            data,
            "null",
            "null"
        ).data ?: ""
    }
}

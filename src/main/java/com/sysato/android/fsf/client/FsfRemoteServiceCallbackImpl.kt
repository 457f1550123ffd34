/*
 * Receives calls from the remote service through the FsfRemoteServiceCallback.Stub binding and
 * forwards them to listener collections that the constructor's caller passes in by reference.
 * General events go to every FsfCallback in the set. BLE bundles are unpacked and routed to
 * BluetoothCallback sets looked up by device address and, separately, by service UUID. Loostone
 * tuning calls arrive as a method name plus a Bundle and are turned into typed
 * LoostoneTuningCallback calls. Each dispatch runs on the calling thread when no handler is given,
 * or is posted to the handler otherwise, while the two query methods always answer directly.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.sysato.android.fsf.constant.Keys
import com.sysato.android.fsf.data.Account
import com.sysato.android.fsf.data.BleAdvData
import com.sysato.android.fsf.data.BleBatteryLevelData
import com.sysato.android.fsf.data.BleConnectionStateData
import com.sysato.android.fsf.data.BleGattData
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import unnamed.BluetoothCallback
import unnamed.CallbackProvider
import unnamed.ClientSdkUtils
import unnamed.FsfCallback
import unnamed.FsfLogger
import unnamed.FsfRemoteServiceCallback
import unnamed.LoostoneTuningCallback
import unnamed.PeerAddress
import unnamed.StateNames

/**
 * The listener sets and maps are held by reference, so registrations made by their owner after
 * construction are seen on the next dispatch. When the handler is null, listeners run on whatever
 * thread delivered the call.
 */
internal class FsfRemoteServiceCallbackImpl(
    private val callbacks: CopyOnWriteArraySet<FsfCallback>,
    private val btAddressCallbacksMap: Map<String, MutableSet<BluetoothCallback>>,
    private val btUuidCallbacksMap: Map<String, MutableSet<BluetoothCallback>>,
    private val loostoneTuningCallbacks: CopyOnWriteArraySet<LoostoneTuningCallback>,
    private val provider: CallbackProvider,
    private val handler: Handler? = null,
    private val logger: FsfLogger = FsfLogger.Default,
) : FsfRemoteServiceCallback.Stub() {

    private companion object {
        /**
         * Tag passed with every log line written by this class.
         */
        private const val LOG_NAME = "FsfServiceCallback"
    }

    /**
     * Always reports the constant 6 to the remote side.
     */
    override fun getVersion(): Int = 6

    /**
     * Answered synchronously from the provider and never routed through the handler, so the remote
     * caller waits for the provider's result.
     */
    override fun getAppState(): Int {
        val stateCode = provider.getAppState()
        logger.log(LOG_NAME, Log.DEBUG, "getAppState - $stateCode")
        return stateCode
    }

    /**
     * Like getAppState, this goes straight to the provider on the calling thread, even when a
     * handler is set.
     */
    override fun onPreKillApp() {
        logger.log(LOG_NAME, Log.DEBUG, "onPreKillApp")
        provider.onPreKillApp()
    }

    override fun onStateChanged(oldStateCode: Int, newStateCode: Int) {
        // The display names are used only in the log; listeners receive the raw integer codes.
        val oldStateName = StateNames.toDisplayString(oldStateCode)
        val newStateName = StateNames.toDisplayString(newStateCode)
        logger.log(LOG_NAME, Log.DEBUG, "onStateChanged - old: $oldStateName, new: $newStateName")
        dispatchCallback { callback -> callback.onStateChanged(oldStateCode, newStateCode) }
    }

    override fun messageArrived(message: String?) {
        logger.log(LOG_NAME, Log.DEBUG, "messageArrived - message: $message")
        dispatchCallback { callback -> callback.messageArrived(message) }
    }

    /**
     * Unlike most entry points here, this one writes no log line.
     */
    override fun onBizMessageArrived(bizType: Int, message: String?) {
        dispatchCallback { callback -> callback.onBizMessageArrived(bizType, message) }
    }

    /**
     * Forwards to the same listener method as onBizMessageArrived, so listeners cannot tell which
     * of the two entry points was called.
     */
    override fun onBizMessageArrived2(bizType: Int, message: String?) {
        dispatchCallback { callback -> callback.onBizMessageArrived(bizType, message) }
    }

    override fun onUpdateInfoReceived(hasNewVersion: Boolean, updateInfo: Bundle?) {
        logger.log(LOG_NAME, Log.DEBUG, "sendUpdateInfo - hasUpdate: $hasNewVersion, updateInfo: $updateInfo")
        // The bundle is parsed inside the lambda, so the parse runs once per listener, and on the
        // handler's thread when a handler is set.
        dispatchCallback { callback ->
            callback.onUpdateInfoReceived(
                hasNewVersion,
                ClientSdkUtils.parseBundle2UpdateData(updateInfo)
            )
        }
    }

    override fun onDownloadProgressReceived(
        downloadedSize: Long,
        totalSize: Long,
        updateInfo: Bundle?
    ) {
        logger.log(
            LOG_NAME, Log.DEBUG,
            "sendDownloadProgress - downloadedSize: $downloadedSize, totalSize: $totalSize, updateInfo: $updateInfo"
        )
        // As with update info, the bundle is parsed again for each listener rather than once up
        // front.
        dispatchCallback { callback ->
            callback.onDownloadProgressReceived(
                downloadedSize, totalSize,
                ClientSdkUtils.parseBundle2UpdateData(updateInfo)
            )
        }
    }

    override fun onStateInfoReceived(
        state: Int,
        updateInfo: Bundle?
    ) {
        logger.log(LOG_NAME, Log.DEBUG, "sendStateInfo - state: $state, updateInfo: $updateInfo")
        dispatchCallback { callback ->
            callback.onStateInfoReceived(
                state,
                ClientSdkUtils.parseBundle2UpdateData(updateInfo)
            )
        }
    }

    override fun onAccountChanged(oldData: Bundle?, newData: Bundle?) {
        // Both accounts are built once before dispatch, so every listener receives the same two
        // objects.
        val oldAccount = Account.fromBundle(oldData)
        val newAccount = Account.fromBundle(newData)
        logger.log(LOG_NAME, Log.DEBUG, "onAccountChanged - old: $oldAccount, new: $newAccount")
        dispatchCallback { callback -> callback.onAccountChanged(oldAccount, newAccount) }
    }

    override fun onPeerAddressChanged(oldData: Bundle?, newData: Bundle?) {
        val oldAddress = PeerAddress.fromBundle(oldData)
        val newAddress = PeerAddress.fromBundle(newData)
        logger.log(LOG_NAME, Log.DEBUG, "onPeerAddressChanged - old: $oldAddress, new: $newAddress")
        dispatchCallback { callback -> callback.onPeerAddressChanged(oldAddress, newAddress) }
    }

    override fun onBleAdvDataReceived(data: Bundle?) {
        // Setting the class loader lets the bundle unmarshal this library's Parcelable classes. A
        // null bundle or a missing "data" list means nothing is dispatched at all.
        data?.classLoader = javaClass.classLoader
        data?.getParcelableArrayList<BleAdvData>("data")?.let { advDatas ->
            logger.log(LOG_NAME, Log.DEBUG, "onBleAdvDataReceived - advDatas: $advDatas")
            // Each entry goes to the listeners under its address and then, separately, to those
            // under its UUIDs, so a listener registered both ways receives the same entry twice.
            advDatas.forEach { advData ->
                dispatchBluetoothCallback(advData.address) { callback ->
                    callback.onBleAdvDataReceived(advData)
                }
                // For advertising data, the UUIDs come from each entry's own extras, whereas
                // connection state and battery level read them from the outer bundle.
                advData.extras?.getStringArrayList("ble_service_uuids")
                    ?.let { uuids ->
                        dispatchBluetoothCallback(uuids) { callback ->
                            callback.onBleAdvDataReceived(advData)
                        }
                    }
            }
        }
    }

    override fun onBleConnectionStateReceived(data: Bundle?) {
        data?.classLoader = javaClass.classLoader
        data?.getParcelable<BleConnectionStateData>("data")
            ?.let { connectionStateData ->
                val serviceUuids =
                    data.getStringArrayList("ble_service_uuids")
                logger.log(
                    LOG_NAME, Log.DEBUG,
                    "onBleConnectionStateReceived - connectionStateData: $connectionStateData, serviceUuids: $serviceUuids"
                )
                dispatchBluetoothCallback(connectionStateData.address) { callback ->
                    callback.onBleConnectionStateReceived(connectionStateData)
                }
                if (serviceUuids != null) {
                    dispatchBluetoothCallback(serviceUuids) { callback ->
                        callback.onBleConnectionStateReceived(connectionStateData)
                    }
                }
            }
    }

    override fun onBleBatteryLevelReceived(data: Bundle?) {
        data?.classLoader = javaClass.classLoader
        data?.getParcelable<BleBatteryLevelData>("data")
            ?.let { batteryLevelData ->
                val serviceUuids =
                    data.getStringArrayList("ble_service_uuids")
                logger.log(
                    LOG_NAME, Log.DEBUG,
                    "onBleBatteryLevelReceived - batteryLevelData: $batteryLevelData, serviceUuids: $serviceUuids"
                )
                // Address listeners always run before UUID listeners for the same event, unless a
                // handler reorders nothing because both dispatches are posted in this order.
                dispatchBluetoothCallback(batteryLevelData.address) { callback ->
                    callback.onBleBatteryLevelReceived(batteryLevelData)
                }
                if (serviceUuids != null) {
                    dispatchBluetoothCallback(serviceUuids) { callback ->
                        callback.onBleBatteryLevelReceived(batteryLevelData)
                    }
                }
            }
    }

    override fun onBleGattDataReceived(data: Bundle?) {
        data?.classLoader = javaClass.classLoader
        data?.getParcelable<BleGattData>("data")?.let { gattData ->
            logger.log(LOG_NAME, Log.DEBUG, "onBleGattDataReceived - gattData: $gattData")
            dispatchBluetoothCallback(gattData.address) { callback ->
                callback.onBleGattDataReceived(gattData)
            }
            // As with advertising data, the UUIDs for GATT data come from the object's extras.
            gattData.extras?.getStringArrayList("ble_service_uuids")
                ?.let { uuids ->
                    dispatchBluetoothCallback(uuids) { callback ->
                        callback.onBleGattDataReceived(gattData)
                    }
                }
        }
    }

    override fun onLoostoneTuningDataReceived(
        method: String?,
        params: Bundle?
    ) {
        // The parameters are rendered as "key = value" pairs; a null bundle prints as "null".
        logger.log(
            LOG_NAME, Log.DEBUG,
            "onLoostoneTuningDataReceived - method: $method, params: ${params?.keySet()
                ?.map { "$it = ${params.get(it)}" }}"
        )
        // A call without a method name is ignored after logging and reaches no listener.
        if (method == null) {
            return
        }
        when (method) {
            "onMicVolChange" -> {
                // Parameters are positional keys from Keys.LoostoneTuning.paramKey; a null bundle
                // or a missing key yields 0.
                val micVolume = params?.getInt(
                    Keys.LoostoneTuning.paramKey(0),
                    0
                ) ?: 0
                dispatchLoostoneTuningCallback { callback ->
                    callback.onMicVolChange(micVolume)
                }
            }
            "onMicPowerOff" -> {
                dispatchLoostoneTuningCallback { callback ->
                    callback.onMicPowerOff()
                }
            }
            "onMicVoice" -> {
                // A null bundle or a missing key yields false.
                val micVoiceDown = params?.getBoolean(
                    Keys.LoostoneTuning.paramKey(0),
                    false
                ) ?: false
                dispatchLoostoneTuningCallback { callback ->
                    callback.onMicVoice(micVoiceDown)
                }
            }
            "onMicNext" -> {
                dispatchLoostoneTuningCallback { callback ->
                    callback.onMicNext()
                }
            }
            "onMicKaraoke" -> {
                dispatchLoostoneTuningCallback { callback ->
                    callback.onMicKaraoke()
                }
            }
            "onMicPowerLevel" -> {
                // Index 0 holds the mic number and index 1 holds the power level; for example,
                // params {key0: 2, key1: 80} produce onMicPowerLevel(2, 80).
                val micNum = params?.getInt(
                    Keys.LoostoneTuning.paramKey(0),
                    0
                ) ?: 0
                val micPowerLevel = params?.getInt(
                    Keys.LoostoneTuning.paramKey(1),
                    0
                ) ?: 0
                dispatchLoostoneTuningCallback { callback ->
                    callback.onMicPowerLevel(micNum, micPowerLevel)
                }
            }
            "onMicPowerOn1" -> {
                // "onMicPowerOn1" maps to the two-argument overload, while "onMicPowerOn2" below
                // maps to the overload with no arguments.
                val micNum = params?.getInt(
                    Keys.LoostoneTuning.paramKey(0),
                    0
                ) ?: 0
                val micPowerOn = params?.getBoolean(
                    Keys.LoostoneTuning.paramKey(1),
                    false
                ) ?: false
                dispatchLoostoneTuningCallback { callback ->
                    callback.onMicPowerOn(micNum, micPowerOn)
                }
            }
            "onMicEffectMode" -> {
                dispatchLoostoneTuningCallback { callback ->
                    callback.onMicEffectMode()
                }
            }
            "onDongleAttach" -> {
                dispatchLoostoneTuningCallback { callback ->
                    callback.onDongleAttach()
                }
            }
            "onDongleDetach" -> {
                dispatchLoostoneTuningCallback { callback ->
                    callback.onDongleDetach()
                }
            }
            "onMicPowerOn2" -> {
                dispatchLoostoneTuningCallback { callback ->
                    callback.onMicPowerOn()
                }
            }
            "onMicVolReduce" -> {
                dispatchLoostoneTuningCallback { callback ->
                    callback.onMicVolReduce()
                }
            }
            "onMicVolIncrease" -> {
                dispatchLoostoneTuningCallback { callback ->
                    callback.onMicVolIncrease()
                }
            }
            else -> {
                // Unknown method names are only logged, so new names must be added here before
                // listeners can receive them.
                logger.log(LOG_NAME, Log.DEBUG, "onLoostoneTuningDataReceived - unrecognized method: $method")
            }
        }
    }

    /**
     * Iterates the CopyOnWriteArraySet over a snapshot, so listeners added or removed during a
     * pass do not affect that pass. If one listener throws, the remaining listeners in that pass
     * are skipped. With a handler, this returns before any listener has run.
     */
    private fun dispatchCallback(action: (callback: FsfCallback) -> Unit) {
        val dispatcher = {
            callbacks.forEach { callback ->
                action.invoke(callback)
            }
        }
        if (handler == null) {
            dispatcher.invoke()
        } else {
            handler.post { dispatcher.invoke() }
        }
    }

    /**
     * Looks up only the entry keyed by the address upper-cased with the default locale. For
     * example, "aa:bb" matches a key "AA:BB" but not a key stored in lower case. An unknown
     * address notifies no one.
     */
    private fun dispatchBluetoothCallback(
        address: String,
        action: (callback: BluetoothCallback) -> Unit
    ) {
        synchronized(btAddressCallbacksMap) {
            // 分发回调
            btAddressCallbacksMap[address.uppercase(Locale.getDefault())]?.let { callbacks ->
                val dispatcher = {
                    callbacks.forEach { callback ->
                        action.invoke(callback)
                    }
                }
                // With a handler, the lock covers only the lookup and the post; the captured set
                // is iterated later, outside the lock.
                if (handler == null) {
                    dispatcher.invoke()
                } else {
                    handler.post { dispatcher.invoke() }
                }
            }
        }
    }

    /**
     * Locks on the UUID map object itself while the matching callbacks are collected.
     */
    private fun dispatchBluetoothCallback(
        uuids: List<String>,
        action: (callback: BluetoothCallback) -> Unit
    ) {
        // The UUID map is matched against lower-cased UUIDs, while addresses are upper-cased. A
        // callback registered under several of the incoming UUIDs is invoked only once.
        synchronized(btUuidCallbacksMap) {
            // The copy is made so the caller's list is left unchanged.
            val expectUuids: MutableList<String> = ArrayList(uuids.size)
            uuids.forEach { uuid ->
                expectUuids.add(uuid.lowercase(Locale.getDefault()))
            }
            // 分发回调
            val dispatchCallbacks = btUuidCallbacksMap.flatMap { (uuid, callbacks) ->
                if (expectUuids.contains(uuid)) {
                    callbacks
                } else {
                    emptySet()
                }
            }.distinct()
            // dispatchCallbacks is a new list built under the lock, so a posted run uses that
            // snapshot even if the map changes before the handler runs it.
            val dispatcher = {
                dispatchCallbacks.forEach { callback ->
                    action.invoke(callback)
                }
            }
            if (handler == null) {
                dispatcher.invoke()
            } else {
                handler.post { dispatcher.invoke() }
            }
        }
    }

    /**
     * Follows the same pattern as dispatchCallback: a snapshot iteration of the
     * CopyOnWriteArraySet, run inline or posted to the handler.
     */
    private fun dispatchLoostoneTuningCallback(action: (callback: LoostoneTuningCallback) -> Unit) {
        val dispatcher = {
            loostoneTuningCallbacks.forEach { callback ->
                action.invoke(callback)
            }
        }
        if (handler == null) {
            dispatcher.invoke()
        } else {
            handler.post { dispatcher.invoke() }
        }
    }
}

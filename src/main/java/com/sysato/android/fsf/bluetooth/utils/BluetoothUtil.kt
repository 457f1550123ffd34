/*
 * Checks whether the device can scan and connect over Bluetooth Low Energy, and power-cycles the
 * Bluetooth adapter. The readiness check chains four checks: feature support, adapter enabled,
 * location enabled and runtime permissions. The reboot routine suspends while it polls the adapter
 * state every 500 ms. It first waits for the adapter to turn off, then for it to turn on, and each
 * wait is bounded by the timeout. It reports the outcome as a Result instead of throwing. All
 * members are stateless companion functions, and the private constructor prevents instances.
 */
package com.sysato.android.fsf.bluetooth.utils

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.delay
import unnamed.AppLog

class BluetoothUtil private constructor() {

    companion object {

        private const val TAG = "BluetoothUtil"

        /**
         * Default budget for each of the two polling phases in rebootBluetooth: 30000 / 500 gives
         * 60 state checks per phase.
         */
        private const val BACKGROUND_REBOOT_BLUETOOTH_TIMEOUT_MS = 30000L

        fun blePermissionsGranted(context: Context): Boolean {
            // 在android 12以上如果需要扫描bt,必须显示的声明Bluetooth_scan权限

            val targetSdkVersion = context.applicationInfo.targetSdkVersion
            // Both the device API level and the app's targetSdkVersion must reach 31. An app
            // targeting 30 on an Android 12 device falls to the next branch and needs fine
            // location instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && targetSdkVersion >= 31) {
                return when {
                    // Scan is checked before connect, so when both are missing only the scan
                    // warning is logged.
                    context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)
                            != PackageManager.PERMISSION_GRANTED -> {
                        AppLog.w(TAG, "app does not have BLUETOOTH_SCAN permission, cannot start scan")
                        false
                    }
                    context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                            != PackageManager.PERMISSION_GRANTED -> {
                        AppLog.w(TAG, "app does not have BLUETOOTH_CONNECT permission, cannot connect")
                        false
                    }
                    else -> true
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && targetSdkVersion >= 29) {
                // 在android 10以上需要申请地位的权限
                return when {
                    context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED -> {
                        AppLog.w(TAG, "app does not have ACCESS_FINE_LOCATION permission, cannot start scan")
                        false
                    }
                    else -> true
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
                // 在android10以下如果需要进行扫描ble设备需要申请ACCESS_COARSE_LOCATION权限
                AppLog.w(TAG, "app does not have ACCESS_COARSE_LOCATION permission, cannot start scan")
                return false
            }
            return true
        }


        fun isBleReady(context: Context): Boolean {
            // The && chain short-circuits in this order, so only the first failing check logs its
            // warning and later checks are not run.
            val ready =
                isBleSupported(context) && isBluetoothEnabled() && isLocationEnabled(context) && blePermissionsGranted(context)
            AppLog.i(TAG, "ble is ready: $ready")

            return ready
        }

        fun isBleSupported(context: Context): Boolean {
            return if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                true
            } else {
                AppLog.w(TAG, "BLE not supported")
                false
            }
        }

        fun isBluetoothEnabled(): Boolean {
            // 获得默认的蓝牙适配器
            return if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                true
            } else {
                AppLog.w(TAG, "Bluetooth disabled")
                false
            }
        }

        fun isLocationEnabled(context: Context): Boolean {
            val systemService = context.getSystemService(Context.LOCATION_SERVICE)
            // If the service is absent or is not a LocationManager, location is reported as
            // disabled without a log line.
            val locationManager = systemService as? LocationManager ?: return false
            // From P onward the single system location switch is read. Earlier versions count
            // location as on if either the GPS or the network provider is enabled.
            val isEnabled: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }
            if (!isEnabled) {
                AppLog.w(TAG, "Location is disabled, please location turn on")
            }
            return isEnabled
        }

        /**
         * 重启蓝牙
         */
        suspend fun rebootBluetooth(
            context: Context,
            timeoutMs: Long = BACKGROUND_REBOOT_BLUETOOTH_TIMEOUT_MS
        ): Result<Any> {
            try {
                // The connect permission is only checked from S onward. A missing permission
                // returns a failure rather than throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    val exception = IllegalStateException(
                        "app does not have BLUETOOTH_CONNECT permission, cannot reboot bluetooth"
                    )
                    AppLog.w(TAG, exception.message)
                    return Result.failure(exception)
                }
                //Bluetooth.state: 10 off 12 on
                val checkDelayTime = 500L
                // Integer division: 30000 gives 60 checks and 1200 gives 2. A timeout below 500
                // gives 0, which skips both polling loops, so enableResult stays false and the
                // call fails even if the toggles work.
                val maxCheckTimes = timeoutMs / checkDelayTime
                val adapter = BluetoothAdapter.getDefaultAdapter()
                // Disable Adapter
                val disableResult = if (adapter.isEnabled) {
                    // The return value of disable() is only logged; success is judged by the
                    // polled state.
                    val disabled = adapter.disable()
                    AppLog.i(TAG, "rebootBluetooth -> disable bluetooth: $disabled")
                    var turnedOff = false
                    // 查询蓝牙关闭状态
                    if (maxCheckTimes >= 1) {
                        var waitBtTurnOffCompletelyTimes = 1L
                        // Each pass sleeps before checking, so check n happens about n × 500 ms
                        // after disable. The loop ends on STATE_OFF or after maxCheckTimes checks.
                        while (true) {
                            delay(checkDelayTime)
                            AppLog.i(
                                TAG,
                                "rebootBluetooth -> wait bt turning-off times: $waitBtTurnOffCompletelyTimes, state: ${adapter?.state}"
                            )
                            if (adapter?.state == BluetoothAdapter.STATE_OFF) {
                                AppLog.i(TAG, "rebootBluetooth -> bt turn-off completely, times: $waitBtTurnOffCompletelyTimes")
                                turnedOff = true
                                break
                            }
                            // Equality is enough because the counter starts at 1, rises by 1 and
                            // maxCheckTimes is at least 1 here.
                            if (waitBtTurnOffCompletelyTimes == maxCheckTimes) {
                                break
                            }
                            waitBtTurnOffCompletelyTimes++
                        }
                    }
                    turnedOff
                } else {
                    true
                }

                // Re-init controller & Adapter
                if (adapter != null) {
                    // Enable is requested even when the off phase timed out. The on phase gets its
                    // own full budget, so the total wait can approach twice timeoutMs.
                    val enable = adapter.enable()
                    AppLog.i(TAG, "rebootBluetooth -> enable bluetooth: $enable")
                }
                var enableResult = false
                if (maxCheckTimes >= 1) {
                    var waitBtTurnOnCompletelyTimes = 1L
                    while (true) {
                        delay(checkDelayTime)
                        AppLog.i(
                            TAG,
                            "rebootBluetooth -> wait bt turning-on times: $waitBtTurnOnCompletelyTimes, state: ${adapter?.state}"
                        )
                        if (adapter != null && adapter.state == BluetoothAdapter.STATE_ON) {
                            enableResult = true
                            AppLog.i(TAG, "rebootBluetooth -> bt turn-on completely, times: $waitBtTurnOnCompletelyTimes")
                            break
                        }
                        if (waitBtTurnOnCompletelyTimes == maxCheckTimes) {
                            break
                        }
                        waitBtTurnOnCompletelyTimes++
                    }
                }
                // Both phases must succeed. For example, if off is seen at check 3 but on is not
                // seen within 60 checks, the call fails with a TimeoutException showing
                // disableResult true and enableResult false.
                return if (disableResult && enableResult) {
                    Result.success("success")
                } else {
                    Result.failure(
                        TimeoutException(
                            "reboot timeout, disableResult: $disableResult, enableResult:$enableResult"
                        )
                    )
                }
            } catch (ex: Throwable) {
                // Catching Throwable also captures a CancellationException raised by delay, which
                // is then returned as a failure Result instead of propagating.
                AppLog.e(TAG, "Scheduled task: reset bluetooth exception", ex)
                return Result.failure(ex)
            }
        }
    }
}

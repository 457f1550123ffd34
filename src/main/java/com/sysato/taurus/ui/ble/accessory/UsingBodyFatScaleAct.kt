/*
 * Scans for Bluetooth LE body-fat scales, matches them against the user's registered devices and
 * passes the first accepted locked weight reading to the view model. initData shows a search
 * fragment, registers a Bluetooth-state receiver, creates the analyzer and subscribes to the
 * scanner's result flow. Each successful batch goes two ways: it is filtered into
 * BodyFatScaleDevice entries for onDeviceFound, and it is parsed on a background coroutine by
 * analyzeBroadcastData. Scanning is started from onResume, from the receiver and from onOpen,
 * always through the permission check in startScanDevice. The shared isDataLocked flag stops later
 * locked readings once one has been claimed.
 */
package com.sysato.taurus.ui.ble.accessory

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.bluetooth.le.scanner.Scanner
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.ble.accessory.fragment.SearchBodyFatScaleFragment2
import com.sysato.taurus.ui.ble.accessory.fragment.UsingBodyFatScaleFragment
import com.sysato.taurus.utils.BodyFatScaleLog
import com.sysato.taurus.widget.safeClick
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.BodyFatScaleDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ActivityUsingBodyFatScaleBinding
import unnamed.AppContext
import unnamed.AppReportLogger
import unnamed.BodyFatDeviceFinder
import unnamed.BodyFatFilter
import unnamed.BodyFatScaleAnalyzer
import unnamed.BodyFatScaleHelper
import unnamed.CallState
import unnamed.CommonDialog
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.SysatoLog
import unnamed.GpsUtils
import unnamed.toHex

/**
 * Implements CancelableOpenCallback so DeviceConnectHelper can report through onOpen and onCancel
 * whether Bluetooth was turned on; onDestroy clears that callback.
 */
@Route(path = "/taurus/UsingBodyFatScaleAct")
class UsingBodyFatScaleAct : BaseActivity<ActivityUsingBodyFatScaleBinding, BodyFatScaleViewModel>(),
    DeviceConnectHelper.CancelableOpenCallback {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.taurus_activity_body_fat_scale_connect
    }

    override fun initVariableId(): Int {
        return BR.bodyFatScaleSearchViewModel
    }

    /**
     * Assigned in initData before the scan flow is collected, because analyzeBroadcastData uses
     * it; reading it earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var ppScale: BodyFatScaleAnalyzer

    /**
     * Read without a lock by Default-dispatcher coroutines as a quick pre-check, then re-read and
     * set inside a synchronized block, so only one coroutine claims a reading.
     */
    @Volatile
    var isDataLocked = false

    /**
     * The filter is assigned as the scanner is built, so it is in place before any scan call.
     */
    private val scanner by lazy {
        Scanner(AppContext.getContext()).also {
            it.filter = BodyFatScaleHelper.newScannerFilter()
        }
    }

    /**
     * Both the OFF and ON states lead back into startScanDevice, which repeats the permission
     * check. On ON, the helper's Bluetooth prompt is closed first.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                    BluetoothAdapter.STATE_OFF -> startScanDevice()

                    BluetoothAdapter.STATE_ON -> {
                        DeviceConnectHelper.getInstance().closeBleDialog()
                        startScanDevice()
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        binding.titleHeaderBar.mTitleTxt.setText(R.string.taurus_outdoor_using_accessories_bk_scale)
        showFragment(SearchBodyFatScaleFragment2())

        viewModel.deviceMode = 1
        // May emit more than once. The isUsingDevice check means only the first emission swaps in
        // UsingBodyFatScaleFragment and changes the title, so later emissions do not replace that
        // fragment.
        viewModel.deviceToUseData.observe(this) { device ->
            if (!isUsingDevice()) {
                showFragment(UsingBodyFatScaleFragment())
                binding.titleHeaderBar.mTitleTxt.setText(R.string.taurus_using_the_device)
            }
        }

        binding.titleHeaderBar.findViewById<View>(R.id.left_back_icon).safeClick { onBackPressed() }

        registerReceiver(
            bluetoothReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        ppScale = BodyFatScaleHelper.newPPScale(AppContext.getContext())

        // The collection is bound to lifecycleScope, so it stops when the activity is destroyed.
        // Only Success carries data; the other states are just logged.
        scanner.observeScanResults()
            .onEach {
                when (it) {
                    is CallState.Success -> {
                        val scanned = it.data.toList()
                        val devices = scanned.mapNotNull { device ->
                            device.device.name.let {
                                if (it.isNullOrEmpty()) {
                                    null
                                } else {
                                    if (!BodyFatScaleHelper.isOnScale(
                                            device.scanResult.scanRecord?.bytes
                                        )
                                    ) {
                                        null
                                    } else {
                                        BodyFatScaleDevice(it, device.device.address)
                                    }
                                }
                            }.also { scale ->
                                if (scale == null) {
                                    log("ignore device: ${device.device}")
                                }
                            }
                        }
                        log("onDeviceFound: ${devices.joinToString()}")

                        // Both steps run on every successful batch. onDeviceFound matches
                        // registered scales on the collecting coroutine, and analyzeBroadcastData
                        // parses the unfiltered list in the background.
                        onDeviceFound(devices)

                        analyzeBroadcastData(scanned)
                    }

                    is CallState.Failure -> {
                        log("scan fail: $it")
                    }

                    is CallState.Start -> {
                        log("scan start")
                    }

                    is CallState.Completion -> {
                        log("scan complete")
                    }

                    else -> {
                        log("scan - unknown state")
                    }
                }
            }.launchIn(lifecycleScope)

        BodyFatScaleLog.viewPrepareUseScales()
    }

    // Parses each device's advertising data and hands the first valid locked reading to the view model.
    @SuppressLint("MissingPermission")
    private fun analyzeBroadcastData(devices: Collection<DiscoveredBluetoothDevice>) {
        // Each batch starts its own Default-dispatcher coroutine, so parsing of two batches can
        // overlap. That overlap is why claiming the lock is synchronized.
        lifecycleScope.launch(Dispatchers.Default) {
            for (device in devices) {
                // The try is placed around each device, so one unparsable record is logged and the
                // loop moves on to the next device.
                try {
                    device.scanResult.scanRecord?.bytes?.also { broadCastBytes ->
                        val data = ppScale.analysiBroadcastData(
                            broadCastBytes,
                            device.device.address,
                            device.device.name
                        )

                        if (data != null) {
                            // Cheap unlocked check. After a reading has been claimed, later locked
                            // readings skip the weight filter and the claim.
                            if (data.isLockData && !isDataLocked) {
                                // A null result means BodyFatFilter rejected the weight. The
                                // reading is logged as wrong data, and isDataLocked stays false so
                                // a later reading can still be claimed.
                                val bodyFatWeightKg = BodyFatFilter.filterAsBodyFat(data.ppWeightKg)
                                if (bodyFatWeightKg != null) {
                                    // The volatile check above can race with another coroutine, so
                                    // the flag is tested and set again under the activity's
                                    // monitor. Only the winning coroutine calls onDataLocked.
                                    val claimed = synchronized(this@UsingBodyFatScaleAct) {
                                        if (isDataLocked) {
                                            false
                                        } else {
                                            isDataLocked = true
                                            true
                                        }
                                    }
                                    if (claimed) {
                                        viewModel.onDataLocked(
                                            broadCastBytes,
                                            data,
                                            device.device.address
                                        )
                                    }
                                } else {
                                    log("wrong data, weight: ${data.ppWeightKg}, isHeartRateEnd: ${data.isHeartRateEnd}, isOnScale: ${BodyFatScaleHelper.isOnScale(broadCastBytes)}, raw: ${broadCastBytes.toHex(null)}")
                                }
                            }

                            val message =
                                "analysiBroadcastData - ppWeightKg: ${data.ppWeightKg}, isLockData: ${data.isLockData}"
                            // The raw hex dump is logged only for locked readings, which keeps the
                            // per-packet log for unlocked readings short.
                            if (data.isLockData) {
                                log("$message, isHeartRateEnd: ${data.isHeartRateEnd}, isOnScale: ${BodyFatScaleHelper.isOnScale(broadCastBytes)}, raw: ${broadCastBytes.toHex(null)}")
                            } else {
                                log(message)
                            }
                        }
                    }
                } catch (t: Throwable) {
                    log("analysiBroadcastData error: $t")
                }
            }
        }
    }

    /**
     * Returns the first scanned device, in scan order, whose address equals any registered
     * device's fittingKey. It returns null if nothing matches or the registry returns null. For
     * example, scanned [A, B] with a registered key equal to B's address returns B.
     */
    private fun findMyDevice(devices: List<BodyFatScaleDevice>): BodyFatScaleDevice? {
        val myDevices = BodyFatDeviceFinder.getAllBodyFatDevice()

        devices.forEach { device ->
            myDevices?.forEach { myDevice ->
                if (device.address == myDevice.fittingKey) {
                    return device
                }
            }
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A resultCode of 0 equals Activity.RESULT_CANCELED, so that result for request 1001
        // closes the screen. Every other result goes both to the superclass and to
        // DeviceConnectHelper.
        if (resultCode == 0 && requestCode == 1001) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back never finishes the activity directly. Only the dialog's positive button finishes it
        // and records the exit event.
        CommonDialog.CommonDialogBuilder(this)
            .setTitle(R.string.taurus_are_you)
            .setContent(R.string.taurus_leave_exit)
            .setPositiveButton(R.string.taurus_cancel, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    finish()
                    BodyFatScaleLog.clickExitPreparePage()
                }
            })
            .show()
    }

    /**
     * Runs on every successful batch, so a matching scale that keeps advertising sets
     * clickedDeviceData and calls onDeviceSelected again on each batch.
     */
    private fun onDeviceFound(foundDevices: List<BodyFatScaleDevice>) {
        val myDevice: BodyFatScaleDevice? = findMyDevice(foundDevices)
        if (myDevice != null) {
            viewModel.clickedDeviceData.value = myDevice!!
            viewModel.onDeviceSelected(myDevice)
        }
    }

    /**
     * The answer depends on whichever fragment showFragment last placed in the container.
     */
    private fun isUsingDevice(): Boolean {
        return supportFragmentManager.findFragmentById(R.id.fl_body_fat_scale_fragment_container) is
                UsingBodyFatScaleFragment
    }

    /**
     * DeviceConnectHelper calls this when the user declines to turn Bluetooth on, and the screen
     * closes.
     */
    override fun onCancel() {
        finish()
    }

    /**
     * The scanner is stopped before it is closed, and the receiver registered in initData is
     * unregistered here to balance that call.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceConnectHelper.getInstance().clearOpenCallBack()

        scanner.stopScan()
        scanner.close()

        unregisterReceiver(bluetoothReceiver)
    }

    /**
     * Called once Bluetooth has been opened, and it restarts scanning.
     */
    override fun onOpen() {
        startScanDevice()
    }

    /**
     * onResume, the receiver and onOpen can all call this in quick succession. The isScanning
     * guard keeps a running scan from being started twice.
     */
    private fun startScanDevice() {
        DeviceConnectHelper.getInstance()
            .checkBlePermission(this, object : DeviceConnectHelper.PermissionCallback {
                override fun onCancel() {
                    finish()
                }

                override fun onOpen() {
                    if (!DeviceConnectHelper.getInstance()
                            .checkPermission(this@UsingBodyFatScaleAct, this@UsingBodyFatScaleAct, false)
                    ) {
                        return
                    }

                    if (!scanner.isScanning) {
                        // The scan is limited to devices that advertise the 16-bit service UUID
                        // FFF0, written in the Bluetooth base UUID form.
                        scanner.scanWithServices(setOf("0000FFF0-0000-1000-8000-00805f9b34fb"))

                        log("startScanDevice - running")
                    } else {
                        log("startScanDevice - return")
                    }
                }

                override fun onPermissionDenied(show: Boolean) {
                    ToastUtils.showToast(R.string.taurus_missing_permissions)
                    finish()
                }
            })
    }

    /**
     * commitNowAllowingStateLoss applies the replacement synchronously, so isUsingDevice sees the
     * new fragment at once. It also does not throw if the activity state has already been saved.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_body_fat_scale_fragment_container, fragment)
            .commitNowAllowingStateLoss()
    }

    /**
     * Messages always go to the local log, and they are also sent to the report logger when
     * isNeedReportLog is true.
     */
    fun log(message: String) {
        SysatoLog.d("BodyFatScale", "Using scale - $message")
        if (isNeedReportLog) {
            AppReportLogger.log("BodyFatScale", "Using scale - $message")
        }
    }

    /**
     * The scan restarts on every resume unless the activity is finishing, for example after
     * returning from a permission or settings screen.
     */
    override fun onResume() {
        super.onResume()
        if (!isFinishing) {
            startScanDevice()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request 1004, a false result from GpsUtils.check shows a toast and closes the
        // screen, whatever the permission results were.
        if (1004 == requestCode) {
            if (!GpsUtils.check(
                    this
                )
            ) {
                ToastUtils.showToast(R.string.phone_seting_gps_open)
                finish()
            }
        }
    }

    /**
     * Evaluated once, when the activity is constructed, before initData runs, and never re-read
     * afterwards.
     */
    private val isNeedReportLog = BodyFatScaleHelper.isNeedReportLog()
}

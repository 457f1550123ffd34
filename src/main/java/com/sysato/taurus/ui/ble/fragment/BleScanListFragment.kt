/*
 * Discovers nearby devices over Bluetooth LE, Wi-Fi and NSD at the same time, merges the results
 * into one list, filters it by the search box and leads a tapped device to the connect screen.
 * initData checks Bluetooth, then GPS, then location permission, and only then does startScanMode
 * start the scanners. Every scanner callback goes through addDevice, which uses canAddDevice and
 * checkAddVirgo to remove duplicates by deviceIdHash before writing to mOriginScanDeviceList.
 * refreshScanList then pushes the filtered view into the adapter. initData must run first, because
 * later code dereferences the reporter and the adapter with !!, and onDestroyView unregisters the
 * receiver and stops every scanner.
 */
package com.sysato.taurus.ui.ble.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.sysato.storageoptimize.utils.RequestPermissionHelper
import com.sysato.taurus.R
import com.sysato.taurus.entity.BleScanDevice
import com.sysato.taurus_base.base.BaseLazyFragment
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.DeviceListInfo

import unnamed.ActivityUtils
import unnamed.AppLog
import unnamed.BleDeviceUtils
import unnamed.BleEventReporter
import unnamed.BleScanListBinding
import com.sysato.taurus.ui.ble.fragment.BleViewModel
import unnamed.BleScanner
import unnamed.CollectionUtils
import unnamed.CommonDialog
import unnamed.DeviceCacheManager
import unnamed.ScanDeviceListAdapter
import unnamed.DialogMenuProvider
import unnamed.FindDeviceTracker
import unnamed.GpsUtils
import unnamed.JsonParserHolder
import unnamed.LogReportBridge
import unnamed.NsdScanner
import unnamed.ObjectUtils
import unnamed.DeviceScanCallback
import unnamed.ScanManager
import unnamed.SettingsNavigator
import unnamed.SlimDeviceChecker
import unnamed.StringUtils2
import unnamed.WifiDeviceScanner
import unnamed.WifiUtils

class BleScanListFragment : BaseLazyFragment<BleScanListBinding, BleViewModel>() {

    /**
     * Request code for the system enable-Bluetooth dialog started in showOpenBleDialog;
     * onActivityResult reacts only to this code.
     */
    private val REQUEST_ENABLE_BT = 5001

    /**
     * 扫描到的所有设备
     */
    private val mOriginScanDeviceList = ArrayList<BleScanDevice>()

    /**
     * 布局
     */
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_ble_scan_list
    }

    /**
     * ViewModel 绑定变量 id
     */
    override fun initVariableId(): Int {
        return 0x51
    }

    /**
     * Stays null until startScanMode registers it, which is why onDestroyView checks it before
     * unregistering.
     */
    private var mBlueToothBroadcast: BroadcastReceiver? = null

    /**
     * Created in initData before any scan starts; the scan callbacks and the receiver use it with
     * !!, so they depend on that order.
     */
    private var mBaseConnectEventListener: BleEventReporter? = null

    /**
     * Built once in initRecyclerView; its mScanDeviceList is the filtered list on screen, while
     * mOriginScanDeviceList keeps every device.
     */
    private var mDeviceScanListAdapter: ScanDeviceListAdapter? = null

    override fun initData() {
        // Stops quietly if the fragment is detached or the activity check fails, so nothing is set
        // up.
        val ac = activity ?: return
        if (ActivityUtils.isNull(ac)) return
        this.mBaseConnectEventListener = BleEventReporter()
        // 初始化搜索列表
        initRecyclerView()

        // 检查蓝牙状态
        if (!BleDeviceUtils.isOpenBluetooth(ac)) {
            // The gates run in order (Bluetooth on, then GPS, then permissions), and scanning
            // starts only when all three pass.
            openFragment(BleOpenFragment(), null)
        } else if (GpsUtils.needGpsOpen(ac)) {
            ToastUtils.showToast(R.string.taurus_ble_scan_loc_tip)
            openFragment(BleLocationFragment(), null)
        } else {
            requestLocationPermissions(ac)
        }
    }

    override fun initViewObservable() {
        // Each edit re-filters the whole master list, so matches keep up with both typing and new
        // scan results.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                refreshScanList()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        })
    }

    private fun requestLocationPermissions(ac: FragmentActivity) {
        // Only a granted result starts scanning; both denial branches do the same thing, a toast
        // plus the location fragment.
        RequestPermissionHelper.requestPermissionActivity(ac, null, {
            it.let { permission ->
                if (permission.granted) {
                    startScanMode()
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast(R.string.taurus_ble_scan_loc_tip)
                    openFragment(BleLocationFragment(), null)
                } else {
                    ToastUtils.showToast(R.string.taurus_ble_scan_loc_tip)
                    openFragment(BleLocationFragment(), null)
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * On RESULT_OK this repeats the GPS and permission steps of initData and skips the Bluetooth
     * check, since the user just enabled it; any other result goes back to BleOpenFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_ENABLE_BT == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val ac = activity ?: return
                if (ActivityUtils.isNull(ac)) return
                if (GpsUtils.needGpsOpen(ac)) {
                    ToastUtils.showToast(R.string.taurus_ble_scan_loc_tip)
                    openFragment(BleLocationFragment(), null)
                } else {
                    requestLocationPermissions(ac)
                }
            } else {
                ToastUtils.showToast(R.string.taurus_ble_bluetooth_on_fail)
                openFragment(BleOpenFragment(), null)
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // Does nothing without a context; the null check makes repeat calls keep the existing
        // adapter and its list instead of resetting them.
        context?.let { ctx ->
            if (mDeviceScanListAdapter == null) {
                // 点击搜索到的设备
                mDeviceScanListAdapter = ScanDeviceListAdapter(mItemDeviceClick = object : ScanDeviceListAdapter.OnDeviceClickListener {
                        override fun onDeviceClick(position: Int, deviceInfo: BleScanDevice) {
                            // deviceInfo has a non-null type, so this block always runs.
                            deviceInfo?.let {
                                choiceDevice(deviceInfo)
                            }
                        }
                    })
                val layoutManager = LinearLayoutManager(ctx)
                binding.rvDeviceList.layoutManager = layoutManager
                binding.rvDeviceList.adapter = mDeviceScanListAdapter
                binding.tvDeviceCount.text = String.format(
                    getString(R.string.found_device_count),
                    mDeviceScanListAdapter!!.mScanDeviceList.size)
            }
        }
    }

    /**
     * Only the BLE scan depends on Bluetooth being on; the Wi-Fi and NSD scans start in every
     * case, and the receiver can start BLE scanning later when the adapter turns on.
     */
    private fun startScanMode() {
        val ac = activity ?: return
        if (ActivityUtils.isNull(ac)) return
        // All three scanners share one cache snapshot, used to mark devices that connected before
        // and to copy their last connect time.
        val mCachedDeviceList = DeviceCacheManager.getInstance().getCacheDeviceList()
        if (!BleDeviceUtils.isOpenBluetooth(ac)) {
            openFragment(BleOpenFragment(), null)
        } else {
            mBaseConnectEventListener!!.onEvent("BleStartScan")
            startBleScan(mCachedDeviceList)
        }
        mBaseConnectEventListener!!.onEvent("UdpStartScan")
        startWifiScan(mCachedDeviceList)
        mBaseConnectEventListener!!.onEvent("NsdStartScan")
        startNsdScan(mCachedDeviceList)
        FindDeviceTracker.trackFindDevice(SlimDeviceChecker.getInstance().hasSlim())
        registerBlueToothReceiver(ac)
    }

    // 开启蓝牙搜索
    private fun startBleScan(mCachedDeviceList: List<DeviceListInfo>) {
        // Only results whose scan record passes isVirgoDevice are kept; all other advertisements
        // are ignored.
        BleScanner.getInstance().startScan(object : DeviceScanCallback {
            @SuppressLint("MissingPermission")
            override fun onDeviceFound(scanDevice: BleScanDevice) {
                val bleDevice = scanDevice.bleDevice
                if (bleDevice?.scanResult != null) {
                    val bleScanRecord = bleDevice.scanResult.scanRecord
                    if (BleDeviceUtils.isVirgoDevice(bleScanRecord)) {
                        // This hash becomes deviceIdHash, the key canAddDevice uses to merge this
                        // BLE result with Wi-Fi or NSD results for the same device.
                        val deviceId= BleDeviceUtils.getVirgoDeviceHashCod(bleDevice)
                        scanDevice.type = "BLE"
                        scanDevice.deviceIdHash = deviceId.toLong()
                        scanDevice.isUninitializedNetwork = scanDevice.isUninitializedNetwork(bleScanRecord)
                        val bluetoothDevice: BluetoothDevice? = bleDevice.device
                        mBaseConnectEventListener!!.onEvent("BleDeviceFound", "name=" + (if (bluetoothDevice == null) "" else bluetoothDevice.name))
                        // The first cached entry whose deviceId string hashCode equals the
                        // advertised hash marks the device as existing and supplies
                        // lastConnectTime, which decides where addDevice inserts it.
                        for (info in mCachedDeviceList) {
                            if (!StringUtils2.isEmpty(info.deviceId)) {
                                if (info.deviceId.hashCode() == deviceId) {
                                    scanDevice.isExist =true
                                    scanDevice.lastConnectTime =info.lastConnectTime
                                    break
                                }
                            }
                        }
                        addDevice(scanDevice)
                    }
                }
            }

            // This checks the merged list, which also holds Wi-Fi and NSD results, so the
            // not-found screen opens only if no source has added a named device by the time BLE
            // finishes.
            override fun onCompleted(devices: List<BleScanDevice>) {
                if (mOriginScanDeviceList.size == 0) {
                    mBaseConnectEventListener!!.onEvent("BleScanNull")
                    openFragment(BleDeviceNotFoundFragment(), null)
                } else {
                    mBaseConnectEventListener!!.onEvent("BleScanRes", "" + mOriginScanDeviceList.size)
                }
            }
        })
    }

    private fun startNsdScan(mCachedDeviceList: MutableList<DeviceListInfo>) {
        AppLog.debug4("startNsdScan start")
        NsdScanner.getInstance().startNsdScan(object : DeviceScanCallback {
            override fun onDeviceFound(device: BleScanDevice) {
                // The type tag is set before matching, so the tag is part of the JSON that
                // handleSearchedDevice reports.
                device.type = "NSD"
                handleSearchedDevice(device, mCachedDeviceList)
            }
            override fun onCompleted(devices: List<BleScanDevice>) {
            }
        })
    }

    private fun startWifiScan(mCachedDeviceList: MutableList<DeviceListInfo>) {
        WifiDeviceScanner.getInstance().searchMachineWifi(object : DeviceScanCallback {

            override fun onDeviceFound(device: BleScanDevice) {
                device.type = "WIFI"
                handleSearchedDevice(device, mCachedDeviceList)
            }

            override fun onCompleted(devices: List<BleScanDevice>) {
                // Only reports the outcome; unlike the BLE path, an empty Wi-Fi result leaves the
                // screen as it is.
                if (CollectionUtils.isEmpty(devices)) {
                    mBaseConnectEventListener!!.onEvent("UdpScanNull")
                } else {
                    mBaseConnectEventListener!!.onEvent("UdpScanRes", "" + devices.size)
                }
            }
        })
    }

    private fun handleSearchedDevice(
        device: BleScanDevice,
        mCachedDeviceList: MutableList<DeviceListInfo>,
    ) {
        // Compares wifiDevice.deviceIdHash with the cached deviceIdHash, not a string hash as on
        // the BLE path, and stops at the first match.
        for (info in mCachedDeviceList) {
            if (device.wifiDevice.deviceIdHash == info.deviceIdHash) {
                device.isExist = true
                device.lastConnectTime = info.lastConnectTime
                break
            }
        }
        // Safe call, so a missing reporter skips the event but the device is still added.
        mBaseConnectEventListener?.onEvent("DeviceFound", JsonParserHolder.getParser().toJson(device))
        addDevice(device)
    }

    // 所有搜索到的设备列表进行刷新
    private fun refreshScanList() {
        // The query is trimmed, so a query of only spaces counts as empty and shows the full list.
        val query = binding.etSearch.text.toString().trim()
        if (query.isNotEmpty()) {
            // A device matches when its name contains the query, ignoring case. The other two
            // conditions do not depend on the device: if the query is part of the new_tag or
            // wifi_disconnect text, every device passes.
            val result = mOriginScanDeviceList.filterTo(ArrayList()) {
                (!it.getDeviceName().isNullOrEmpty() && it.getDeviceName().contains(query, true))
                        || getString(R.string.new_tag)
                    .contains(query, true)
                        || getString(R.string.wifi_disconnect).contains(query, true)
            }
            mDeviceScanListAdapter?.addAllData(result)
        } else {
            mDeviceScanListAdapter?.addAllData(mOriginScanDeviceList)
        }
        // Shows the size of the adapter's list, so the number is the filtered count and not the
        // total found.
        binding.tvDeviceCount.text = String.format(getString(R.string.found_device_count),
            mDeviceScanListAdapter?.mScanDeviceList?.size)
    }

    // 添加设备
    private fun addDevice(scanDevice: BleScanDevice?) {
        // Devices with an empty name are dropped without any event.
        if (scanDevice != null && !StringUtils2.isEmpty(scanDevice.getDeviceName())) {
            // Writes the name returned by getDeviceName into the deviceName field of the object
            // that is later parcelled to the connect screen.
            scanDevice.deviceName = scanDevice.getDeviceName()
            AppLog.info("onBindViewHolder addDevice = " + scanDevice.getDeviceName())
            // The searching layout switches to the list on the first named device, before the
            // duplicate check, so it switches even if that device is later merged away.
            if (binding.layoutDeviceList.visibility == View.GONE) {
                binding.layoutDeviceList.visibility = View.VISIBLE
                binding.layoutSearching.visibility = View.GONE
            }

            if (ObjectUtils.isNull(activity)) return

            // A device whose hash is already listed is merged in place by checkAddVirgo and never
            // appended a second time.
            val canAdd = canAddDevice(scanDevice)
            if (canAdd) {
                // Devices found in the cache are placed in order of lastConnectTime; new ones go
                // to the end.
                if (scanDevice.isExist) {
                    mOriginScanDeviceList.add(getAddDeviceIndex(scanDevice), scanDevice)
                } else {
                    mOriginScanDeviceList.add(scanDevice)
                }
                refreshScanList()
            }
        }
    }

    // 判断是否可以添加
    private fun canAddDevice(scanDevice: BleScanDevice): Boolean {
        // Identity is deviceIdHash alone; only the first entry with an equal hash is passed to
        // checkAddVirgo.
        for ((i, originDevice) in mOriginScanDeviceList.withIndex()) {
            if (scanDevice.deviceIdHash == originDevice.deviceIdHash) {
                return checkAddVirgo(originDevice, scanDevice, i)
            }
        }
        return true
    }

    /**
     * Both branches do the same thing: mark the new device as existing and put it in place of the
     * old one, both in the adapter list (first equal element) and at index i of the master list.
     * When neither device is BLE, nothing is replaced and the newcomer is dropped. In every case
     * the result is false, so addDevice never appends. Example: BLE entry at index 2, then a Wi-Fi
     * result with the same hash makes index 2 the Wi-Fi copy.
     */
    private fun checkAddVirgo(originDevice: BleScanDevice, scanDevice: BleScanDevice, i: Int): Boolean{
        if (originDevice.isBle && !scanDevice.isBle ||
            !originDevice.isBle && scanDevice.isBle) {
            scanDevice.isExist = true
            for (j in 0 until mDeviceScanListAdapter!!.mScanDeviceList.size) {
                if (mDeviceScanListAdapter!!.mScanDeviceList[j] == originDevice) {
                    mDeviceScanListAdapter!!.mScanDeviceList[j] = scanDevice
                    break
                }
            }
            mOriginScanDeviceList[i] = scanDevice
            return false
        } else if (originDevice.isBle && scanDevice.isBle) {
            scanDevice.isExist = true
            for (j in 0 until mDeviceScanListAdapter!!.mScanDeviceList.size) {
                if (mDeviceScanListAdapter!!.mScanDeviceList[j] == originDevice) {
                    mDeviceScanListAdapter!!.mScanDeviceList[j] = scanDevice
                    break
                }
            }
            mOriginScanDeviceList[i] = scanDevice
            return false
        }
        return false
    }

    // 按最近连接时间找到插入位置
    private fun getAddDeviceIndex(device: BleScanDevice): Int {
        // Treats the list as sorted by lastConnectTime, highest first, and returns the index of
        // the first entry with a smaller time. Example: times [90, 50, 10] and a device at 60 give
        // index 1. Equal times go after, no smaller entry means the end, and an empty list means
        // 0.
        var findIndex = -1
        if (CollectionUtils.isEmpty(mOriginScanDeviceList)) {
            return 0
        }
        for ((i, originDevice) in mOriginScanDeviceList.withIndex()) {
            if (device.lastConnectTime > originDevice.lastConnectTime) {
                findIndex = i
                break
            }
        }
        if (findIndex == -1) {
            findIndex = mOriginScanDeviceList.size
        }
        return findIndex
    }

    // 选中设备
    private fun choiceDevice(deviceInfo: BleScanDevice) {
        // The checks run in order (Wi-Fi on, Wi-Fi connected, Bluetooth on), and each failure
        // shows a dialog without connecting.
        val ctx = this.context ?: return

        if (!WifiUtils.isOpenWifi()) {
            showOpenWifiDialog(ctx, R.string.TAURUS_WIFI_MAKE_SURE_OPEN, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    // The dialog button passes the activity and request code 1006 to openWifi.
                    WifiUtils.openWifi(activity, 1006)
                }
            })
            return
        } else {
            if (!WifiUtils.hasConnected()) {
                // The nested listener only opens the system Wi-Fi settings; the user must connect
                // there and tap the device again.
                showOpenWifiDialog(ctx, R.string.TAURUS_WIFI_MAKE_SURE_CONNECT, WifiSettingClickListener(ctx))
                return
            } else if (!BleDeviceUtils.isOpenBluetooth(ctx)) {
                showOpenBleDialog(ctx)
            } else {
                // BLE devices not flagged as uninitialized first get a notice, and the connection
                // starts only after its button is pressed; all other devices connect at once.
                if (deviceInfo.isBle  && !deviceInfo.isUninitializedNetwork && ObjectUtils.isNotNull(activity)) {
                    CommonDialog.CommonDialogBuilder(ctx)
                        .setContent(R.string.taurus_ble_goto_ble_scan_initializing)
                        .setPositiveButton(R.string.TAURUS_WIFI_I_KNOW, object : DialogMenuProvider.OnMenuClickListener {
                                override fun onClick(dialog: CommonDialog) {
                                    goConnect(deviceInfo)
                                }
                            })
                        .show()
                } else {
                    goConnect(deviceInfo)
                }
            }
        }

    }

    /**
     * Used by both Wi-Fi prompts; each caller passes in its own button action.
     */
    private fun showOpenWifiDialog(ctx: Context, title: Int, onMenuClickListener: DialogMenuProvider.OnMenuClickListener) {
        CommonDialog.CommonDialogBuilder(ctx)
            .setTitle(title)
            .setContentImg(R.mipmap.img_ui_wifi_m)
            .setPositiveButton(R.string.TAURUS_DIALOG_OPEN_NOW, onMenuClickListener)
            .show()
    }

    private fun showOpenBleDialog(ctx: Context) {
        CommonDialog.CommonDialogBuilder(ctx)
            .setTitle(R.string.taurus_ble_open_title)
            .setContentImg(R.mipmap.img_ui_wifi_m)
            .setPositiveButton(R.string.TAURUS_DIALOG_OPEN_NOW, object : DialogMenuProvider.OnMenuClickListener {
                @SuppressLint("MissingPermission")
                override fun onClick(dialog: CommonDialog) {
                    // The activity is checked again at click time, because the dialog can outlive
                    // the fragment's attachment.
                    val ac = activity
                    if (ActivityUtils.isNotNull(ac)) {
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        // The intent is started from the fragment, so the result reaches its
                        // onActivityResult.
                        this@BleScanListFragment.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
                    }
                }

            }).show()
    }

    // 进入连接界面
    private fun goConnect(deviceInfo: BleScanDevice) {
        // Logs the device as JSON, then hands it to the connect fragment as a Parcelable under
        // "KeyExtras".
        LogReportBridge.log("点击发起连接, deviceInfo=${JsonParserHolder.getParser().toJson(deviceInfo)}")
        val bundle = Bundle().apply {
            putParcelable("KeyExtras", deviceInfo)
        }
        openFragment(BleDeviceConnectFragment(), bundle)
    }

    // 监听蓝牙连接状态
    private fun registerBlueToothReceiver(ac: Activity) {
        // Several actions are subscribed, but only ACTION_STATE_CHANGED leads to any action; the
        // ACL handlers are empty and the rest match no branch.
        val mIntentFilter = IntentFilter()
        mIntentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
        mIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        mIntentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        mIntentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        mIntentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF")
        mIntentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON")
        mBlueToothBroadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == null) {
                    return
                }
                when (intent.action) {
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // A missing extra defaults to 0, which matches neither case and is
                        // ignored.
                        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                            BluetoothAdapter.STATE_OFF -> {
                                mBaseConnectEventListener!!.onEvent("BleStateOff")
                                // Turning Bluetooth off leaves the screen only when nothing has
                                // been found yet; otherwise the devices already in the list stay
                                // on screen.
                                if (mOriginScanDeviceList.size == 0) {
                                    openFragment(BleOpenFragment(), null)
                                }
                            }

                            BluetoothAdapter.STATE_ON -> {
                                mBaseConnectEventListener!!.onEvent("BleStateOn")
                                // Uses a fresh cache snapshot and scans again into the same master
                                // list, where canAddDevice merges duplicates.
                                val mCachedDeviceList = DeviceCacheManager.getInstance().getCacheDeviceList()
                                startBleScan(mCachedDeviceList)
                            }
                        }
                    }
                    BluetoothDevice.ACTION_ACL_CONNECTED -> {

                    }
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    }
                }
            }
        }
        // Registered on the activity passed in; the matching unregister is in onDestroyView.
        ac.registerReceiver(mBlueToothBroadcast, mIntentFilter)
    }
    override fun onDestroyView() {
        // Unregisters through the fragment's context before super, then stops all four scanner
        // singletons, including ScanManager, which this class never starts directly.
        context?.let {
            if (mBlueToothBroadcast != null) {
                it.unregisterReceiver(mBlueToothBroadcast)
            }
        }
        super.onDestroyView()
        WifiDeviceScanner.getInstance().stopScan()
        NsdScanner.getInstance().stopScan()
        ScanManager.getInstance().stopScan()
        BleScanner.getInstance().stopScan()
    }

    /**
     * Holds the context so that the settings screen can be opened when the dialog button is
     * pressed.
     */
    class WifiSettingClickListener(private val context: Context) :
        DialogMenuProvider.OnMenuClickListener {
        override fun onClick(dialog: CommonDialog) {
            SettingsNavigator.goWifiSetting(context)
        }
    }

    override fun pageName(): String {
        return "device_discovery"
    }

    /**
     * quantity is the total in the master list, not the filtered count shown on screen.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        val params = super.pageLogParams()
        params["quantity"] = "" + mOriginScanDeviceList.size
        return params
    }
}

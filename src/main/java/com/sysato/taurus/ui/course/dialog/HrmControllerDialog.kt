/*
 * Shows a bottom-sheet dialog that finds heart-rate devices, lists them and connects one at a
 * time, either through the DeviceThingsClient Bluetooth API (the FSF path) or through socket
 * commands sent with DataSender. Scan results and status events arrive through callbacks
 * registered by initSyncListener and are merged into the shared `devices` list. Most list changes
 * end in notifyDataSetChanged, which refreshes the rows and, in burning mode, adds a mock
 * heart-rate row. HeartState objects switch the status views between searching, loading, failed,
 * unavailable and plain-list layouts. The companion keeps at most one live instance: show sets the
 * options before XPopup displays the dialog, initData then registers listeners and starts the
 * first scan, and onDestroy unregisters them and clears the instance.
 */
package com.sysato.taurus.ui.course.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.remoteconfig.RemoteConfigService
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.entity.AudioDevice
import com.sysato.taurus.log.ControllerLog
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.thing.DeviceThingsClient
import com.sysato.taurus_common.thing.module.bluetooth.entity.ConnectBtRequestDTO
import com.sysato.taurus_common.thing.module.bluetooth.entity.ConnectedDevicesRequestDTO
import com.sysato.taurus_common.thing.module.bluetooth.entity.ScanBtRequestDTO
import com.sysato.taurus_common.thing.module.bluetooth.entity.ScanBtResultDTO
import com.sysato.taurus_common.thing.module.bluetooth.entity.SubDeviceConnectStatusEvent
import com.google.gson.Gson
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Observable
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppManager
import unnamed.ThingsAsyncResultCallback
import unnamed.AudioSyncManager
import unnamed.BluetoothApiService
import unnamed.BuriedPointTracker
import unnamed.CenterImageSpan
import unnamed.DataSender
import unnamed.DensityUtils
import unnamed.DeviceConnectHelper
import unnamed.DeviceSyncManager
import io.reactivex.disposables.Disposable
import unnamed.ThingsEventCallback
import unnamed.SysatoLog
import unnamed.BodyFatRepository
import com.zhy.adapter.recyclerview.CommonAdapter
import unnamed.JsonParserHolder
import unnamed.MqttSocketClientManager
import com.lxj.xpopup.XPopup
import com.zhy.adapter.recyclerview.base.ViewHolder
import unnamed.ThingsCallback
import unnamed.SafeClickListener2
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.SocketResponseListener
import unnamed.StringUtils2
import unnamed.ViewBottomDialogBinding
import unnamed.visible
import unnamed.gone
import unnamed.inVisible
import androidx.core.graphics.drawable.toBitmap
import wseemann.media.R

/**
 * mContext is kept for string and resource lookups and as the parent for the tip dialogs opened
 * from this one.
 */
class HrmControllerDialog(private val mContext: Context) :
    BaseBottomPopupDialog<ViewBottomDialogBinding>(mContext) {

    /**
     * Copy-on-write iteration runs over a snapshot, so callbacks can clear or add entries while
     * another loop is walking the list without a ConcurrentModificationException. The adapter is
     * built on this same list, so changing it and then notifying the adapter updates the rows, and
     * onItemClick positions index straight into it.
     */
    private val devices = CopyOnWriteArrayList<AudioDevice>()
    /**
     * Stays null until initData builds it, so the `adapter?.` calls made before then are skipped.
     */
    private var adapter: CommonAdapter<AudioDevice>? = null
    /**
     * Set from the `jp` argument of show; onDestroy invokes it only when the connected device has
     * hasHrm set.
     */
    private var dismissCallback: (() -> Unit)? = null
    /**
     * pageName, contentId and fastBurningId are only passed to ControllerLog and
     * HeartRateTipDialog calls.
     */
    var pageName: String? = null
    var contentId: String? = null
    var fastBurningId: String? = null
    /**
     * Selects the path for every operation: true uses apiService and DeviceThingsClient callbacks,
     * false uses DataSender socket commands with AudioSyncManager and DeviceSyncManager updates.
     */
    var isHrSupportFsf: Boolean = false

    /**
     * In burning mode the title changes, a mock row is added to a non-empty list, SearchingState
     * and FailedState show the mock entry, and a connected status update closes the dialog.
     */
    var isBurning: Boolean = false
    /**
     * Only decides the starting status of the mock row: "connected" when true, "none" otherwise.
     */
    var isHrmMocked: Boolean = false

    /**
     * Merges a single device's status update into the list. A null device is ignored. An empty or
     * null address skips the merge but still reaches the burning check.
     */
    private fun syncDevicesState(device: AudioDevice?) {
        if (device != null) {
            // Any status update cancels the pending 10-second connect timeout, including updates
            // that report a disconnect.
            removeAllSubscribe()
            // A known address copies the new fields onto the existing row. An unknown address is
            // added only when it is already connected, so "connecting" or "none" for a device not
            // in the list is dropped.
            if (!device.address.isNullOrEmpty()) {
                var hasDevice = false
                if (devices.isNotEmpty()) {
                    for (audioDevice in devices) {
                        if (device.address == audioDevice.address) {
                            hasDevice = true
                            updateItemDevice(device)
                            break
                        }
                    }
                }
                if (!hasDevice && device.connected()) {
                    devices.add(device)
                    notifyDataSetChanged()
                }
            }
            // In burning mode, once the list is non-empty and the incoming device reports
            // connected, the host device is flagged as having a heart-rate monitor and the dialog
            // closes. That flag then lets onDestroy fire dismissCallback.
            if (isBurning && devices.isNotEmpty()) {
                for (audioDevice in devices) {
                    if (device.connected()) {
                        DeviceConnectHelper.getInstance().connectedDevice?.hasHrm = true
                        dismiss()
                        break
                    }
                }
            }
        }
    }

    /**
     * Creates apiService and issues two requests. connectedDevices replaces the list with the
     * devices that are already connected, each marked "connected". scanBt2 only starts the scan;
     * its results come later through the "bt"/"scanBt" async callback registered in
     * initFsfListener, not through its onSuccess.
     */
    private fun scanHrByFsf() {
        // apiService is assigned only here, so rebootBt, disconnectBt and the FSF branch of
        // startConnect skip their Bluetooth calls until an FSF scan has run.
        apiService = DeviceThingsClient.createApiService(BluetoothApiService::class.java)
        apiService?.connectedDevices(
            ConnectedDevicesRequestDTO(),
            object : ThingsCallback<ScanBtResultDTO> {
                override fun onFailure(code: Int, msg: String?) {
                    SysatoLog.d("connectedDevices/onFailure: $msg")
                }

                override fun onSuccess(data: ScanBtResultDTO?) {
                    SysatoLog.d("connectedDevices/onSuccess: ${Gson().toJson(data)}")
                    val list = ArrayList<AudioDevice>()
                    data?.devices?.forEach {
                        AudioDevice().apply {
                            name = it.name
                            address = it.mac
                            status = "connected"
                            list.add(this)
                        }
                    }
                    // syncDevices replaces the whole list, so these connected entries are what the
                    // later scan-result callback keeps and merges with.
                    syncDevices(list)
                }
            })
        // 0000180D is the Bluetooth SIG Heart Rate service UUID. The 15000L value matches the
        // 15-second delay scanHrmDevice waits before it shows FailedState.
        apiService?.scanBt2(
            ScanBtRequestDTO(
                0,
                15000L,
                null,
                mutableListOf("0000180D-0000-1000-8000-00805f9b34fb", "0000FEE0-0000-1000-8000-00805f9b34fb"),
                null,
            ),
            object : ThingsCallback<Unit> {
                override fun onFailure(code: Int, msg: String?) {
                    SysatoLog.d("scanBt2/onFailure code=$code, msg=$msg")
                }

                override fun onSuccess(data: Unit?) {
                    SysatoLog.d("scanBt2/onSuccess data=${JsonParserHolder.getParser().toJson(data)}")
                }
            })
    }

    private var apiService: BluetoothApiService? = null

    /**
     * Registers the two FSF callbacks: per-device connect status events and batched scan results.
     * The shown code never removes them; onDestroy clears only the sync-manager callbacks.
     */
    private fun initFsfListener() {
        DeviceThingsClient.apply {
            setEventCallback(
                "bt",
                "subDeviceConnectStatus",
                object : ThingsEventCallback<SubDeviceConnectStatusEvent> {
                    override fun onResult(
                        serviceModule: String,
                        serviceMethod: String,
                        event: SubDeviceConnectStatusEvent?,
                    ) {
                        SysatoLog.d("setEventCallback/onResult: ${Gson().toJson(event)}")
                        // Only devices already in the list are updated. Events for an unknown MAC
                        // address are ignored.
                        if (event != null) {
                            for (audioDevice in devices) {
                                if (audioDevice.address == event.macAddress) {
                                    // A row already marked connect_fail keeps that status unless
                                    // the event reports 2. For example, a status-1 event leaves a
                                    // failed row untouched, while a status-2 event turns it into
                                    // "connected".
                                    if (audioDevice.connectFail() && event.connectStatus != 2) {
                                        break
                                    }
                                    // Maps the status code: 1 becomes "connecting", 2 becomes
                                    // "connected", and any other value becomes "none".
                                    audioDevice.status = when {
                                        event.connectStatus == 1 -> "connecting"
                                        event.connectStatus == 2 -> "connected"
                                        else -> "none"
                                    }
                                    // Passes the same object it just changed, so updateItemDevice
                                    // copies it onto itself. The call still cancels the timeout,
                                    // refreshes the rows and may close the dialog in burning mode.
                                    syncDevicesState(audioDevice)
                                    break
                                }
                            }
                        }
                    }
                })
            setAsyncResultCallback(
                "bt",
                "scanBt", object : ThingsAsyncResultCallback<ScanBtResultDTO> {
                    override fun onResult(
                        serviceModule: String,
                        serviceMethod: String,
                        dto: ScanBtResultDTO?,
                    ) {
                        SysatoLog.d("setAsyncResultCallback/onResult: ${Gson().toJson(dto)}")
                        // The filter comes from the remote config key "hrm_enable_device". If
                        // parsing throws, list stays null; when list or its data is null, `has`
                        // stays true and every scanned device passes.
                        var list: FilterList? = null
                        try {
                            val config: String =
                                RemoteConfigService.getString("hrm_enable_device", "")
                            list = JsonParserHolder.getParser()
                                .fromJson(config, FilterList::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        //check scan data
                        dto?.devices?.let { deviceList ->
                            val result = ArrayList<AudioDevice>()
                            // The result starts with every currently connected row, so a fresh
                            // scan that misses a connected device does not remove it from the
                            // list.
                            devices.forEach { device ->
                                //连接上的设备保存
                                if (device.connected()) {
                                    result.add(device)
                                }
                            }
                            deviceList.forEach { aDevices ->
                                // 按远程配置的服务 UUID 与设备名过滤，最后一次匹配到服务的结果生效
                                var has = true
                                // Both UUID and name comparisons are case-insensitive through
                                // uppercase(Locale.ROOT), which avoids locale-specific case rules.
                                // Example: with the filter {service "0000180d-…", name ["BAND"]},
                                // a device advertising 0000180D-… named "my band 2" passes, one
                                // named "watch" is dropped, and a device with no service UUIDs
                                // always passes.
                                list?.data?.forEach { filter ->
                                    val services = aDevices.serviceUuids
                                    if (!services.isNullOrEmpty()) {
                                        // return@service only moves on to the next advertised
                                        // UUID; it does not leave the filter loop.
                                        services.forEach service@{ s ->
                                            if (filter.service.uppercase(Locale.ROOT)
                                                    .contentEquals(s.uppercase(Locale.ROOT))
                                            ) {
                                                for (s2 in filter.name) {
                                                    if (aDevices.name?.uppercase(Locale.ROOT)
                                                            ?.contains(s2.uppercase(Locale.ROOT)) == true
                                                    ) {
                                                        has = true
                                                        return@service
                                                    }
                                                }
                                                has = false
                                            }
                                        }
                                    }
                                }

                                // Skips this scanned device only; the loop continues with the next
                                // one.
                                if (!has) {
                                    return@forEach
                                }

                                // Scanned devices are matched to existing rows by name, not by
                                // address. When a connected row with the same name exists, no
                                // duplicate is added; the connected entry in result instead takes
                                // the scanned service UUIDs, which startConnect later reads to
                                // choose the connection type.
                                var find = false
                                val iterator = devices.iterator()
                                while (iterator.hasNext()) {
                                    val device = iterator.next()
                                    if (device.name == aDevices.name && device.connected()) {
                                        find = true
                                        for (device1 in result) {
                                            if (device1.name == aDevices.name
                                            ) {
                                                aDevices.serviceUuids?.let {
                                                    device1.services = ArrayList()
                                                    device1.services.addAll(it)
                                                }
                                            }
                                        }
                                        break
                                    }
                                }
                                // A new row keeps AudioDevice's default status, because only the
                                // name, address and services are set here.
                                if (!find) {
                                    AudioDevice().apply {
                                        name = aDevices.name
                                        address = aDevices.mac
                                        aDevices.serviceUuids?.let {
                                            services = ArrayList()
                                            services.addAll(it)
                                        }
                                        result.add(this)
                                    }
                                }

                            }
                            // Replaces the list with the connected rows followed by the filtered
                            // new devices.
                            syncDevices(result)
                        }
                    }
                })
        }
    }

    private fun initSyncListener() {
        if (isHrSupportFsf) {
            initFsfListener()
        } else {
            // AudioSyncManager delivers whole lists, which replace the rows. DeviceSyncManager
            // delivers single-device updates that are merged in. onDestroy sets both callbacks
            // back to null.
            AudioSyncManager.getInstance().setSyncProgress { audioDevices ->
                syncDevices(
                    audioDevices
                )
            }
            DeviceSyncManager.getInstance().setSyncProgress { device -> syncDevicesState(device) }
        }
    }

    /**
     * Refreshes the rows first and then checks the list. An empty list leaves the current
     * HeartState as it is, for example the searching spinner.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
        if (devices.size > 0) {
            if (isBurning) {
                val rmList =
                    devices.filter { audioDevice -> audioDevice.isMockDevice }
                // At most one mock row is ever appended, because the filter checks for an existing
                // one. The row is appended after the adapter has already been notified.
                if (rmList.isEmpty()) {
                    devices.add(AudioDevice().apply {
                        isMockDevice = true
                        isSelect = false
                        status = if (isHrmMocked) "connected" else "none"
                        name = "模拟心率"
                    })
                }
            }
            // EmptyPlaceholder hides every status view so only the list shows. It is the one state
            // for which setHeartState keeps the rows.
            setHeartState(HeartState.EmptyPlaceholder)
        }
    }

    /**
     * Starts a 10-second connect timeout. When it fires, stopConnect marks the device connect_fail
     * and a toast names it. Mock devices get no timeout. Only one timeout is pending at a time,
     * because earlier ones are cleared first and any status update in syncDevicesState also clears
     * it.
     */
    fun addSubscribe(audioDevice: AudioDevice) {
        if (audioDevice.isMockDevice) return
        removeAllSubscribe()
        //等待10s后 关闭设备连接状态
        val disposable: Disposable = Observable.just(1).delay(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { integer ->
                    stopConnect(audioDevice)
                    ToastUtils.showToast(
                        AppContext.getContext().getString(
                            2132019920,
                            audioDevice.name,
                        ),
                    )
                },
            )
        // The container is created lazily. removeAllSubscribe uses clear(), which disposes the
        // current timeouts but leaves the container usable for later adds, unlike dispose().
        if (subscriptions == null) {
            subscriptions = CompositeDisposable()
        }
        if (subscriptions != null) {
            subscriptions!!.add(disposable)
        }
    }

    private var subscriptions: CompositeDisposable? = null

    fun removeAllSubscribe() {
        subscriptions?.clear()
    }

    /**
     * Summarizes the list for the close log and returns on the first row, in list order, that is
     * connected or connecting. For example, [connecting A, connected B] yields "connecting".
     */
    private fun hasHrb(): String {
        for (device in devices) {
            if (device.connected()) {
                return "connected"
            }
            if (device.connecting()) {
                return "connecting"
            }
        }
        return "disconnected"
    }

    /**
     * The height is 47% of the screen; a 2000 px screen gives 940.
     */
    override fun getPopupHeight(): Int {
        return (DensityUtils.getScreenHeight(mContext) * 0.47f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hrm_controller
    }

    /**
     * Registers the listeners before starting the scan, so early results reach them. In the FSF
     * path the scan is also what creates apiService.
     */
    override fun initData() {
        binding.titleBar.mTitleView.text =
            if (isBurning) mContext.getString(2132017781) else mContext.getString(
                2132018634,
            )
        // The right-hand title text is wired in initViewObservable to open the heart-rate tip
        // dialog.
        binding.titleBar.mRightTxt.visible()
        binding.titleBar.mRightTxt.setText(2132018562)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = object : CommonAdapter<AudioDevice>(mContext, R.layout.item_hrm_device, devices) {
            override fun convert(holder: ViewHolder, device: AudioDevice, nPos: Int) {
                holder.setText(R.id.name, device.name)
                holder.setVisible(R.id.label, device.connected())
                // The connected label and the progress spinner follow status: the label shows only
                // for "connected", the spinner only for "connecting".
                holder.setVisible(R.id.progress_circular, device.connecting())

                if (device.isMockDevice) {
                    holder.setBackgroundRes(R.id.select_item_bg, R.mipmap.ic_hrm_simulation)
                } else {
                    holder.setBackgroundRes(
                        R.id.select_item_bg,
                        if (device.connected()) R.mipmap.icon_heart_green else R.mipmap.icon_heart_gray,
                    )
                }
                val reconnectLayout: LinearLayout = holder.getView(R.id.action_layout)
                // The reconnect action shows only in FSF mode for a real device whose last attempt
                // failed. Tapping it opens the tip dialog, whose confirm callback reboots
                // Bluetooth.
                if (isHrSupportFsf && device.connectFail() && !device.isMockDevice) {
                    reconnectLayout.visible()
                } else {
                    reconnectLayout.gone()
                }
                reconnectLayout.setOnClickListener(SafeClickListener2 {
                    HeartRateTipDialog.create(
                        mContext,
                        pageName,
                        isHrSupportFsf,
                    ) {
                        rebootBt()
                    }
                })
            }
        }
        binding.recyclerView.adapter = adapter
        ControllerLog.displayHrmDialog(pageName)
        initSyncListener()
        scanHrmDevice()
    }

    /**
     * Every state except EmptyPlaceholder clears the device list first, so entering searching,
     * loading or failed discards all rows, connected ones included, before the views change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setHeartState(state: HeartState) {
        if (state != HeartState.EmptyPlaceholder) {
            devices.clear()
            adapter?.notifyDataSetChanged()
        }
        state.setState(binding, isBurning)
    }

    /**
     * Shows the loading state and asks the FSF service to reboot Bluetooth. Success starts a new
     * scan and failure shows UnavailableState. While apiService is null, only the loading state
     * and the tracking event happen.
     */
    internal fun rebootBt() {
        setHeartState(HeartState.LoadingState)
        apiService?.rebootBt2(object : ThingsCallback<String?> {
            override fun onFailure(code: Int, msg: String?) {
                SysatoLog.d("rebootBt2/onFailure: $msg")
                setHeartState(HeartState.UnavailableState)
            }

            override fun onSuccess(data: String?) {
                SysatoLog.d("rebootBt2/onSuccess: $data")
                scanHrmDevice()
            }
        })
        BuriedPointTracker.buriedPointV2("content_controller", "click") {
            it.put("element_name", "restart_bluetooth")
        }
    }

    /**
     * Counts scans, so a delayed failure check can tell whether a newer scan has started since it
     * was scheduled.
     */
    private var scanTimerId = 0

    private fun scanHrmDevice() {
        setHeartState(HeartState.SearchingState)
        // SearchingState has already cleared the list, so rows shown after this point come only
        // from the new results.
        if (isHrSupportFsf) {
            scanHrByFsf()
        } else {
            // In the socket path this command only starts the search. Device lists arrive later
            // through AudioSyncManager, so the listener handles only failures.
            DataSender.startSendData("search_hrb_device", null, object : SocketResponseListener {
                override fun onError(errorCode: String?, msg: String?) {
                    ToastUtils.showToast(
                        mContext.getString(
                            2132019965,
                            errorCode,
                        ),
                    )
                    setHeartState(HeartState.FailedState)
                }

                override fun onSucc(result: BaseRes) {
                    if (!result.isSucc) {
                        ToastUtils.showToast(result.errorMsg)
                        setHeartState(HeartState.FailedState)
                    }
                }
            })
        }
        // Example: scan A takes id 1, and a retry within 15 s takes id 2. A's check sees 1 ≠ 2 and
        // does nothing. B's check shows FailedState only if the list is still empty after 15 s.
        val timerId = ++scanTimerId
        CoroutinesUtils.runOnUiThreadDelay(null, 15000L) {
            if (timerId == scanTimerId && devices.isEmpty()) {
                setHeartState(HeartState.FailedState)
            }
        }
    }

    /**
     * A mock row is simply reset to "none" and the callback runs at once. For a real device in FSF
     * mode that is connected or connecting, the hrm binding is first removed through
     * BodyFatRepository using the connected device's SN, and the Bluetooth disconnect is sent only
     * after that succeeds. The callback runs only after the disconnect succeeds; on any failure,
     * or in every other case, it is not invoked.
     */
    private fun disconnectBt(device: AudioDevice, callback: (()->Unit)?){
        if (device.isMockDevice) {
            device.status = "none"
            callback?.invoke()
            return
        }
        if (isHrSupportFsf && (device.connected() || device.connecting())) {
            val connectedDevice = DeviceConnectHelper.getInstance().connectedDevice
            BodyFatRepository.unbindHrmDevice(
                connectedDevice.deviceSN,
                device.address,
                object : ApiCallback<Void?>() {
                    override fun onError(code: String?, msg: String?) {
                        super.onError(code, msg)
                    }

                    override fun onSuccess(v: Void?) {
                        super.onSuccess(v)
                        if (apiService != null) {
                            val dto = ConnectBtRequestDTO(device.address)
                            apiService!!.disconnectBt(dto, object : ThingsCallback<Unit> {
                                override fun onFailure(code: Int, msg: String?) {
                                    SysatoLog.d("disconnectBt/onFailure: $msg")
                                }

                                override fun onSuccess(data: Unit?) {
                                    callback?.invoke()
                                    SysatoLog.d("disconnectBt/onSuccess: $data")
                                }
                            })
                        }
                    }
                },
            )
        }
    }

    /**
     * Marks the target row "connecting" and every other row "none", asking each of them to
     * disconnect. It returns true if any other row existed, and false on an empty list.
     */
    private fun startConnecting(connectingDevice: AudioDevice): Boolean {
        var bool = false
        if (devices.isEmpty()) return bool
        for (device in devices) {
            if (connectingDevice.address == device.address) {
                device.status = "connecting"
            } else {
                disconnectBt(device, null)
                device.status = "none"
                bool = true
            }
        }
        notifyDataSetChanged()
        return bool
    }

    /**
     * Marks the matching row connect_fail. In FSF mode that shows the reconnect action, and
     * initFsfListener then ignores later non-connected events for the row.
     */
    private fun stopConnect(device: AudioDevice) {
        if (devices.isEmpty()) return
        for (device1 in devices) {
            if (device.address == device1.address) {
                device1.status = "connect_fail"
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the list wholesale. distinct() relies on AudioDevice equality, and rows with an
     * empty name are dropped; for example, [A, A, unnamed] becomes [A]. A null list leaves the
     * rows unchanged but is still logged.
     */
    private fun syncDevices(list: List<AudioDevice>?) {
        if (list != null) {
            val distinctDevices = list.distinct()
            devices.clear()
            distinctDevices.forEach { audioDevice ->
                if (StringUtils2.isEmpty(audioDevice.name)) {
                    return@forEach
                }
                devices.add(audioDevice)
            }
            notifyDataSetChanged()
        }
        SysatoLog.d("syncDevices mListDevice : ${JsonParserHolder.getParser().toJson(devices)}")
    }

    /**
     * Copies status, name, address and bonded onto the first row with the same address.
     * notifyDataSetChanged runs even when no row matched.
     */
    private fun updateItemDevice(device: AudioDevice) {
        if (devices.isEmpty()) return
        for (device1 in devices) {
            if (device.address == device1.address) {
                device1.status = device.status
                device1.name = device.name
                device1.address = device.address
                device1.bonded = device.bonded
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The item click listener is attached only if initData has already created the adapter.
     */
    override fun initViewObservable() {
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })

        binding.titleBar.mRightTxt.setOnClickListener(SafeClickListener2 {
            HeartRateTipDialog.create(mContext, pageName, isHrSupportFsf) {
                rebootBt()
            }
            ControllerLog.clickCannotFindHrm(pageName)
        })

        binding.tvRetry.setOnClickListener(SafeClickListener2 {
            scanHrmDevice()
        })

        adapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
                if (devices.isEmpty()) return
                // Guards against stale positions, because callbacks can shrink the list between
                // layout and tap.
                if (position < 0 || position >= devices.size) return
                val clickDevice = devices[position]
                // Taps on a row that is already busy or connected are ignored.
                if (clickDevice.connecting() || clickDevice.connected()) return
                // The timeout starts before any disconnect, so a slow disconnect counts toward the
                // 10 seconds.
                addSubscribe(clickDevice)
                var isConnectDevice = false
                // The tapped row becomes "connecting" and every other row becomes "none". When
                // another row was connected, connecting waits for that disconnect's callback, so
                // no second connection is attempted while the first is still active.
                for (audioDevice in devices) {
                    if (clickDevice.address == audioDevice.address) {
                        audioDevice.status = "connecting"
                        continue
                    }
                    if (audioDevice.connected()) {
                        // 先断开已连接的设备，断开后再连接所选设备
                        disconnectBt(audioDevice) {
                            startConnect(clickDevice)
                        }
                        isConnectDevice = true
                    }
                    audioDevice.status = "none"
                }

                // When nothing was connected, the connect starts right away.
                if (!isConnectDevice) {
                    startConnect(clickDevice)
                }
                ControllerLog.clickConnectHrmDevice(pageName)
            }

            override fun onItemLongClick(view: View, viewHolder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })

        // 创建一个 SpannableStringBuilder 实例
        val spannableStringBuilder =
            SpannableStringBuilder("若你是华为手环&手表及其他安卓设备，请先确认「心率广播」是否已打开，点击查看详情")
        // 设置部分文字颜色
        val deepPinkColor =
            ContextCompat.getColor(mContext, 2131099751)
        // Span offsets are character indices into the literal above; the end index is exclusive,
        // so 34..40 colors six characters. Editing the text requires updating these numbers.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(deepPinkColor),
            34,
            40,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // 将处理后的 SpannableStringBuilder 设置给 TextView
        binding.tvTips2.text = spannableStringBuilder

        binding.tvTips2.setOnClickListener(SafeClickListener2 {
            HeartRateTipDialog.create(mContext, pageName, isHrSupportFsf) {
                rebootBt()
            }
        })

        val builder =
            SpannableStringBuilder("若你是首次连接Vitaro心率带/心率臂带，请先检查是否佩戴正确，然后稍做等待，点击查看详情")
        // The same rule applies here: characters 40 to 45 of this literal are colored, and the
        // indices must move with any change to the text.
        builder.setSpan(
            ForegroundColorSpan(deepPinkColor),
            40,
            46,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // 将处理后的 SpannableStringBuilder 设置给 TextView
        binding.tvTips3.text = builder
        binding.tvTips3.setOnClickListener(SafeClickListener2 {
            HeartRateTipDialog.create(mContext, pageName, isHrSupportFsf) {
                rebootBt()
            }
        })

        var spbuilder =
            SpannableStringBuilder("当前课程需有心率数据才能获得最佳上课体验。若暂无心率设备，可临时使用模拟心率 ")
        // Colors characters 34 to 38 of this literal.
        spbuilder.setSpan(
            ForegroundColorSpan(deepPinkColor),
            34,
            39,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        val drawable = ResourcesUtil.getDrawable(R.drawable.ic_information)

        drawable?.setTint(ResourcesUtil.getColor(2131099751))

        // The icon is converted to a square bitmap 16 dp on each side, in pixels.
        val h = DensityUtils.dp2px(mContext, 16)
        // The image span covers index 38, the last colored character, so that character is drawn
        // as the icon instead of as text.
        spbuilder.setSpan(
            CenterImageSpan(context, if (drawable != null) {
                drawable.toBitmap(h, h)
            } else null),
            38,
            39,
            ImageSpan.ALIGN_BASELINE,
        )
        binding.tvMockTips.text = spbuilder
        binding.tvMockTips.setOnClickListener(SafeClickListener2 {
            // The mock tips popup attaches to the current activity; if there is none, nothing is
            // shown.
            AppManager.getAppManager().currentActivity()?.let {
                XPopup.Builder(it)
                    .hasShadowBg(true)
                    .enableDrag(true)
                    .asCustom(HrmMockTipsDialog(it))
                    .show()
            }
        })

        // Builds a new mock model that is not added to the list and connects it directly. On
        // success the dialog closes.
        binding.llHrmMock.setOnClickListener(SafeClickListener2 {
            val model = AudioDevice().apply {
                isMockDevice = true
                status = "connecting"
                name = "模拟心率"
            }
            notifyDataSetChanged()
            startConnect(model)
        })
    }

    /**
     * There are three connect paths. A mock device sends set_mock_hrm. In FSF mode, connectBt is
     * sent with a connection type. Otherwise the device is sent as JSON over the socket. Failures
     * in every path end in "connect_fail" through stopConnect or a direct status change.
     */
    fun startConnect(device: AudioDevice) {
        if (device.isMockDevice) {
            ControllerLog.clickFastburnHrmDialog(
                pageName,
                contentId,
                fastBurningId,
            )
            DataSender.startSendData(
                "set_mock_hrm",
                "",
                object : SocketResponseListener {
                    override fun onError(
                        errorCode: String?,
                        msg: String?,
                    ) {
                        ToastUtils.showToast("连接失败: $errorCode")
                        device.status = "connect_fail"
                        notifyDataSetChanged()
                    }

                    override fun onSucc(res: BaseRes?) {
                        // A null or unsuccessful response is a failure; the second check can be
                        // true only when this one is false.
                        if (res == null || !res.isSucc) {
                            ToastUtils.showToast("连接失败: " + res?.errorMsg)
                            device.status = "connect_fail"
                            notifyDataSetChanged()
                        }
                        if (res?.isSucc == true) {
                            device.status = "connected"
                            notifyDataSetChanged()

                            // A mock success flags the host device as having a heart-rate monitor,
                            // which makes onDestroy invoke dismissCallback after the dialog
                            // closes.
                            DeviceConnectHelper.getInstance().connectedDevice?.hasHrm = true
                            dismiss()
                        }
                    }
                },
            )
            return
        }

        if (isHrSupportFsf) {
            // "adv" is chosen when any stored service UUID equals 0000fee0-… after lowercasing;
            // otherwise it stays "gatt". For example, services
            // ["0000FEE0-0000-1000-8000-00805F9B34FB"] give "adv". The services come from the
            // scan-result callback.
            var type = "gatt"
            if (!device.services.isNullOrEmpty()) {
                device.services.forEach {
                    var uuid = it.lowercase(Locale.ROOT)
                    if ("0000fee0-0000-1000-8000-00805f9b34fb".contentEquals(uuid)) {
                        type = "adv"
                    }
                }
            }
            apiService?.connectBt(ConnectBtRequestDTO(device.address, 0, type),
                object : ThingsCallback<Unit> {
                    override fun onFailure(code: Int, msg: String?) {
                        SysatoLog.d("connectBt/onFailure: $msg")
                        ToastUtils.showToast(2132019943)
                        stopConnect(device)
                    }

                    // Setting "connected" before syncDevicesState cancels the timeout, refreshes
                    // the row and, in burning mode, closes the dialog.
                    override fun onSuccess(data: Unit?) {
                        SysatoLog.d("connectBt/onSuccess: $data")
                        device.status = "connected"
                        syncDevicesState(device)
                    }
                })

        } else {
            DataSender.startSendData(
                "connect_hrb_device",
                JsonParserHolder.getParser().toJson(device),
                object : SocketResponseListener {
                    override fun onError(errorCode: String?, msg: String?) {
                        ToastUtils.showToast(2132019943)
                        stopConnect(device)
                    }

                    // Only failures are handled here. A successful connect is reported through
                    // DeviceSyncManager into syncDevicesState.
                    override fun onSucc(res: BaseRes?) {
                        if (res == null || !res.isSucc) {
                            ToastUtils.showToast(2132019943)
                            stopConnect(device)
                        }
                    }
                },
            )
        }
    }

    /**
     * dismissCallback fires only when the connected device has hasHrm set, which is done by a
     * successful mock connect or by a burning-mode connect.
     */
    override fun onDestroy() {
        val connectedDevice = DeviceConnectHelper.getInstance().connectedDevice
        if (connectedDevice != null && connectedDevice.hasHrm) {
            dismissCallback?.invoke()
        }
        AudioSyncManager.getInstance().setSyncProgress(null)
        DeviceSyncManager.getInstance().setSyncProgress(null)
        removeAllSubscribe()
        ControllerLog.closeHrmDialog(pageName, devices.size, hasHrb())
        // show may already have installed a newer dialog before this one finishes dismissing, so
        // the static reference is cleared only while it still points to this instance.
        if (currentInstance === this) {
            currentInstance = null
        }
        super.onDestroy()
    }

    /**
     * Each state sets the visibility of the same group of status views. Views that a state leaves
     * alone, such as tvSearchTip in burning SearchingState, keep whatever the previous state set.
     */
    sealed class HeartState {
        abstract fun setState(binding: ViewBottomDialogBinding, burning: Boolean)

        /**
         * Shown after a failed Bluetooth reboot. The spinner is made invisible, not gone, so the
         * layout space stays reserved.
         */
        object UnavailableState : HeartState() {
            override fun setState(binding: ViewBottomDialogBinding, burning: Boolean) {
                binding.retryGroup.gone()
                binding.progressCircular.inVisible()
                binding.viewFlipper.visible()
                binding.vInformation.visible()
                binding.tvSearchTip.apply {
                    visible()
                    setText(2132018596)
                }
                binding.llHrmMock.gone()
            }
        }

        object EmptyPlaceholder : HeartState() {
            override fun setState(binding: ViewBottomDialogBinding, burning: Boolean) {
                binding.viewFlipper.gone()
                binding.retryGroup.gone()
                binding.vInformation.gone()
                binding.progressCircular.gone()
                binding.tvSearchTip.gone()
                binding.llHrmMock.gone()
            }
        }

        /**
         * Shown while Bluetooth reboots. In burning mode the flipper is hidden.
         */
        object LoadingState : HeartState() {
            override fun setState(binding: ViewBottomDialogBinding, burning: Boolean) {
                binding.retryGroup.gone()
                binding.vInformation.gone()
                if (burning) {
                    binding.viewFlipper.gone()
                } else {
                    binding.viewFlipper.visible()
                }

                binding.progressCircular.visible()
                binding.tvSearchTip.apply {
                    visible()
                    setText(2132018593)
                }
                binding.llHrmMock.gone()
            }
        }

        /**
         * In burning mode the mock entry is offered during the search. Otherwise the flipper
         * animates and the search tip shows.
         */
        object SearchingState : HeartState() {
            override fun setState(binding: ViewBottomDialogBinding, burning: Boolean) {
                binding.retryGroup.gone()
                binding.vInformation.gone()
                binding.progressCircular.visible()
                if (burning) {
                    binding.llHrmMock.visible()
                    binding.tvMockTips.visible()
                } else {
                    binding.viewFlipper.visible()
                    binding.viewFlipper.startFlipping()
                    binding.llHrmMock.gone()
                    binding.tvMockTips.gone()
                    binding.tvSearchTip.apply {
                        visible()
                        setText(2132018597)
                    }
                }
            }
        }

        /**
         * Shows the retry group and stops the flipper animation. In burning mode the mock entry is
         * offered.
         */
        object FailedState : HeartState() {
            override fun setState(binding: ViewBottomDialogBinding, burning: Boolean) {
                binding.vInformation.gone()
                binding.progressCircular.gone()
                binding.tvSearchTip.gone()
                binding.retryGroup.visible()
                binding.viewFlipper.stopFlipping()
                if (burning) {
                    binding.llHrmMock.visible()
                    binding.tvMockTips.visible()
                } else {
                    binding.llHrmMock.gone()
                    binding.tvMockTips.gone()
                }

            }
        }
    }

    /**
     * FilterDevice and FilterList give the shape of the remote filter config, whose JSON keys map
     * to these property names: {"data":[{"service":…,"name":[…]}]}.
     */
    class FilterDevice(val service: String, val name: List<String>) : Serializable

    class FilterList(val data: List<FilterDevice>) : Serializable

    companion object {
        /**
         * Holds the one live dialog, which keeps a Context, so onDestroy clears it.
         */
        @SuppressLint("StaticFieldLeak")
        private var currentInstance: HrmControllerDialog? = null

        /**
         * When clientType is 1, the dialog opens only after a device-info request to the connected
         * device succeeds. With no connected device it returns without showing anything. An error
         * shows a toast. A null response counts as success and opens the dialog.
         */
        fun create(
            context: Context,
            pageName: String? = null,
            hrSupport: Boolean = false,
            jp: (() -> Unit)? = null,
            burning: Boolean = false,
            hrmMocked: Boolean = false,
            contentId: String = "",
            fastBurningId: String = "",
        ) {
            // For this client type MQTT is forced and device info is fetched first. On success
            // all options are passed on to show.
            if (MqttSocketClientManager.getInstance().clientType == 1) {
                MqttSocketClientManager.getInstance().isForceUseMqtt = true
                val device = DeviceConnectHelper.getInstance().connectedDevice
                if (device == null) return
                DataSender.startSendConnect(
                    "com.sysato.android.fsf", device.deviceId, device.deviceIp, null, device.deviceSN,
                    "get_device_info", "", 10000L, null, 2,
                    object : SocketResponseListener {
                        override fun onError(
                            errorCode: String?,
                            msg: String?
                        ) {
                            ToastUtils.showToast(errorCode)
                        }

                        override fun onSucc(res: BaseRes?) {
                            if (res != null && !res.isSucc) {
                                ToastUtils.showToast(res.errorMsg)
                            } else {
                                show(context, pageName, hrSupport, jp, burning, hrmMocked, contentId, fastBurningId)
                            }
                        }

                    })
            } else {
                show(context, pageName, hrSupport, jp, burning, hrmMocked, contentId, fastBurningId)
            }

        }

        /**
         * Closes the live dialog, if any; exceptions from dismissing are swallowed.
         */
        fun dismiss() {
            try {
                currentInstance?.dismiss()
            } catch (throwable: Exception) {
            }
        }

        /**
         * The previous dialog is dismissed first, so only one exists at a time. Every option is
         * set inside apply before XPopup shows the dialog, which matters because initData reads
         * isBurning and isHrSupportFsf.
         */
        fun show(
            context: Context,
            pageName: String? = null,
            hrSupport: Boolean = false,
            jp: (() -> Unit)? = null,
            burning: Boolean = false,
            hrmMocked: Boolean = false,
            contentId: String = "",
            fastBurningId: String = "",
        ) {
            currentInstance?.dismiss()
            currentInstance = HrmControllerDialog(context).apply {
                dismissCallback = jp
                this.fastBurningId = fastBurningId
                this.contentId = contentId
                this.pageName = pageName
                this.isBurning = burning
                this.isHrmMocked = hrmMocked
                // Every dialog built here uses the FSF Bluetooth path.
                isHrSupportFsf = true
            }
            // isDestroyOnDismiss(true) makes dismissing also destroy the popup, so onDestroy runs
            // and clears the listeners and currentInstance.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(currentInstance)
                .show()
        }
    }
}

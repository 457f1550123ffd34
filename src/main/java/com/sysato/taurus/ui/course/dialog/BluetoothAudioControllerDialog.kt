/*
 * Shows a bottom sheet that lists the audio devices reported over the socket and lets the user
 * scan, connect a listed device, or switch back to the "slime" output with the connect button.
 * Setup sends "search_audio_device" and registers callbacks with AudioSyncManager, which delivers
 * the whole list, and DeviceSyncManager, which delivers one changed device. Both callbacks rebuild
 * the item views and drive the top status views through updateSlimConnectedState. Connection
 * changes are written into the shared Volume and pushed to the parent VolumeControllerDialog and
 * the RefreshVolumeListener. dismiss removes every registration and the scan timer, so it must run
 * for updates to stop reaching this dialog.
 */
package com.sysato.taurus.ui.course.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.entity.AudioDevice
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus.widget.BluetoothAudioItemView
import com.sysato.taurus.widget.SafeClickListener
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus.socket.ConnectStatus
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import unnamed.AppContext
import unnamed.BaseBottomSheetDialog
import unnamed.BluetoothAudioControllerBinding
import unnamed.ConnectStatusHolder
import unnamed.ConnectStatusObserver
import unnamed.DataSender
import unnamed.DensityUtils
import unnamed.DeviceSyncManager
import unnamed.AudioSyncManager
import unnamed.GsonHolder
import unnamed.NavigationBarUtils
import unnamed.SafeClickListener2
import unnamed.SocketResponseListener
import unnamed.StringUtils
import unnamed.ThrottleTimer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * mVolume is required, because initData dismisses at once without it. An empty mVolume.address
 * stands for the "slime" output being in use, and a non-empty one stands for a listed device.
 */
class BluetoothAudioControllerDialog constructor(
    private val mContext: Context,
    private val mVolume: Volume? = null,
    private val mVolumeControllerDialog: VolumeControllerDialog? = null,
    private var mRefreshVolumeListener: RefreshVolumeListener? = null
) : BaseBottomSheetDialog<BluetoothAudioControllerBinding>(mContext) {

    /**
     * Pending 30-second timer that restores the scan button. It is replaced on each rescan and
     * disposed in dismiss.
     */
    private var scanDisposable: Disposable? = null

    /**
     * Address of the device currently known to be connected. A click on an item with this same
     * address is ignored. After the slime output connects, it takes that device's empty address.
     */
    private var connectedAddress: String? = null

    /**
     * Last full list given to refreshDeviceViewList. updateItemAudioDevice rebuilds the views from
     * it when a single device changes.
     */
    private val devices: MutableList<AudioDevice> = ArrayList()

    /**
     * One instance is shared by the connect button and every device item, so a click is dropped
     * whenever invalid() returns true for any of them.
     */
    private val clickGuard = ThrottleTimer()

    /**
     * Rescans whenever the socket reports CONNECTED. It is added at the end of initViewObservable
     * and removed in dismiss.
     */
    private val mConnectObserver = ConnectStatusObserver { status ->
        if (status == ConnectStatus.CONNECTED) {
            scanVirgoAudioDevice()
        }
    }

    companion object

    /**
     * Called after a device callback has written a new connection into mVolume. It is set to null
     * in dismiss.
     */
    public fun interface RefreshVolumeListener {
        fun refreshVolume()
    }

    override fun getHeight(): Int {
        // The height is 47% of the screen, for example 2000 px gives 940 px.
        return (DensityUtils.getScreenHeight(mContext) * 0.47f).toInt()
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun touchCancel(): Boolean {
        return true
    }

    override fun initContentView(): Int {
        return R.layout.dialog_bluetooth_audio_control
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData() {
        if (mVolume == null) {
            this.dismiss()
            return
        }

        // The constructor's context must be an Activity, or this cast throws. The bottom padding
        // grows by the navigation bar height so the list is not covered.
        if (NavigationBarUtils.checkHasNavigationBar(mContext as Activity)) {
            mNavigationBarHeight = NavigationBarUtils.getNavigationBarHeight(mContext)
            binding.rootLayout.setPadding(
                0, 0, 0, binding.rootLayout.paddingBottom + mNavigationBarHeight
            )
        }
        binding.titleBar.mTitleView.setText(mContext.getString(unnamed.taurus.R.string.tr_audio_device))
    }

    override fun initViewObservable() {
        // Closing also dismisses the parent volume dialog, so both sheets leave together.
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            mVolumeControllerDialog?.dismissCurrentDialog()
            this.dismissCurrentDialog()
        })

        // Switches output back to the slime entry by sending an AudioDevice with that name and a
        // null address.
        binding.connectButton.setOnClickListener {
            if (clickGuard.invalid()) {
                return@setOnClickListener
            }

            // An empty address already means the slime output is active, so there is nothing to
            // send.
            if (TextUtils.isEmpty(mVolume?.address)) {
                return@setOnClickListener
            }

            val audioDevice = AudioDevice()
            audioDevice.name = "slime"
            audioDevice.address = null
            // Every item's connecting state is stopped and the spinner is shown (state 0) before
            // the request goes out. The final connected state comes later from the
            // DeviceSyncManager callback, not from this response.
            clearAllAutoConnect()
            updateSlimConnectedState(0)

            DataSender.startSendData(
                "connect_audio_device",
                GsonHolder.getParser().toJson(audioDevice),
                object : SocketResponseListener {

                    override fun onSucc(res: BaseRes?) {
                        if (res == null) {
                            ToastUtils.showToast(AppContext.getContext()
                                .getString(unnamed.taurus.R.string.tr_connect_audio_device_no_result))
                            return
                        }

                        // A failed result resets the status to not connected (-1) and stops all
                        // item indicators.
                        if (res.isSucc().not()) {
                            clearAllAutoConnect()
                            ToastUtils.showToast(AppContext.getContext()
                                .getString(unnamed.taurus.R.string.tr_connect_audio_device_failed,
                                    res.errorMsg))
                        }
                    }

                    override fun onError(commandType: String?, errMsg: String?) {
                        ToastUtils.showToast(AppContext.getContext()
                            .getString(unnamed.taurus.R.string.tr_connect_audio_device_failed,
                                commandType))
                        clearAllAutoConnect()
                    }
                }
            )
        }

        binding.scanButton.setOnClickListener(SafeClickListener2 {
            scanVirgoAudioDevice()
        })

        // The first scan starts as soon as the listeners are in place.
        scanVirgoAudioDevice()

        // Example: an empty address gives 1, shown as connected, while a stored address gives -1.
        updateSlimConnectedState(if (StringUtils.isEmpty(mVolume?.address)) 1 else -1)
        connectedAddress = mVolume?.address
        AudioSyncManager.getInstance().setSyncProgress { list ->
            if (mContext == null) {
                return@setSyncProgress
            }

            refreshDeviceViewList(list)
            return@setSyncProgress
        }
        // A device with an address is a listed device. If it is connected, the slime status
        // becomes -1 and its name and address go into mVolume. Its view is refreshed whether or
        // not it is connected. A device with an empty address is the slime output. When it
        // connects, mVolume.address is cleared and the status becomes 1.
        DeviceSyncManager.getInstance()
            .setSyncProgress { device ->
                if (mContext == null) {
                    return@setSyncProgress
                }

                if (device == null) {
                    return@setSyncProgress
                }

                if (StringUtils.isEmpty(device.address).not()) {
                    if (device.connected()) {
                        updateSlimConnectedState(-1)
                        connectedAddress = device.address
                        mVolume?.name = device.name
                        mVolume?.address = device.address
                        mVolumeControllerDialog?.updateVolume(mVolume)
                        mRefreshVolumeListener?.refreshVolume()
                    }

                    updateItemAudioDevice(device)
                } else {
                    if (device.connected()) {
                        connectedAddress = device.address
                        mVolume?.name = device.name
                        mVolume?.address = null

                        updateSlimConnectedState(1)
                        mVolumeControllerDialog?.updateVolume(mVolume)
                        mRefreshVolumeListener?.refreshVolume()
                    }
                }
            }
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
    }

    /**
     * Marks the slime output as not connected and stops the connecting indicator on every item.
     */
    private fun clearAllAutoConnect() {
        updateSlimConnectedState(-1)
        clearOtherBluetoothDeviceConnect()
    }

    /**
     * Only the item that is about to start connecting should show progress, so this runs before
     * startConnect.
     */
    private fun clearOtherBluetoothDeviceConnect() {
        // Every child is cast to BluetoothAudioItemView, so only those views may be added to these
        // containers.
        for (i in 0 until binding.otherDevicesContainer.childCount) {
            val childAt = binding.otherDevicesContainer.getChildAt(i)
            ((childAt) as BluetoothAudioItemView).stopConnect()
        }
        for (i in 0 until binding.boundDevicesContainer.childCount) {
            val childAt = binding.boundDevicesContainer.getChildAt(i)
            ((childAt) as BluetoothAudioItemView).stopConnect()
        }
    }

    /**
     * An empty list is ignored and the current views stay. Otherwise all views are rebuilt, bonded
     * devices go to the bound container and the rest to the other container. The slime status
     * becomes -1 if any device is connected, else 1. Example: three devices with one bonded and
     * connected give one bound view, a visible bound title, and state -1.
     */
    private fun refreshDeviceViewList(list: List<AudioDevice>) {
        if (list.isNullOrEmpty()) {
            return
        }

        devices.clear()
        devices.addAll(list)

        binding.otherDevicesContainer.removeAllViews()
        binding.boundDevicesContainer.removeAllViews()

        var hasConnected = false
        list.forEach { device ->
            if (device == null) {
                return@forEach
            }

            if (device.connected()) {
                hasConnected = true
            }

            val itemView = BluetoothAudioItemView(mContext).apply {
                setDevice(device)
                // Each item gets its own UnbindRequestCallback, which reports the unbind result as
                // a toast.
                setUnbindRequestCallBack(UnbindRequestCallback())
                setOnClickListener(object : SafeClickListener() {

                    override fun onSafeClick() {
                        if (clickGuard.invalid()) {
                            return
                        }

                        // A click on the device that is already connected sends nothing.
                        if (TextUtils.isEmpty(connectedAddress).not()
                            && connectedAddress.equals(device.address)
                        ) {
                            return
                        }

                        clearOtherBluetoothDeviceConnect()
                        startConnect()
                        // ConnectResultCallback stops this item's indicator if the request fails.
                        // On success the indicator is left for the next device update to replace.
                        DataSender.startSendData(
                            "connect_audio_device",
                            GsonHolder.getParser().toJson(device),
                            ConnectResultCallback(this@apply)
                        )
                    }
                })
            }
            if (device.bonded) {
                binding.boundDevicesContainer.addView(itemView)
            } else {
                binding.otherDevicesContainer.addView(itemView)
            }
        }

        binding.boundDevicesTitle.visibility =
            if (binding.boundDevicesContainer.childCount > 0) View.VISIBLE else View.GONE
        updateSlimConnectedState(if (hasConnected) -1 else 1)
    }

    /**
     * Only the other-devices list is cleared, so bonded devices stay visible while scanning. The
     * progress view replaces the scan button until the timer fires.
     */
    private fun scanVirgoAudioDevice() {
        binding.otherDevicesContainer.removeAllViews()
        binding.scanButton.visibility = View.GONE
        binding.scanProgress.visibility = View.VISIBLE
        // Disposing the previous timer keeps an earlier scan from restoring the button early.
        scanDisposable?.dispose()
        // After 30 seconds the scan button is shown again in place of the progress view
        scanDisposable = Observable.just(1).delay(30, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                binding.scanButton.visibility = View.VISIBLE
                binding.scanProgress.visibility = View.GONE
            }

        DataSender.startSendData("search_audio_device",
            null,
            object : SocketResponseListener {
                override fun onSucc(res: BaseRes?) {
                    if (res == null) {
                        return
                    }

                    // A failed search result closes the whole dialog after the toast.
                    if (res.isSucc().not()) {
                        ToastUtils.showToast(res.errorMsg)
                        this@BluetoothAudioControllerDialog.dismiss()
                    }
                }

                // A transport error only shows a toast and keeps the progress view until the timer
                // fires.
                override fun onError(p0: String?, p1: String?) {
                    ToastUtils.showToast(
                        AppContext.getContext().getString(unnamed.taurus.R.string.tr_scanning, p0)
                    )
                }
            })
    }

    /**
     * Example: stored [A connected, B] and a reported B connected give [A marked disconnect, the
     * reported B]. The list is then redrawn, and the status becomes -1. The status change on A is
     * made in place on the stored object.
     */
    private fun updateItemAudioDevice(connectedAudioDevice: AudioDevice?) {
        if (devices.isEmpty() || connectedAudioDevice == null) {
            return
        }

        val newList = ArrayList<AudioDevice>()
        devices.forEach { device ->
            if (device == null) {
                return@forEach
            }
            // Matching is by name, so the reported device replaces every entry with the same name;
            // when it is connected, all others are marked "disconnect".
            if (device.name == connectedAudioDevice.name) {
                newList.add(connectedAudioDevice)
            } else {
                if (connectedAudioDevice.connected()) {
                    device.status = "disconnect"
                }
                newList.add(device)
            }
        }

        refreshDeviceViewList(newList)
    }

    // state: 1 connected, -1 not connected, 0 connecting, anything else hides both views
    private fun updateSlimConnectedState(state: Int) {
        if (1 == state) {
            binding.connectingIndicator.visibility = View.GONE
            binding.statusText.text = "已连接"
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.setTextColor(
                ContextCompat.getColor(
                    AppContext.getContext(), R.color.tr_main
                )
            )
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.device_had_connected, 0, 0, 0
            )
        } else if (-1 == state) {
            binding.connectingIndicator.visibility = View.GONE
            binding.statusText.text = "未连接"
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.setTextColor(
                ContextCompat.getColor(
                    AppContext.getContext(), R.color.tr_thirdary_text
                )
            )
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            if (state == 0) {
                binding.connectingIndicator.visibility = View.VISIBLE
                binding.statusText.visibility = View.GONE
            } else {
                binding.connectingIndicator.visibility = View.GONE
                binding.statusText.visibility = View.GONE
            }
        }
    }

    /**
     * The sync callbacks and the observer were registered in initViewObservable. Clearing them
     * here stops the singletons from calling into a closed dialog, and disposing the timer stops a
     * late button update.
     */
    override fun dismiss() {
        binding.boundDevicesContainer.removeAllViews()
        binding.boundDevicesContainer.removeAllViews()
        super.dismiss()
        mRefreshVolumeListener = null
        AudioSyncManager.getInstance().setSyncProgress(null)
        DeviceSyncManager.getInstance().setSyncProgress(null)
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
        scanDisposable?.dispose()
    }
}

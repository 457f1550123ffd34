/*
 * Backs a screen that lists scanned body-fat scales, binds or hands back a chosen one, and uploads
 * locked measurements. Scan results arrive through onDeviceFound into a diffed list that adapter
 * and itemBinding render. Row taps set clickedDeviceData, and onDeviceSelected routes a chosen
 * device by deviceMode. Locked readings come through onDataLocked and are kept per MAC in
 * bodyFatLockedData. Server calls go through BodyFatRepository, with callbacks that close the
 * progress dialog and publish results to LiveData.
 */
package com.sysato.taurus.ui.ble.accessory

import android.app.Application
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.widget.safeClick
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.BasicResult
import com.sysato.taurus_common.datasource.entity.BodyFatResult
import com.sysato.taurus_common.datasource.entity.BodyFatScaleDevice
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.BodyFatRepository
import unnamed.BodyFatDeviceFinder
import unnamed.EventLiveData
import unnamed.BodyFatScaleEvent
import unnamed.PPBodyfatCalculator
import unnamed.RouterFacade
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class BodyFatScaleViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Guards uploadBodyFatData against overlapping calls. It is set before the request and cleared
     * in both callbacks, so a failed upload can still be retried.
     */
    private var uploading = false
    /**
     * Controls onDeviceSelected: 0 binds the device to the server, and 1 hands it back through
     * deviceToUseData. Any other value ignores the selection.
     */
    var deviceMode = 0

    /**
     * Emits true after a successful bind and false after a failed one. On failure, bindFailMsgData
     * also gets the text.
     */
    val bindResultData = EventLiveData<Boolean>()
    val bindFailMsgData = MutableLiveData<String>()

    /**
     * Diffed with DeviceDiffCallback, so passing a fresh scan list to update keeps the rows whose
     * addresses are unchanged.
     */
    val deviceList = DiffObservableList(DeviceDiffCallback())

    val adapter = object : BindingRecyclerViewAdapter<BodyFatScaleDevice>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            holder.itemView.findViewById<TextView>(R.id.tv_name).let { tv ->
                val device = deviceList[position]
                // The highlight is worked out from clickedDeviceData on every bind, not kept in
                // view state, so recycled views mark the right row.
                tv.isSelected = device.address == clickedDeviceData.value?.address
                // The tapped row and the previously selected row are both rebound here, so only
                // one row keeps the highlight.
                tv.safeClick {
                    // Looked up by address before the new value is set. It is -1 when nothing was
                    // selected or the old device is no longer listed; then only the tapped row is
                    // refreshed.
                    val previousIndex = clickedDeviceData.value?.let { prev ->
                        deviceList.indexOfFirst { it.address == prev.address }
                    } ?: -1
                    clickedDeviceData.value = device
                    if (previousIndex >= 0 && previousIndex != position) notifyItemChanged(previousIndex)
                    notifyItemChanged(position)
                }
            }
        }
    }

    val itemBinding = ItemBinding.of<BodyFatScaleDevice>(
        BR.device,
        R.layout.item_choose_body_fat_scale
    )

    val bodyFatLockedData = MutableLiveData<Map<String, PPBodyfatCalculator>>()

    val uploadBodyFatDataResult = EventLiveData<BasicResult<BodyFatResult>>()

    /**
     * Each accepted call publishes one BasicResult. On failure the message and code are joined, so
     * msg "timeout" with code "500" gives "timeout(500)".
     */
    fun uploadBodyFatData(
        deviceName: String,
        deviceMac: String,
        bodyFatModel: PPBodyfatCalculator
    ) {
        // ignore repeated requests while an upload is still running
        if (uploading) return
        uploading = true
        showDialog()
        BodyFatRepository.uploadBodyFatData(
            deviceMac,
            deviceName,
            bodyFatModel,
            1,
            object : ApiCallback<BodyFatResult?>() {
                override fun isShowToast(): Boolean {
                    return false
                }

                override fun onError(code: String?, msg: String?) {
                    super.onError(code, msg)
                    dismissDialog()
                    uploadBodyFatDataResult.value = BasicResult.fail("$msg($code)")
                    uploading = false
                }

                override fun onSuccess(result: BodyFatResult?) {
                    super.onSuccess(result)
                    dismissDialog()
                    uploadBodyFatDataResult.value = BasicResult.success(result)
                    uploading = false
                }
            })
    }

    val showUpdateTip = ObservableBoolean()

    /**
     * Read when called, not observed. It returns the spacing_s_02 size while the update tip is
     * shown, and spacing_s_05 otherwise.
     */
    fun getDescMarginTop(): Int {
        return AppContext.context.resources.getDimensionPixelSize(
            if (showUpdateTip.get()) R.dimen.spacing_s_02 else R.dimen.spacing_s_05
        )
    }

    /**
     * Serial number passed to bindBodyFatScale when deviceMode is 0. It stays empty until a caller
     * sets it.
     */
    var deviceSN = ""

    val deviceToUseData = EventLiveData<BodyFatScaleDevice?>()

    /**
     * Raw bytes of the last locked reading. Only readings from the clicked device update it.
     */
    val mOriginData = MutableLiveData<ByteArray>()

    val clickedDeviceData = MutableLiveData<BodyFatScaleDevice?>()

    fun onDataLocked(
        originData: ByteArray,
        bodyFatModel: PPBodyfatCalculator,
        deviceMac: String
    ) {
        // viewModelScope runs on the main dispatcher, which setting LiveData values needs. This
        // lets onDataLocked be called from other threads.
        viewModelScope.launch {
            if (deviceMac == clickedDeviceData.value?.address) {
                mOriginData.value = originData
            }
            // Reuses the current map if it is mutable, otherwise starts a new one. Assigning it
            // back still notifies observers. A second reading from the same MAC replaces the
            // first, so the map holds one calculator per device.
            val map = (bodyFatLockedData.value as? MutableMap)
                ?: mutableMapOf()
            map[deviceMac] = bodyFatModel
            bodyFatLockedData.value = map
        }
    }

    fun onDeviceFound(devices: List<BodyFatScaleDevice>) {
        // update diffs the new list against the current one before applying it. Devices missing
        // from the new list are removed.
        deviceList.update(devices)
    }

    fun onDeviceSelected(device: BodyFatScaleDevice) {
        when (deviceMode) {
            0 -> bindDeviceToServer(deviceSN, device)
            1 -> chooseDeviceToUse(device)
        }
    }

    private fun bindDeviceToServer(sn: String, device: BodyFatScaleDevice) {
        showDialog()
        BodyFatRepository.bindBodyFatScale(
            sn,
            device.address,
            device.name,
            object : ApiCallback<Void?>() {
                override fun isShowToast(): Boolean {
                    return false
                }

                // A failed bind closes the dialog here and posts nothing to the router.
                override fun onError(code: String?, msg: String?) {
                    super.onError(code, msg)
                    dismissDialog()
                    val s = "$msg($code)"
                    bindResultData.value = false
                    bindFailMsgData.value = s
                }

                // The dialog stays open on success. sendBodyFatScaleEvent closes it once the saved
                // device list request finishes, whatever the outcome.
                override fun onSuccess(result: Void?) {
                    super.onSuccess(result)
                    bindResultData.value = true
                    sendBodyFatScaleEvent()
                }
            }
        )
    }

    private fun chooseDeviceToUse(device: BodyFatScaleDevice) {
        deviceToUseData.value = device
    }

    private fun sendBodyFatScaleEvent() {
        CommonRepository.getSavedDeviceListInfo(object :
            ApiCallback<List<DeviceListInfo>>(this) {
            override fun onError(code: String?, msg: String?) {
                super.onError(code, msg)
                dismissDialog()
            }

            override fun onSuccess(result: List<DeviceListInfo>?) {
                super.onSuccess(result)
                // A null result posts an event carrying a null device.
                val find = if (result != null) {
                    BodyFatDeviceFinder.findBodyFatDevice(result)
                } else null
                // The event is posted whether or not a body-fat device was found in the saved
                // list.
                RouterFacade.get("show_body_fat_scale_entry")
                    .post(BodyFatScaleEvent(find))
                dismissDialog()
            }
        })
    }
}

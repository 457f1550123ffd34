/*
 * Shows a bottom sheet for picking the device that receives sport notifications. On construction,
 * the given list is split into public and personal entries, and the personal entry whose SN
 * matches currentDeviceSN is preselected. Only personal rows get a select listener, and it keeps
 * exactly one SN marked as selectEntity. The sheet height and the list heights are derived from
 * the two list sizes. Confirm posts a SportNotifyEvent with the selected device's name and SN. Any
 * other dismiss posts a flagged event, but only when there are no personal devices.
 */
package com.sysato.taurus.ui.personal.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.SportNotificationDeviceEntity

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.BaseBottomSheetDialog
import unnamed.BuriedPointTracker
import unnamed.CourseSummaryDialogBinding
import unnamed.DensityUtils
import unnamed.NavigationBarUtils
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.SportNotifyEvent

/**
 * dataList may be null or hold null entries; both cases are skipped in init.
 */
class NotifyDeviceListDialog(
    private val mContext: Context,
    private val dataList: List<SportNotificationDeviceEntity?>?,
    private val currentDeviceSN: String?,
    private val onConnectMirrorClickListener: ConnectMirrorClickListener
) : BaseBottomSheetDialog<CourseSummaryDialogBinding>(mContext) {
    /**
     * This is the row height in dp. Both getHeight and the list heights in initData use it, so the
     * two stay in step.
     */
    private val itemHeightDp = 64

    fun interface DeviceSelectListener {
        fun onSelect(entity: SportNotificationDeviceEntity)
    }

    /**
     * Public entries are bound without a select listener, so tapping them never changes
     * selectEntity.
     */
    var publicDataList = ObservableArrayList<SportNotificationDeviceEntity>()
    val publicDeviceItemBind = ItemBinding.of<SportNotificationDeviceEntity>(
        BR.notifyDeviceEntity,
        R.layout.item_notify_device
    )
    var personalDataList = ObservableArrayList<SportNotificationDeviceEntity>()
    /**
     * A tap on a row that is already selected returns at once. Any other tap records an event,
     * stores the entity and then recomputes the selected flag on every personal row by comparing
     * SNs case-sensitively.
     */
    @SuppressLint("NotifyDataSetChanged")
    val personalDeviceItemBind = ItemBinding.of<SportNotificationDeviceEntity>(
        BR.notifyDeviceEntity,
        R.layout.item_notify_device
    ).bindExtra(52, DeviceSelectListener { entity: SportNotificationDeviceEntity ->
        if (entity.selectItem) return@DeviceSelectListener
        sportEvent("select_device", "click", "device_sn", entity.deviceSN)
        selectEntity = entity
        for (deviceEntity in personalDataList) {
            deviceEntity.selectItem = deviceEntity.deviceSN
                .equals(entity.deviceSN, ignoreCase = false)
        }
        // Every row's flag may have changed, so the whole adapter is refreshed instead of a single
        // item.
        personalAdapter.notifyDataSetChanged()
    })

    val personalAdapter: BindingRecyclerViewAdapter<SportNotificationDeviceEntity> = PersonalDeviceAdapter()

    /**
     * This stays null when no personal SN matches currentDeviceSN and no row is tapped. Confirm
     * then posts a null name and a null SN.
     */
    var selectEntity: SportNotificationDeviceEntity? = null

    override fun cancelable(): Boolean {
        return true
    }

    override fun initContentView(): Int {
        return R.layout.dialog_notify_device_list
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun touchCancel(): Boolean {
        return true
    }

    private var shouldNotifyOnDismiss = true

    /**
     * The flag is overwritten on each call. Confirm passes false so the dismiss listener skips its
     * event, and close keeps the default of true.
     */
    fun dismissWithCloseMirrorNotifyIfNeed(shouldNotify: Boolean = true) {
        shouldNotifyOnDismiss = shouldNotify
        dismissCurrentDialog()
    }

    private fun sportEvent(
        elementName: String,
        eventType: String,
        key: String? = null,
        value: String? = null,
        displayModalName: Boolean = true
    ) {
        // The key/value pair is added only when key is non-null, and value itself may be null.
        // Every caller here keeps modal_name on.
        BuriedPointTracker.buriedPoint("course_alert_setting", eventType) {
            it["element_name"] = elementName
            if (key != null) {
                it[key] = value
            }
            if (displayModalName) {
                it["modal_name"] = "alert_device_selection"
            }
        }
    }

    class PersonalDeviceAdapter : BindingRecyclerViewAdapter<SportNotificationDeviceEntity>()


    /**
     * This block must stay below the list and selectEntity declarations. Kotlin runs initializers
     * in textual order, so moving it up would let selectEntity = null erase the preselection.
     */
    init {
        if (dataList != null) {
            for (deviceEntity in dataList) {
                deviceEntity?.run {
                    if (publicDevice) {
                        publicDataList.add(this)
                    } else {
                        personalDataList.add(this)
                        // A null currentDeviceSN matches only a device whose SN is also null. If
                        // several SNs match, all of them are flagged, and the last one becomes
                        // selectEntity.
                        if (currentDeviceSN.equals(deviceSN)) {
                            apply {
                                selectItem = true
                                selectEntity = this
                            }
                        } else {
                            selectItem = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Example with 3 personal and 1 public device: 102 + (64·3+8 = 200) + (64·1+48 = 112) = 414
     * dp. The navigation bar height is then added if present, and the result is capped at a fixed
     * fraction of the screen height.
     */
    override fun getHeight(): Int {
        val personalDeviceSize = personalDataList.size
        val publicDeviceSize = publicDataList.size
        // With no personal rows, a fixed body height is used instead, and it is larger when the
        // public list is also empty.
        var height = DensityUtils.dp2px(mContext, 102) + if (personalDeviceSize == 0) {
            if (publicDeviceSize == 0) {
                DensityUtils.dp2px(mContext, 298)
            } else {
                DensityUtils.dp2px(mContext, 274)
            }
        } else {
            // The personal count is capped at 6 rows, matching the height cap that initData puts
            // on firstList.
            DensityUtils.dp2px(mContext, itemHeightDp * personalDeviceSize.coerceAtMost(6) + 8)
        }

        if (publicDeviceSize != 0) {
            val publicDeviceHeight =
                DensityUtils.dp2px(
                    mContext, itemHeightDp * publicDeviceSize.coerceAtMost(2) + 40 + 8
                )
            height += publicDeviceHeight
        }
        // mContext must be an Activity, or this cast fails.
        var finalHeight = if (NavigationBarUtils.checkHasNavigationBar(mContext as Activity?)) {
            height + NavigationBarUtils.getNavigationBarHeight(
                mContext as Activity?
            )
        } else {
            height
        }
        finalHeight =
            finalHeight.coerceAtMost((DensityUtils.getScreenHeight(mContext) * 0.86206895f).toInt())
        return finalHeight
    }

    override fun initData() {
        sportEvent("popover", "display", "device_sn", currentDeviceSN)
        binding.dialog = this
        // With no personal devices, the title asks the user to pick a device and no confirm button
        // is shown.
        if (personalDataList.size == 0) {
            binding.titleView.mTitleView.text = mContext.getString(R.string.text_select_device)
        } else {
            binding.titleView.mTitleView.text = mContext.getString(R.string.text_sport_notify)
            binding.titleView.mRightTxt.run {
                visibility = View.VISIBLE
                text = mContext.getString(R.string.text_notify_confirm)
            }
        }
        // More than 6 personal rows or more than 2 public rows fix the list to that many rows'
        // height; otherwise the list wraps its content.
        binding.firstList.layoutParams.height =
            if (personalDataList.size > 6) DensityUtils.dp2px(
                mContext,
                itemHeightDp * 6
            ) else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.secondList.layoutParams.height =
            if (publicDataList.size > 2) DensityUtils.dp2px(
                mContext,
                itemHeightDp * 2
            ) else ViewGroup.LayoutParams.WRAP_CONTENT
        // This runs on every dismiss, but posts only when the flag is still true and the personal
        // list is empty.
        setOnDismissListener { dialog: DialogInterface? ->
            //是否需要通知关闭镜子通知面板
            if (shouldNotifyOnDismiss) {
                //是否有设备
                if (personalDataList.size == 0) {
                    RouterFacade.get("sport_notify_event")
                        .post(SportNotifyEvent(true, null, null, null))
                }
            }
        }
    }

    override fun initViewObservable() {
        // The event is posted before dismissing with false, so the dismiss listener adds no second
        // event.
        binding.titleView.mRightTxt.setOnClickListener(SafeClickListener2 {
            sportEvent("confirm_select_device", "click", "device_sn", selectEntity?.deviceSN)
            RouterFacade.get("sport_notify_event")
                .post(
                    SportNotifyEvent(
                        null, selectEntity?.deviceName, selectEntity?.deviceSN, null
                    )
                )
            dismissWithCloseMirrorNotifyIfNeed(false)
        })
        binding.titleView.mCloseBtn.setOnClickListener(SafeClickListener2 {
            sportEvent("exit_button", "click", null, null)
            dismissWithCloseMirrorNotifyIfNeed()
        })
    }

    /**
     * The tap is recorded and handed to the listener given at construction; the sheet is not
     * dismissed here.
     */
    fun onConnectMirrorClick() {
        sportEvent("add_new_device", "click", null, null)
        onConnectMirrorClickListener.onConnectClick()
    }

    fun interface ConnectMirrorClickListener {
        fun onConnectClick()
    }
}

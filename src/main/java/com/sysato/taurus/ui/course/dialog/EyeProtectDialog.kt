/*
 * Bottom sheet for the device's eye-protection colour temperature: one switch turns it on or off,
 * a second turns on a scheduled mode, and a time row opens an embedded two-wheel picker for that
 * schedule's start and end. Every change is sent as a partial color_temp/set request, and each
 * success triggers a delayed color_temp/get whose answer replaces colorTemp. refreshView then
 * redraws the view from colorTemp and passes it on to the owning brightness dialog, so the
 * switches show the last reported state rather than the user's tap. The picker screen and the main
 * screen share one title bar, and timeSelectMode decides what its back button does.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.ColorTemp
import com.sysato.taurus.ui.ble.DeviceManageActivity
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.DataSender
import unnamed.DensityUtils
import unnamed.EyeProtectBinding
import unnamed.JsonParserHolder
import unnamed.ObjectUtils
import unnamed.SafeClickListener
import unnamed.SocketResponseListener
import unnamed.StringUtils
import unnamed.TimePickerBuilder
import unnamed.TimePickerView

class EyeProtectDialog(
    var brightDialog: BrightnessControllerDialog?,
    var mContext: Context,
    mColorTemp: ColorTemp
) : BaseBottomPopupDialog<EyeProtectBinding>(mContext) {
    /**
     * Current device state; only the delayed re-read replaces it, and refreshView renders the
     * whole view from it.
     */
    internal var colorTemp: ColorTemp = mColorTemp

    /**
     * Wheel items for start and end, filled in initData with the same 48 half-hour labels in the
     * same order.
     */
    var mSTimeLists = ArrayList<String>()
    var mETimeList = ArrayList<String>()
    /**
     * True while the picker screen is shown; clickClose uses it to choose between leaving the
     * picker and dismissing the sheet.
     */
    private var timeSelectMode = false
    private var startTime: String? = colorTemp.start//选择器当前选中的时间,关闭时间选择时与原值比较
    private var endTime: String? = colorTemp.end

    override fun getImplLayoutId(): Int = R.layout.dialog_eye_protect

    override fun getPopupHeight(): Int {
        return DensityUtils.dp2px(mContext, 480)
    }

    override fun initData() {
        super.initData()
        binding.titleBar.mTitleView.text=mContext.getString(R.string.tau_eye_protect)
        binding.titleBar.mCloseBtn.setImageResource(R.drawable.tau_ic_back_merge)
        initTimeListData()
        refreshView()
    }

     /**
      * Built on the first visit to the picker and reused after that, so a reopened picker keeps
      * its last wheel positions; only a failed time update clears it.
      */
     var mPvOptions: TimePickerView?= null
    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.mCloseBtn.setOnClickListener(
            SafeClickListener(block = {
                clickClose()
            })
        )

        binding.enableSwitch.setOnClickListener(
            SafeClickListener(block = {
                colorTemp?.let {
                    // The requested value is the inverse of the stored state, not of the switch's
                    // own checked flag, so a tap always asks to flip what the device last
                    // reported.
                    setColorTemp(!it.enable)
                }
            })
        )

        binding.autoSwitch.setOnClickListener(
            SafeClickListener(block = {
                colorTemp?.let {
                    setAutoColorTemp(!it.autoEnable)
                }
            })
        )

        binding.timeLayout.setOnClickListener(
            SafeClickListener(block = {
                goToSelectTimeView()
            })
        )
    }

    private fun goToSelectTimeView() {
        binding.titleBar.mTitleView.text = mContext.getString(R.string.tau_time_select)
        binding.pickerContainer.visibility = View.VISIBLE
        timeSelectMode = true
        initTimePickerView()
    }

    
    private fun initTimeListData() {
        // Each hour adds two labels, zero-padded below 10: i = 7 adds 07:00 and 07:30. The label
        // for H:MM therefore sits at index 2*H, plus 1 for :30; for example, 14:30 is at index 29.
        for (i in 0 until 24) {
            var time: Any = i
            if (i < 10) {
                time = "0$i"
            }
            mSTimeLists!!.add("$time:00")
            mSTimeLists!!.add("$time:30")
            mETimeList!!.add("$time:00")
            mETimeList!!.add("$time:30")
        }
    }

    private fun clickClose() {
        // In picker mode the back button first sends the chosen times if they changed, then
        // returns to the main screen.
        if (timeSelectMode) {
            preUpdateTime()
            showFirstView()
        } else {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Lets the brightness dialog redraw its eye-protection entry, then drops the reference so
        // this happens only once.
        brightDialog?.apply {
            initEyeProtectView()
            brightDialog = null
        }
    }

    private fun initTimePickerView() {
        if (mPvOptions == null) {
            val builder = TimePickerBuilder(
                mContext, null
            )
            // Each wheel move only stores the selected labels; nothing is sent until the picker
            // screen is left.
            builder.setOptionsSelectChangeListener { options1, options2, options3 ->
                startTime = mSTimeLists!![options1]
                endTime = mETimeList!![options2]
            }
            builder.setLayoutRes(R.layout.common_time_picker) {

            }
            builder.setContentTextSize(16)
            builder.setLineSpacingMultiplier(3f)
            builder.setTypeface(ResourcesCompat.getFont(mContext, R.font.tau_font))
            builder.isCenterLabel(false)
            builder.isAlphaGradient(false)
            builder.setItemVisibleCount(5)
            builder.setOutSideCancelable(false)
            builder.setDividerColor(ContextCompat.getColor(mContext, R.color.tau_line))
            builder.isDialog(false)
            // The picker is drawn inside pickerContainer rather than as its own dialog, which is
            // why showing and hiding that container switches between the two screens.
            builder.setDecorView(binding.pickerContainer)
            builder.setTextColorCenter(ContextCompat.getColor(mContext, R.color.tau_txt_secondary))
            builder.setTextColorOut(ContextCompat.getColor(mContext, R.color.tau_line))
            builder.setBgColor(ContextCompat.getColor(mContext, R.color.tau_bg_modal))
            val picker = builder.build()
            mPvOptions = picker
            picker?.setNPicker(mSTimeLists, mETimeList, null)
            // The fixed default index is used only when the stored time is null. A stored time is
            // looked up in the start list, which matches the end list item for item, so the same
            // lookup serves both wheels.
            val startIndex = findIndex(44, colorTemp?.start)
            val endIndex = findIndex(13, colorTemp?.end)
            mPvOptions?.setSelectOptions(startIndex, endIndex)
            mPvOptions?.setKeyBackCancelable(false)
            mPvOptions?.show(false)
        }
    }

    private fun preUpdateTime() {
        // When neither time differs from colorTemp, no request is sent.
        if (startTime == colorTemp!!.start && endTime == colorTemp!!.end) {
            return
        }
        if (colorTemp != null) {
            setAutoTime(startTime, endTime)
        }
    }

    private fun findIndex(defaultIndex: Int, date: String?): Int {
        return if (date != null) mSTimeLists.indexOf(date) else defaultIndex
    }

    private fun showFirstView() {
        timeSelectMode = false
        binding.titleBar.mTitleView.text = mContext.getString(R.string.tau_eye_protect)
        binding.pickerContainer.visibility = View.GONE
    }

    /**
     * Rendering from colorTemp also re-enables both switches, which the toggle methods disable
     * while their request is pending. The schedule text is shown only when scheduled mode is on;
     * otherwise the row stays laid out but invisible.
     */
    internal fun refreshView() {
        colorTemp?.let {
            binding.enableSwitch.isChecked = it.enable
            binding.autoSwitch.isChecked = it.autoEnable
            if (it.autoEnable) {
                binding.timeLayout.visibility = View.VISIBLE
                setTimeStr(it.start, it.end)
            } else {
                binding.timeLayout.visibility = View.INVISIBLE
            }
        }

        binding.autoSwitch.setEnabled(true)
        binding.enableSwitch.setEnabled(true)
        brightDialog?.updateColorTemp(colorTemp)
    }

    private fun setAutoColorTemp(autoEnable: Boolean) {
        // The request map carries only autoEnable; the other colour-temperature fields are left
        // out of the map.
        showDialog()
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["autoEnable"] = autoEnable

        binding.autoSwitch.setEnabled(false)
        DataSender.startSendData(
            "color_temp/set",
            JsonParserHolder.parser.toJson(requestMap),
            object : SocketResponseListener {
                override fun onSucc(res: BaseRes?) {
                    delayGetColorTempFromVirgo()
                }

                // On failure colorTemp is unchanged, so refreshView puts the switch back to its
                // previous state before the loading dialog closes.
                override fun onError(errorNo: String?, errorMsg: String?) {
                    ToastUtils.showToast(errorNo)
                    refreshView()
                    dismissDialog()
                }
            }
        )
    }

    private fun setTimeStr(start: String?, end: String?) {
        binding.timeText.text = mContext.getString(R.string.colorTemp_time_desc,start,end)
    }

    private fun setColorTemp(enable: Boolean) {
        showDialog()

        val requestMap: MutableMap<String, Any> = HashMap()
        // The request map carries only enable, and the switch stays disabled until refreshView
        // runs after the reply.
        requestMap["enable"] = enable

        binding.enableSwitch.setEnabled(false)
        DataSender.startSendData(
            "color_temp/set",
            JsonParserHolder.parser.toJson(requestMap),
            object : SocketResponseListener {
                override fun onSucc(res: BaseRes?) {
                    delayGetColorTempFromVirgo()
                }

                override fun onError(errorNo: String?, errorMsg: String?) {
                    ToastUtils.showToast(errorNo)
                    refreshView()
                    dismissDialog()
                }
            })
    }

    private fun setAutoTime(start: String?, end: String?) {
        showDialog()
        // The map allows null values, so both keys are written even when a time is null.
        val requestMap: MutableMap<String, Any?> = HashMap()
        requestMap["start"] = start
        requestMap["end"] = end
        DataSender.startSendData(
            "color_temp/set",
            JsonParserHolder.parser.toJson(requestMap),
            object : SocketResponseListener {
                override fun onSucc(res: BaseRes?) {
                    delayGetColorTempFromVirgo()
                }

                // Clearing the picker makes the next visit rebuild it with wheels positioned from
                // the unchanged colorTemp rather than from the rejected choice.
                override fun onError(errorNo: String?, errorMsg: String?) {
                    dismissDialog()
                    ToastUtils.showToast(errorNo)
                    mPvOptions = null//重置选择器,下次打开时重新创建
                    refreshView()
                }
            }
        )
    }


    /**
     * After a set, the state is re-read after 500 ms instead of trusting the request; the delay is
     * bound to the DeviceManageActivity that hosts this dialog, whichever activity is on top.
     */
    private fun delayGetColorTempFromVirgo() {
        //延时后重新获取色温状态
        val currentActivity = mContext
        // The delayed re-read is scheduled only when the dialog's context is a
        // DeviceManageActivity.
        if (currentActivity is DeviceManageActivity) {
            CoroutinesUtils.runOnUiThreadDelayActivity(currentActivity, 500) {
                DataSender.startSendData(
                    "color_temp/get",
                    null,
                    object : SocketResponseListener {
                        override fun onError(errorNo: String?, errorMsg: String?) {
                            // This toast uses a fixed string resource, not the socket error number
                            // used by the set requests.
                            if (ObjectUtils.isNotNull(currentActivity)) {
                                ToastUtils.showToast(R.string.ble_unbind_failure)
                                refreshView()
                                dismissDialog()
                            }
                        }

                        override fun onSucc(result: BaseRes) {
                            if (ObjectUtils.isNotNull(currentActivity)) {
                                // colorTemp is replaced only by a successful, non-empty response;
                                // the view is redrawn and the loading dialog dismissed either way.
                                if (result.isSucc && !StringUtils.isEmpty(result.content)) {
                                    colorTemp = JsonParserHolder.parser.fromJson(result.content, ColorTemp::class.java)
                                }
                                refreshView()
                                dismissDialog()
                            }
                        }
                    })
            }
        }
    }
}

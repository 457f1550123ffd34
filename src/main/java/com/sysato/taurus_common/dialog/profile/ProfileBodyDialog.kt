/*
 * Bottom popup that edits one field of the user's personal info (height, weight or birthday),
 * picked by the string given to create. initData reads the current value from UserManager, sets
 * the title and adds a ruler or a date picker to contentLayout. Their change listeners write into
 * height, weight or birthMillis. The confirm button runs updateInfo, which sends that single field
 * to CommonRepository.updateUserInfo. Only on success is the value written back to the personal
 * info and passed to DeviceConnectHelper, after which onConfirm runs and the popup closes.
 */
package com.sysato.taurus_common.dialog.profile

import android.content.Context
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.widget.TaurusRulerView
import unnamed.ApiCallback
import unnamed.DateFormatter
import unnamed.DensityUtils
import unnamed.DeviceConnectHelper
import unnamed.DialogProfileBodyBinding
import com.lxj.xpopup.XPopup
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.TimePickerBuilder
import unnamed.UserManager
import java.util.Calendar
import java.util.Date

class ProfileBodyDialog(context: Context) : BaseBottomPopupDialog<DialogProfileBodyBinding>(context) {

    companion object {
        /**
         * Assigns bodyField and onConfirm before show. State is matched against "HEIGHT", "BIRTH"
         * and "WEIGHT" exactly. Any other string leaves the content empty and sends an empty
         * update list on confirm.
         */
        fun create(context: Context, state: String, onConfirm: (() -> Unit)? = null) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(ProfileBodyDialog(context).also {
                    it.bodyField = state
                    it.onConfirm = onConfirm
                }).show()
        }
    }

    private var onConfirm: (() -> Unit)? = null
    /**
     * Used when the dialog is built without create.
     */
    private var bodyField: String = "HEIGHT"
    /**
     * Epoch milliseconds of the chosen birthday; seeded by initCustomTimePicker and replaced on
     * every picker change.
     */
    private var birthMillis = 0L
    /**
     * Seeded from the stored value when the ruler is shown, so confirming without moving it keeps it.
     */
    private var height = 0.0
    /**
     * Seeded from the stored weight in initData, like height.
     */
    private var weight = 0.0

    override fun getImplLayoutId(): Int = R.layout.dialog_profile_body

    /**
     * Fixed height of 360dp, converted to pixels for the current screen density.
     */
    override fun getPopupHeight(): Int = DensityUtils.dp2px(context, 360)

    /**
     * Builds a birthday picker that allows dates from January 1 1900 up to the start of today. It
     * preselects the stored birthday, or January 1 1990 when there is none.
     */
    private fun initCustomTimePicker() {
        val endDate = Calendar.getInstance()
        endDate.time = Date(DateFormatter.todayStart())
        val startDate = Calendar.getInstance()
        // Index assignment calls Calendar.set(1900, 0, 1); months are zero-based, so 0 is January.
        startDate[1900, 0] = 1

        val selectDate = Calendar.getInstance()
        val personalInfo = UserManager.getInstance().personalInfo
        if (personalInfo.birthday != null) {
            // The stored birthday is read as epoch milliseconds via toLong().
            selectDate.time = Date(personalInfo.birthday.toLong())
        } else {
            selectDate[1990, 0] = 1
        }
        // Seeded here so confirming without scrolling sends the preselected date.
        birthMillis = selectDate.timeInMillis

        val pickerView = TimePickerBuilder(context, null)
            .setDate(selectDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.date_picker_for_birth) {
            }
            .setContentTextSize(16)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "", "", "", "", "")
            .setLineSpacingMultiplier(2.1f)
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .isCenterLabel(false)
            .isCyclic(false)
            .setDividerColor(ResourceHelper.getColor(R.color.color_03000000))
            .setTextColorCenter(ResourceHelper.getColor(R.color.color_222222))
            .setTextColorOut(ResourceHelper.getColor(R.color.color_B3B3B3))
            .setItemVisibleCount(7)
            .setDecorView(binding.contentLayout)
            .setOutSideCancelable(false)
            .isDialog(false)
            .setTimeSelectChangeListener { selectTime ->
                birthMillis = selectTime.time + 60 * 1000L
            }
            .build()
        // The back key does not close the picker.
        pickerView.setKeyBackCancelable(false)
        pickerView.show(false)
    }

    override fun initData() {
        super.initData()
        when(bodyField) {
            "HEIGHT" -> {
                binding.titleBar.mTitleView.setText(R.string.please_choose_your_height)
                height = UserManager.getInstance().personalInfo.height.toDouble()
                binding.contentLayout.addView(TaurusRulerView(context).apply {
                    initData(UserManager.getInstance().personalInfo.height.toFloat(),80f,240f,10)
                    setUnit(ResourceHelper.getString(R.string.cm))
                    // The qualified this is needed: inside apply, a bare height resolves to the
                    // ruler view's own read-only height, not this dialog's field. The weight
                    // listener below has no such clash.
                    setValueChangeListener { value ->
                        this@ProfileBodyDialog.height = value.toDouble()
                    }
                })
            }
            "BIRTH" -> {
                binding.titleBar.mTitleView.setText(R.string.please_choose_your_birth)
                initCustomTimePicker()
            }
            "WEIGHT" -> {
                binding.titleBar.mTitleView.setText(R.string.please_choose_your_weight)
                weight = UserManager.getInstance().personalInfo.weight.toDouble()
                binding.contentLayout.addView(TaurusRulerView(context).apply {
                    initData(UserManager.getInstance().personalInfo.weight.toFloat(),10f,200f,1)
                    setUnit(ResourceHelper.getString(R.string.kg))
                    setValueChangeListener { value ->
                        weight = value.toDouble()
                    }
                })
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Closing sends nothing and leaves the stored profile unchanged.
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })
        binding.taurusButton.setOnClickListener(SafeClickListener2 {
            updateInfo()
        })
    }

    private fun updateInfo() {
        // A loading indicator stays up until one of the callbacks hides it.
        showDialog()
        // Holds one map per edit, e.g. a height of 175.0 becomes field "height", value 175.0.
        val updateList = ArrayList<HashMap<*, *>>()
        when(bodyField) {
            "HEIGHT" -> {
                updateList.add(hashMapOf("field" to "height", "value" to height))
            }
            "BIRTH" -> {
                updateList.add(hashMapOf("field" to "birthday", "value" to birthMillis))
            }
            "WEIGHT" -> {
                updateList.add(hashMapOf("field" to "weight", "value" to weight))
            }
        }
        // The local profile is changed only in onSuccess. On error it keeps its old value and the
        // popup stays open for another try.
        CommonRepository.updateUserInfo(updateList, object : ApiCallback<Void>() {
            override fun onError(code: String?, msg: String?) {
                super.onError(code, msg)
                dismissDialog()
            }

            override fun onSuccess(result: Void?) {
                val info = UserManager.getInstance().personalInfo
                when(bodyField) {
                    "HEIGHT" -> {
                        info.height = height
                        // Only the edited value is real; the other arguments are filled with 0.0,
                        // null or -1.
                        DeviceConnectHelper.getInstance().updateUserInfoIfNeed(height, 0.0, null, null, -1, null)
                    }
                    "BIRTH" -> {
                        info.birthday = birthMillis
                        DeviceConnectHelper.getInstance().updateUserInfoIfNeed(
                            0.0, 0.0, null, null, birthMillis, null
                        )
                    }
                    "WEIGHT" -> {
                        info.weight = weight
                        DeviceConnectHelper.getInstance().updateUserInfoIfNeed(
                            0.0, weight, null, null, -1, null
                        )
                    }
                }
                // Writes the changed object back through UserManager's personalInfo property.
                UserManager.getInstance().personalInfo = info
                onConfirm?.invoke()
                // Hides the loading indicator, then closes the popup itself.
                dismissDialog()
                dismiss()
            }
        })
    }
}

/*
 * Lets the user change their stored birthday on a date-wheel picker and upload it. The picker is
 * built once from initData, which also seeds mBirthday. Each wheel change overwrites mBirthday and
 * enables the confirm button, and a click on that button sends mBirthday through updateInfo. On
 * success, the value is written into UserManager's personal info and passed to DeviceConnectHelper
 * before the screen closes. Both outcomes are logged with BuriedPointTracker.
 */
package com.sysato.taurus.ui.personal.info

import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import java.util.Calendar
import java.util.Date
import unnamed.ActivityUpdateBirthBinding
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.DateFormatter
import unnamed.DeviceConnectHelper
import unnamed.OnTimeSelectListener
import unnamed.SafeClickListener
import unnamed.TimePickerBuilder
import unnamed.TimePickerView
import unnamed.UserManager

class UpdateBirthActivity : BaseActivity<ActivityUpdateBirthBinding, BaseViewModel>() {
    /**
     * Name of the referring page, taken from the "prev_page" intent extra and used as the page key
     * of both tracking events.
     */
    private val mPrePage by lazy {
        intent.getStringExtra("prev_page")
    }
    private var mSelectedDate: Calendar? = null
    private var mStartDate: Calendar? = null
    private var mEndDate: Calendar? = null
    private var mPvCustomTime: TimePickerView? = null
    private val TEXT_GAP = 2.1f
    private var mSelectListener: OnTimeSelectListener? = null
    /**
     * Birthday in epoch milliseconds to upload. It stays 0 until initCustomTimePicker sets it to
     * the initial selection, so a confirm without any wheel change uploads that initial date.
     */
    var mBirthday: Long? = 0

    /**
     * Builds and shows the picker. The range runs from 1 Jan 1900 to the instant from
     * DateFormatter.todayStart(), and the initial date is the stored birthday if present,
     * otherwise 1 Jan 1990.
     */
    private fun initCustomTimePicker() {
        val endDate = Calendar.getInstance()
        endDate.time = Date(DateFormatter.todayStart())
        val startDate = Calendar.getInstance()
        // Kotlin maps this two-index assignment to Calendar.set(1900, 0, 1): year, zero-based
        // month (January), day. The time of day stays at the current clock time.
        startDate[1900, 0] = 1
        val selectedDate = Calendar.getInstance()
        if (UserManager.getInstance().personalInfo.birthday != null) {
            // The stored birthday is read as epoch milliseconds.
            selectedDate.time = Date(UserManager.getInstance().personalInfo.birthday.toLong())
        } else {
            selectedDate[1990, 0] = 1
        }
        mStartDate = startDate
        mEndDate = endDate
        mSelectedDate = selectedDate
        // Seeds the upload value so that updateInfo's mBirthday!! has a date even if the wheel is
        // never moved.
        mBirthday = selectedDate.timeInMillis
        // 时间选择器
        val pvTime: TimePickerView? =
            TimePickerBuilder(this, mSelectListener)
                .setDate(mSelectedDate)
                .setRangDate(mStartDate, mEndDate)
                .setLayoutRes(
                    R.layout.time_picker_layout
                ) {
                }
                .setContentTextSize(16)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(TEXT_GAP)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .isCyclic(false)
                .setDividerColor(getColor(R.color.color_eff2f2))
                .setTextColorCenter(getColor(R.color.cD5565D))
                .setTextColorOut(getColor(R.color.color_d8d8d8))
                .setItemVisibleCount(7)
                .setDecorView(binding.rvTopBar)
                .setOutSideCancelable(false)
                .isDialog(false)
                .setTimeSelectChangeListener {
                    // The confirm button is enabled here, on every change of the picked date.
                    binding.tvOk.isEnabled = true
                    // Stores the picked instant plus 60,000 ms. For example, a pick at exactly
                    // 00:00:00 is stored as 00:01:00 of the same day.
                    mBirthday = it.time + 1000 * 60
                }
                .build()
        mPvCustomTime = pvTime
        if (mPvCustomTime != null){
            // Stops the back key from dismissing the picker.
            mPvCustomTime!!.setKeyBackCancelable(false)
        }
        mPvCustomTime!!.show(false)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_update_birth
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        initCustomTimePicker()
    }

    override fun initViewObservable() {
        binding.tvOk.setOnClickListener(SafeClickListener{ _ ->
            updateInfo()
        })
    }

    /**
     * Uploads a one-element list holding a field-name/value map for "birthday", then reacts
     * through the ApiCallback bound to viewModel.
     */
    fun updateInfo(){
        val list = ArrayList<HashMap<*, *>>()
        val map = HashMap<String, Any>()
        map["field"] = "birthday"
        map["value"] = mBirthday!!
        list.add(map)

        CommonRepository.updateUserInfo(list, object : ApiCallback<Void>(viewModel) {
            override fun onError(s: String?, s1: String?) {
                super.onError(s, s1)
                // Failure is tracked with update_success "0". The screen stays open, so the user
                // can confirm again.
                BuriedPointTracker.buriedPoint(mPrePage, "click") { event ->
                    event["element_name"] = "popover_birthday_confirm_button"
                    event["modal_name"] = "popover_birthday"
                    event["update_success"] = "0"
                    event["content_detail"] =
                        DateFormatter.formatToDateString(mBirthday!!)
                }
            }

            override fun onSuccess(data: Void?) {
                val personalInfo = UserManager.getInstance().personalInfo
                // The local copy is updated only after the server accepts the value, and the
                // modified object is assigned back to UserManager.
                personalInfo.birthday = mBirthday as Long
                UserManager.getInstance().personalInfo = personalInfo

                // The fifth argument carries the birthday, while the height and weight slots get
                // 0.0 and the rest null. The height screen passes -1L in this slot instead.
                DeviceConnectHelper.getInstance().updateUserInfoIfNeed(0.0, 0.0, null, null, mBirthday!!, null)
                BuriedPointTracker.buriedPoint(mPrePage, "click") { event ->
                    event["element_name"] = "popover_birthday_confirm_button"
                    event["modal_name"] = "popover_birthday"
                    event["update_success"] = "1"
                    event["content_detail"] =
                        DateFormatter.formatToDateString(mBirthday!!)
                }
                finish()
            }
        })
    }

}

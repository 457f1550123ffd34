/*
 * Shows the birthday question as an embedded year-month-day wheel picker and saves the chosen
 * date. initData builds the picker and reveals the host activity's back arrow. Wheel changes
 * update mBirthday, and the Next button sends it with step code BIRTHDAY_SET; on success it stacks
 * the height question.
 */
package com.sysato.taurus_login.ui.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysato.taurus_base.BaseBindingIds
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.ActivityUtils
import com.sysato.taurus_common.datasource.CommonRepository
import unnamed.ApiCallback
import com.sysato.taurus_common.utils.DateUtils
import com.sysato.taurus_common.widget.ClickListenerAdapter
import com.sysato.taurus_login.R
import com.sysato.taurus_login.ui.CompleteContainerActivity
import unnamed.BuriedPointHelper
import unnamed.CompleteBirthBinding
import unnamed.OnTimeSelectListener
import unnamed.TimePickerBuilder
import unnamed.TimePickerView
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class CompleteBirthFragment : BaseFragment<CompleteBirthBinding?, BaseViewModel?>()  {

    private var mPvCustomTime: TimePickerView? = null

    // 开始时间
    private var mStartDate: Calendar? = null
    //结束时间
    private var mEndDate: Calendar? = null
    //选中时间
    private var mSelectedDate: Calendar? = null

    // 监听选择回调
    private var mSelectListener: OnTimeSelectListener? = null //回调接口

    // 文字行间距
    private val TEXT_GAP = 2.1f
    /**
     * Epoch milliseconds of the wheel's current date. It starts at 0, but initCustomTimePicker
     * sets it to the preselected date, so pressing Next without scrolling sends 1 June 1990.
     */
    private var mBirthday: Long? = 0

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_complete_birth
    }

    override fun initVariableId(): Int {
        return BaseBindingIds.viewModel
    }

    override fun initData() {
        initCustomTimePicker()
        // The hard cast throws if this fragment is hosted anywhere but CompleteContainerActivity,
        // so the null check after it never sees null.
        val containerActivity = activity as CompleteContainerActivity
        if (ActivityUtils.isNotNull(containerActivity)){
            containerActivity.showTitleBack()
        }
    }

    /**
     * Page-level logging tags this page with the localized birthday question text, the same value
     * the Next click event uses.
     */
    override fun pageLogParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["question_name"] = resources.getString(R.string.tv_select_birthday)
        return params
    }

    override fun initViewObservable() {
        binding!!.btnNext!!.setOnClickListener(ClickListenerAdapter { _ ->
            updateInfo()
            BuriedPointHelper.buriedPoint("personal_profile", "click") {
                it["element_name"] = "update_profile"
                it["question_name"] = resources.getString(R.string.tv_select_birthday)
            }
        })
    }

    fun updateInfo(){
        val fieldParams = ArrayList<Map<String, Any>>()
        val params: MutableMap<String, Any> = HashMap()
        params["field"] = "birthday"
        // The value sent is the millisecond timestamp held as a Long.
        params["value"] = mBirthday!!
        fieldParams.add(params)
        // Only onSuccess is overridden, so the height question is stacked only after the update
        // call reports success.
        CommonRepository.updateUserInfo(fieldParams, "BIRTHDAY_SET", object : ApiCallback<Void?>(viewModel) {
            override fun onSuccess(data: Void?) {
                addFragmentStack(CompleteHeightFragment(), null)
                val containerActivity = activity as? CompleteContainerActivity
                if (ActivityUtils.isNotNull(containerActivity)){
                    containerActivity?.showTitleBack()
                }
            }
        })
    }

    private fun initCustomTimePicker() {
        // The range passed to the picker runs from 1 January 1900 to the start of today. Calendar
        // months are zero based, so select[1990, 5] = 1 is 1 June 1990. set(year, month, day)
        // keeps the current time of day, so the initial mBirthday is that date at the current
        // clock time.
        val end = Calendar.getInstance()
        end.time = Date(DateUtils.todayStart())
        val startDate = Calendar.getInstance()
        startDate[1900, 0] = 1
        val select = Calendar.getInstance()
        select[1990, 5] = 1
        mStartDate = startDate
        mEndDate = end
        mSelectedDate = select
        mBirthday = select.timeInMillis
        //时间选择器
        mPvCustomTime = TimePickerBuilder(context, mSelectListener)
            .setDate(mSelectedDate)
            .setRangDate(mStartDate, mEndDate)
            .setLayoutRes(R.layout.date_picker_for_birth) {
                    view: View? -> } //自定义布局
            .setContentTextSize(16) //滚轮文字大小
            .setType(booleanArrayOf(true, true, true, false, false, false)) //显示年月日
            .setLabel("", "", "",
                "", "", "")
            .setLineSpacingMultiplier(TEXT_GAP) //设置两横线上下间隔
            .setTextXOffset(
                0, 0, 0,
                0, 0, 0
            )
            .isCenterLabel(false)
            .setTextColorCenter(getContext()!!.getColor(R.color.color_222222))
            .setTextColorOut(getContext()!!.getColor(R.color.color_B3B3B3))
            .isCyclic(false) // 是否循环滚动
            .setItemVisibleCount(7)
            .setDecorView(binding!!.layoutPicker as ViewGroup)
            .setOutSideCancelable(false)
            .isDialog(false)
            .setTimeSelectChangeListener { date: Date ->
                mBirthday = date.time
            }
            .build()
        // Back-key cancelling is turned off, like outside-tap cancelling above, so the embedded
        // picker is not dismissed that way.
        mPvCustomTime!!.setKeyBackCancelable(false)
        mPvCustomTime!!.show(false) //弹出自定义时间选择器
    }

    override fun pageName(): String {
        // Uses the same event name as CompleteContainerActivity's back-press log.
        return "onboarding_wellness_questionaire"
    }
}

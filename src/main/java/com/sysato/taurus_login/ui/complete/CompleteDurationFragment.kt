/*
 * Collects how many days a week and how many minutes a day the user trains, using two horizontal
 * GalleryLayoutManager pickers, and saves both to the user profile. initData must run first: it
 * attaches the layout managers and adapters, scrolls each picker to a preset value or to a fixed
 * default, and keeps the minutes unit label's padding in step with the selection. On confirm,
 * updateInfo reads the centred position of each picker and sends the mapped values through
 * CommonRepository.updateUserInfo. On success it pushes CompleteExperienceFragment onto the stack.
 */
package com.sysato.taurus_login.ui.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus_base.BaseBindingIds
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.ActivityUtils
import unnamed.DisplayUtils
import com.sysato.taurus_common.datasource.CommonRepository
import unnamed.ApiCallback
import com.sysato.taurus_common.widget.ClickListenerAdapter
import com.sysato.taurus_login.R
import com.sysato.taurus_login.ui.CompleteContainerActivity
import unnamed.AppContext

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager

import unnamed.Analytics
import unnamed.FragmentCompleteTrainDurationBinding

/**
 * 完善信息（完善训练时长和频率）
 */
class CompleteDurationFragment : BaseFragment<FragmentCompleteTrainDurationBinding, BaseViewModel>() {

    /**
     * Preset values to pre-select. When null, or when they match no array entry, initData scrolls
     * to the default positions instead.
     */
    private var mWeeklyTrainingDays: Int? = null
    private var mDailyTrainingTime: Int? = null

    /**
     * The choices, by index, for the minutes and days pickers. Each picker's selected position is
     * an index into its array, so adapter and array must stay the same length.
     */
    private val mMinutes = intArrayOf(15, 30, 45, 60, 75, 90, 120)
    private val mDays = intArrayOf(1, 2, 3, 4, 5, 6, 7)

    /**
     * Set only when a preset value matches an entry. Left null, they trigger the default scroll in
     * initData.
     */
    private var mLastMinutesPosition: Int? = null
    private var mLastDaysPosition: Int? = null

    /**
     * Created in initData. updateInfo dereferences them with !!, so it must not run before
     * initData.
     */
    private var mMinutesGalleryLayoutManager: GalleryLayoutManager? = null
    private var mDaysGalleryLayoutManager: GalleryLayoutManager? = null

    override fun pageName(): String {
        return "onboarding_wellness_questionaire"
    }

    /**
     * Tags the page log with the same question name that the confirm click event sends.
     */
    override fun pageLogParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["question_name"] = resources.getString(R.string.tv_set_train_duration)
        return params
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_complete_train_duration
    }

    override fun initVariableId(): Int {
        return BaseBindingIds.viewModel
    }

    override fun initViewObservable() {
        // updateInfo only starts the request, so the analytics event is logged on every click,
        // whether or not the save later succeeds.
        binding.btnConfirm.setOnClickListener(ClickListenerAdapter{ _ ->
            updateInfo()
            Analytics.buriedPoint("personal_profile", "click") {
                it["element_name"] = "update_profile"
                it["question_name"] = resources.getString(R.string.tv_set_train_duration)
            }
        })
    }

    /**
     * 更新基本信息
     */
    fun updateInfo() {
        // Maps picker positions to values. For example, minutes position 1 gives 30, and days
        // position 2 gives 3.
        val dailyTrainingTime = mMinutes[mMinutesGalleryLayoutManager!!.curSelectedPosition]
        val weeklyTrainingDays = mDays[mDaysGalleryLayoutManager!!.curSelectedPosition]
        // Days first, then minutes, each as a field/value pair.
        val list = ArrayList<MutableMap<String, Any>>()
        val paramsDays = HashMap<String, Any>()
        paramsDays["field"] = "weeklyWorkoutDays"
        paramsDays["value"] = weeklyTrainingDays as Any
        val paramsMinutes = HashMap<String, Any>()
        paramsMinutes["field"] = "dailyWorkoutTime"
        paramsMinutes["value"] = dailyTrainingTime as Any
        list.add(paramsDays)
        list.add(paramsMinutes)
        // The Void callback gets no payload, so only success moves the flow on.
        CommonRepository.updateUserInfo(list, "WORKOUT_TIME_SET", object : ApiCallback<Void>(viewModel) {
            override fun onSuccess(data: Void?) {
                addFragmentStack(CompleteExperienceFragment(), null)
                // Only a CompleteContainerActivity host shows the title back button; with no
                // host, or any other, it is skipped.
                val containerActivity = activity as? CompleteContainerActivity
                if (ActivityUtils.isNotNull(containerActivity)) {
                    containerActivity?.showTitleBack()
                }
            }
        })
    }

    override fun initData() {
        // 设置天数
        val daysAdapter = DurationAdapter(context, mDays, false)
        mDaysGalleryLayoutManager = GalleryLayoutManager(RecyclerView.HORIZONTAL)
        mDaysGalleryLayoutManager!!.attach(binding.rvDays)
        mDaysGalleryLayoutManager!!.setItemTransformer(ScaleItemTransformer())

        binding.rvDays.adapter = daysAdapter

        // The labelled return only ends this lambda call, not the loop. The entries are distinct,
        // so at most one index matches.
        mDays.forEachIndexed { index, item ->
            // 计算当前应 smoothScroll 到哪个位置
            if (mWeeklyTrainingDays != null && item == mWeeklyTrainingDays!!) {
                mLastDaysPosition = index
                binding.rvDays.smoothScrollToPosition(mLastDaysPosition!!)
                return@forEachIndexed
            }
        }
        // 默认选中
        if (mLastDaysPosition == null) {
            // Default index 2 is 3 days.
            binding.rvDays.smoothScrollToPosition(2)
        }

        // 设置分钟
        val minutesAdapter = DurationAdapter(context, mMinutes, true)
        mMinutesGalleryLayoutManager = GalleryLayoutManager(RecyclerView.HORIZONTAL)
        mMinutesGalleryLayoutManager!!.attach(binding.rvMinutes)
        mMinutesGalleryLayoutManager!!.setItemTransformer(ScaleItemTransformer())
        // Positions 0 to 5 get 80dp of left padding. The last position, 120, the only three-digit
        // value, gets 95dp.
        mMinutesGalleryLayoutManager!!.setOnItemSelectedListener { recyclerView, item, position ->
            if (position < mMinutes.size - 1) {
                binding.tvMinuteUnit.setPadding(DisplayUtils.dp2px(AppContext.getContext(), 80), 0, 0, 0)
            } else {
                binding.tvMinuteUnit.setPadding(DisplayUtils.dp2px(AppContext.getContext(), 95), 0, 0, 0)
            }
        }
        binding.rvMinutes.adapter = minutesAdapter

        mMinutes.forEachIndexed { index, item ->
            // 计算当前应 smoothScroll 到哪个位置
            if (mDailyTrainingTime != null && item == mDailyTrainingTime!!) {
                mLastMinutesPosition = index
                binding.rvMinutes.smoothScrollToPosition(mLastMinutesPosition!!)
                return@forEachIndexed
            }
        }
        // 默认选中
        if (mLastMinutesPosition == null) {
            // Default index 1 is 30 minutes.
            binding.rvMinutes.smoothScrollToPosition(1)
        }
    }

    /**
     * Shrinks and fades each item by its distance from the centre, scaling about its own midpoint.
     * At fraction 0 it is full size and opaque. At ±0.4 it drops to 0.8, and at ±1 to 0.5. Using
     * the absolute value treats both sides alike.
     */
    class ScaleItemTransformer : GalleryLayoutManager.ItemTransformer {
        override fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float) {
            val tvNum: TextView = item.findViewById(R.id.tv_content)
            tvNum.pivotX = tvNum.width / 2f
            tvNum.pivotY = tvNum.height / 2f
            tvNum.scaleX = 1 - Math.abs(fraction) * 0.5f
            tvNum.scaleY = 1 - Math.abs(fraction) * 0.5f
            tvNum.alpha  = 1 - Math.abs(fraction) * 0.5f
        }
    }

}

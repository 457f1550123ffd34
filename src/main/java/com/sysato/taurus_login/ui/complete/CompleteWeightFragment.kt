/*
 * Onboarding step where the user picks a weight on a ruler, which is then saved to the server
 * before the flow moves on to the injury step. initData starts the selection at 65 on a 10 to 200
 * scale. A ruler listener keeps mSelectWeight and the displayed value in step. The next button
 * sends that value through updateInfo and logs a click event. On success it pushes
 * CompleteInjuryFragment.
 */
package com.sysato.taurus_login.ui.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus_base.BaseBindingIds
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.ActivityUtils
import com.sysato.taurus_common.datasource.CommonRepository
import unnamed.ApiCallback
import com.sysato.taurus_common.widget.ClickListenerAdapter
import com.sysato.taurus_common.widget.DecimalScaleRulerView
import com.sysato.taurus_login.R
import com.sysato.taurus_login.ui.CompleteContainerActivity
import unnamed.BuriedPointTracker
import unnamed.FragmentCompleteWeightBinding

class CompleteWeightFragment :
    BaseFragment<FragmentCompleteWeightBinding, BaseViewModel>() {

    /**
     * This is the weight updateInfo sends. It stays 0 until initData sets the default, then
     * follows the ruler.
     */
    private var mSelectWeight = 0f
    private val MIN_WEIGHT: Float = 10f
    private val MAX_WEIGHT: Float = 200f
    private val DEFAULT_WEIGHT: Float = 65f

    override fun initContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_complete_weight
    }

    override fun initVariableId(): Int {
        return BaseBindingIds.viewModel
    }

    override fun initData() {
        mSelectWeight = DEFAULT_WEIGHT
        // Float.toString renders the default as "65.0". Values from the ruler display the same
        // way.
        binding.tvUserWeightValue.text = mSelectWeight.toString()
        binding.rulerWeight.initViewParam(mSelectWeight, MIN_WEIGHT, MAX_WEIGHT, 1)
        // Every ruler change overwrites the stored weight and the label together, so what is shown
        // matches what gets sent.
        binding.rulerWeight.setValueChangeListener(object : DecimalScaleRulerView.OnValueChangeListener {
            override fun onValueChange(value: Float) {
                mSelectWeight = value
                binding.tvUserWeightValue.text = mSelectWeight.toString()
            }
        })
    }

    override fun pageLogParams(): MutableMap<String, String>? {
        val map: HashMap<String, String> = HashMap()
        map["question_name"] = getResources().getString(R.string.tv_select_weight)
        return map;
    }

    override fun initViewObservable() {

        // The tracking event is sent right after updateInfo is called, not from onSuccess, so it
        // does not depend on the result.
        binding.btnNext.setOnClickListener(ClickListenerAdapter { v ->
            updateInfo()
            BuriedPointTracker.buriedPoint(
                "personal_profile",
                "click"
            ) { map ->
                map["element_name"] = "update_profile"
                map["question_name"] = getResources().getString(R.string.tv_select_weight)
            }
        })
    }

    fun updateInfo() {
        var updateList: MutableList<MutableMap<String, Any>> = java.util.ArrayList()
        var map: HashMap<String, Any> = HashMap()
        map["field"] = "weight"
        // The value goes as a Float, e.g. the payload [{field=weight, value=65.0}] when the ruler
        // was never moved.
        map["value"] = mSelectWeight
        updateList.add(map)

        CommonRepository.updateUserInfo(
            updateList,
            "WEIGHT_SET",
            object : ApiCallback<Void?>(viewModel) {
                override fun onSuccess(t: Void?) {
                    // Advancing happens only in onSuccess. Errors fall to the base ApiCallback
                    // handling, leaving the user on this step.
                    addFragmentStack(CompleteInjuryFragment(), null)
                    // Only a CompleteContainerActivity host shows the title back button; with no
                    // host, or any other, it is skipped.
                    val containerActivity = activity as? CompleteContainerActivity
                    if (ActivityUtils.isNotNull(containerActivity)) {
                        containerActivity?.showTitleBack()
                    }
                }
            })
    }

    override fun pageName(): String? {
        return "onboarding_wellness_questionaire"
    }
}

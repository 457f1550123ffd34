/*
 * Lets the user pick a height on a ruler between 80 and 240, starting at 170, shows the value
 * rounded to a whole number, and sends it to the profile service. After initData, the ruler's
 * change listener is the only writer of mSelectHeight, and updateInfo reads it when next is
 * pressed. On success, the weight step is pushed and, for a CompleteContainerActivity host, the
 * title back button is shown.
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
import unnamed.Callback1
import unnamed.FragmentCompleteHeightBinding

class CompleteHeightFragment : BaseFragment<FragmentCompleteHeightBinding, BaseViewModel>() {

    private val MIN_HEIGHT = 80f
    private val MAX_HEIGHT = 240f
    private val DEFAULT_HEIGHT = 170f
    /**
     * Holds the ruler's value unrounded as a Double; only the text view shows a rounded form.
     */
    private var mSelectHeight = 0.0

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_complete_height
    }

    override fun initVariableId(): Int {
        return BaseBindingIds.viewModel
    }

    override fun initData() {
        mSelectHeight = DEFAULT_HEIGHT.toDouble()
        // "%1$.0f" prints no decimals and rounds, so 170.0 shows as 170 and 170.6 would show as
        // 171.
        binding.tvUserHeightValue.setText("%1$.0f".format(mSelectHeight))

        // Start value and bounds come from the constants above, so the ruler opens at the same
        // value as the text and mSelectHeight.
        binding.heightRuler.initViewParam(mSelectHeight.toFloat(), MIN_HEIGHT, MAX_HEIGHT, 10)
        binding.heightRuler.setValueChangeListener(object : DecimalScaleRulerView.ValueChangeListener {
            override fun onValueChange(value: Float) {
                mSelectHeight = value.toDouble()
                binding.tvUserHeightValue.setText("%1$.0f".format(mSelectHeight))
            }
        })
    }

    override fun pageLogParams(): Map<String, String>? {
        val params: MutableMap<String, String> = HashMap()
        params["question_name"] = resources.getString(R.string.tv_select_height)
        return params
    }

    fun updateInfo() {
        val infoList = ArrayList<HashMap<String, Any>>()
        val item = HashMap<String, Any>()
        item["field"] = "height"
        // The value is sent unrounded, so a fractional ruler value keeps its fraction rather than
        // becoming the whole number shown on screen.
        item["value"] = mSelectHeight
        infoList.add(item)
        CommonRepository.updateUserInfo(
            infoList,
            "HEIGHT_SET",
            object : ApiCallback<Void?>(viewModel) {
                override fun onSuccess(result: Void?) {
                    // The weight step is pushed before the back button is shown, and both happen
                    // only in onSuccess.
                    addFragmentStack(CompleteWeightFragment(), null)
                    val activity = activity as? CompleteContainerActivity
                    if (ActivityUtils.isNotNull(activity)) {
                        activity?.showTitleBack()
                    }
                }
            })
    }

    /**
     * The click event is logged right after the update is started, whatever its result turns out
     * to be.
     */
    override fun initViewObservable() {
        binding.btnNext.setOnClickListener(ClickListenerAdapter(Callback1 {
            updateInfo()
            BuriedPointTracker.manager.buriedPoint(
                "personal_profile",
                "click",
                object : Callback1<MutableMap<String, String>> {
                    override fun invoke(data: MutableMap<String, String>) {
                        data["element_name"] = "update_profile"
                        data["question_name"] = resources.getString(R.string.tv_select_height)
                    }
                })
        }))
    }

    override fun pageName(): String? {
        return "onboarding_wellness_questionaire"
    }
}

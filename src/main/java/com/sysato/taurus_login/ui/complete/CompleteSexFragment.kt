/*
 * Onboarding step where the user picks a gender, which is then saved to the server before the flow
 * moves on to the birth-date step. initData creates the PersonalInfo holder. Each option's click
 * handler writes "FEMALE" or "MALE" into it, swaps which animation plays, recolors both labels and
 * enables the next button. The next button calls updateInfo, which reads the stored gender, so
 * initData must run before any click. On success it pushes CompleteBirthFragment.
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
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import unnamed.ApiCallback
import com.sysato.taurus_common.widget.ClickListenerAdapter
import com.sysato.taurus_login.R
import com.sysato.taurus_login.ui.CompleteContainerActivity
import unnamed.BuriedPointTracker
import unnamed.FragmentCompleteSexBinding

class CompleteSexFragment :
    BaseFragment<FragmentCompleteSexBinding, BaseViewModel>() {

    /**
     * 个人信息对象
     */
    private var mPersonalInfo: PersonalInfo? = null

    override fun initContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_complete_sex
    }

    override fun initVariableId(): Int {
        return BaseBindingIds.viewModel
    }

    override fun initData() {
        // A holder is created only when none exists, so a repeated initData keeps a gender already
        // chosen.
        if (null == mPersonalInfo) {
            mPersonalInfo = PersonalInfo()
        }

    }

    override fun pageLogParams(): MutableMap<String, String>? {
        val map: HashMap<String, String> = HashMap()
        // The page-view log and the click event at the next button both use the same
        // tv_select_male string as question_name.
        map["question_name"] = getResources().getString(R.string.tv_select_male)
        return map;
    }

    override fun initViewObservable() {

        binding.layoutFemale.setOnClickListener(ClickListenerAdapter { v ->
            mPersonalInfo?.gender = "FEMALE"

            // Setting progress to 0 before playAnimation restarts the chosen animation from its
            // first frame. The other animation is rewound and paused, so only one option animates.
            binding.aniFemale.progress = 0f
            binding.aniFemale.playAnimation()
            binding.aniMale.progress = 0f
            binding.aniMale.pauseAnimation()
            //选中后调整颜色
            binding.tvFemale.setTextColor(getContext()!!.getColor(R.color.color_00274C))
            binding.tvMale.setTextColor(getContext()!!.getColor(R.color.color_777777))

            // Only these two option handlers enable the next button, so a gender has been written
            // to mPersonalInfo before this code enables it.
            binding.btnNext.setEnabled(true)
        })
        binding.layoutMale.setOnClickListener(ClickListenerAdapter { v ->
            mPersonalInfo?.gender = "MALE"

            binding.aniMale.progress = 0f
            binding.aniMale.playAnimation()
            binding.aniFemale.progress = 0f
            binding.aniFemale.pauseAnimation()
            //选中后调整颜色
            binding.tvFemale.setTextColor(getContext()!!.getColor(R.color.color_777777))
            binding.tvMale.setTextColor(getContext()!!.getColor(R.color.color_00274C))
            binding.btnNext.setEnabled(true)
        })
        // The tracking event is sent from the click handler rather than onSuccess, so it is logged
        // whatever the update's outcome.
        binding.btnNext.setOnClickListener(ClickListenerAdapter { v ->
            updateInfo()
            BuriedPointTracker.buriedPoint(
                "personal_profile",
                "click"
            ) { map ->
                map["element_name"] = "update_profile"
                map["question_name"] = getResources().getString(R.string.tv_select_male)
            }
        })
    }

    fun updateInfo() {
        // The payload is a list of field/value maps, here one entry such as [{field=gender,
        // value=MALE}].
        var updateList: MutableList<MutableMap<String, Any>> = java.util.ArrayList()
        var map: HashMap<String, Any> = HashMap()
        map["field"] = "gender"
        // The !! throws a NullPointerException if initData has not created mPersonalInfo.
        map["value"] = mPersonalInfo!!.gender
        updateList.add(map)

        CommonRepository.updateUserInfo(
            updateList,
            "GENDER_SET",
            object : ApiCallback<Void?>(viewModel) {
                override fun onSuccess(t: Void?) {
                    // The next step is pushed only after the server accepts the update.
                    addFragmentStack(CompleteBirthFragment(), null)
                    // Only a CompleteContainerActivity host shows the title back button; with no
                    // host, or any other, it is skipped.
                    val containerActivity = activity as? CompleteContainerActivity
                    if (ActivityUtils.isNotNull(containerActivity)) {
                        containerActivity?.showTitleBack()
                    }
                }

                // Nothing is added to the base ApiCallback error handling, so a failure leaves the
                // user on this step.
                override fun onError(code: String?, message: String?) {
                    super.onError(code, message)
                }
            })
    }

    override fun pageName(): String? {
        return "onboarding_wellness_questionaire"
    }
}

/*
 * Lets the user pick one of three workout experience levels and saves it to their profile. Each
 * option button stores its level string in mExperience, restyles all three options so only the
 * tapped one looks selected, and enables the next button. Tapping next calls updateInfo, which
 * wraps the choice in a single field/value map, sends it through CommonRepository.updateUserInfo
 * and logs a click event. On success the callback opens either the main screen or
 * ExperienceCourseActivity, depending on OnboardDataHelper, then logs a completion event and
 * finishes the host activity.
 */
package com.sysato.taurus_login.ui.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus_base.BaseBindingIds
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import unnamed.ApiCallback
import com.sysato.taurus_common.widget.ClickListenerAdapter
import com.sysato.taurus_login.R
import com.sysato.taurus_login.ui.ExperienceCourseActivity
import unnamed.FragmentCompleteExperienceBinding
import unnamed.OnboardDataHelper
import unnamed.Router
import unnamed.Tracker

class CompleteExperienceFragment : BaseFragment<FragmentCompleteExperienceBinding, BaseViewModel>() {
    /**
     * Stays null until an option is tapped, then holds "NOVICE", "VETERAN" or "EXPERT", which is
     * the value sent as workoutExperience.
     */
    private var mExperience: String? = null

    override fun pageName(): String = "onboarding_wellness_questionaire"

    /**
     * Builds a new map on each call with the question label from resources, the same label the
     * next-button click event reports.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        val params = HashMap<String, String>()
        params["question_name"] = resources.getString(R.string.tv_experience)
        return params
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_complete_experience

    override fun initVariableId(): Int = BaseBindingIds.viewModel

    override fun initViewObservable() {
        binding.btnNext.setOnClickListener(ClickListenerAdapter { _ ->
            updateInfo()
            // This event is logged as soon as updateInfo returns, without waiting for the update's
            // onSuccess.
            Tracker.buriedPoint("personal_profile", "click") {
                it["element_name"] = "update_profile"
                it["question_name"] = resources.getString(R.string.tv_experience)
            }
        })

        // Each option handler rewrites the backgrounds and title/description colors of all three
        // options rather than only its own, so the previous selection is cleared without being
        // tracked.
        binding.noviceButton.setOnClickListener(ClickListenerAdapter { _ ->
            mExperience = "NOVICE"
            // The tapped option gets the selected background and the same color for its title and
            // description, while the other two get separate title and description colors.
            binding.noviceButton.setBackgroundResource(R.drawable.common_btn_r8_selected)
            binding.veteranButton.setBackgroundResource(R.drawable.common_btn_r8_opacity)
            binding.expertButton.setBackgroundResource(R.drawable.common_btn_r8_opacity)
            binding.noviceTitle.setTextColor(context!!.getColor(R.color.color_374D9D))
            binding.noviceDesc.setTextColor(context!!.getColor(R.color.color_374D9D))
            binding.veteranTitle.setTextColor(context!!.getColor(R.color.color_222222))
            binding.veteranDesc.setTextColor(context!!.getColor(R.color.color_B3B3B3))
            binding.expertTitle.setTextColor(context!!.getColor(R.color.color_222222))
            binding.expertDesc.setTextColor(context!!.getColor(R.color.color_B3B3B3))
            // The next button is enabled only from these handlers, each of which has already set
            // mExperience.
            binding.btnNext.setEnabled(true)
        })

        binding.veteranButton.setOnClickListener(ClickListenerAdapter { _ ->
            mExperience = "VETERAN"
            binding.noviceButton.setBackgroundResource(R.drawable.common_btn_r8_opacity)
            binding.veteranButton.setBackgroundResource(R.drawable.common_btn_r8_selected)
            binding.expertButton.setBackgroundResource(R.drawable.common_btn_r8_opacity)
            binding.noviceTitle.setTextColor(context!!.getColor(R.color.color_222222))
            binding.noviceDesc.setTextColor(context!!.getColor(R.color.color_B3B3B3))
            binding.veteranTitle.setTextColor(context!!.getColor(R.color.color_374D9D))
            binding.veteranDesc.setTextColor(context!!.getColor(R.color.color_374D9D))
            binding.expertTitle.setTextColor(context!!.getColor(R.color.color_222222))
            binding.expertDesc.setTextColor(context!!.getColor(R.color.color_B3B3B3))
            binding.btnNext.setEnabled(true)
        })

        binding.expertButton.setOnClickListener(ClickListenerAdapter { _ ->
            mExperience = "EXPERT"
            binding.noviceButton.setBackgroundResource(R.drawable.common_btn_r8_opacity)
            binding.veteranButton.setBackgroundResource(R.drawable.common_btn_r8_opacity)
            binding.expertButton.setBackgroundResource(R.drawable.common_btn_r8_selected)
            binding.noviceTitle.setTextColor(context!!.getColor(R.color.color_222222))
            binding.noviceDesc.setTextColor(context!!.getColor(R.color.color_B3B3B3))
            binding.veteranTitle.setTextColor(context!!.getColor(R.color.color_222222))
            binding.veteranDesc.setTextColor(context!!.getColor(R.color.color_B3B3B3))
            binding.expertTitle.setTextColor(context!!.getColor(R.color.color_374D9D))
            binding.expertDesc.setTextColor(context!!.getColor(R.color.color_374D9D))
            binding.btnNext.setEnabled(true)
        })
    }

    fun updateInfo() {
        // The payload is a list of field/value maps; tapping the expert option, for example,
        // yields [{field=workoutExperience, value=EXPERT}].
        val list = ArrayList<Map<String, String>>()
        val map = HashMap<String, String>()
        map["field"] = "workoutExperience"
        // This throws if updateInfo runs before any option has been chosen.
        map["value"] = mExperience!!
        list.add(map)

        // Only onSuccess is overridden, so navigation, the completion event and finishing the
        // activity happen only after a successful update.
        CommonRepository.updateUserInfo(list, "WORKOUT_EXPERIENCE", object : ApiCallback<Void>(viewModel) {
            override fun onSuccess(result: Void?) {
                val onboardDataHelper = OnboardDataHelper.getInstance()
                // Users still completing their profile go straight to the main screen
                if (onboardDataHelper.isNeedCompleteUserInfo) {
                    Router.getInstance().build("/taurusMain/MainActivity").navigation()
                } else {
                    startActivity(ExperienceCourseActivity::class.java)
                }
                Tracker.buriedPoint("onboarding_wellness_questionaire", "click") {
                    it["element_name"] = "finish_wellness_profile"
                }
                // Finishing after starting the next screen removes the questionnaire from the back
                // stack, and the safe call covers a fragment that is no longer attached when the
                // callback runs.
                activity?.finish()
            }
        }, true)
    }
}

/*
 * Runs the onboarding questionnaire. It reads an OnboardingInfo from the "KeyExtras" extra and
 * records in OnboardDataHelper whether basic profile data is being completed. It shows the tips
 * header only when that flag is off, then opens a question fragment picked from the info's step
 * code. Fragments are stacked in the content container and on the back stack, so each back press
 * logs the question being left and then returns to the earlier one.
 */
package com.sysato.taurus_login.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.widget.ClickListenerAdapter
import com.sysato.taurus_login.R
import com.sysato.taurus_login.LoginBindingIds
import com.sysato.taurus_login.ui.complete.CompleteBirthFragment
import com.sysato.taurus_login.ui.complete.CompleteClassFragment
import com.sysato.taurus_login.ui.complete.CompleteDurationFragment
import com.sysato.taurus_login.ui.complete.CompleteExperienceFragment
import com.sysato.taurus_login.ui.complete.CompleteGoalFragment
import com.sysato.taurus_login.ui.complete.CompleteHeightFragment
import com.sysato.taurus_login.ui.complete.CompleteInjuryFragment
import com.sysato.taurus_login.ui.complete.CompleteSexFragment
import com.sysato.taurus_login.ui.complete.CompleteWeightFragment
import unnamed.StringUtils
import unnamed.BuriedPointHelper
import unnamed.CompleteContainerBinding
import unnamed.OnboardDataHelper

@Route(path = "/taurusLogin/CompleteContainerActivity")
class CompleteContainerActivity : BaseActivity<CompleteContainerBinding, BaseViewModel>() {

    /**
     * Null when the extra is missing or is not an OnboardingInfo; choiceStepFragment then falls
     * back to the sex question.
     */
    private var mOnboardingInfo: OnboardingInfo? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_complete_container
    }

    override fun initVariableId(): Int {
        return LoginBindingIds.viewModel
    }

    /**
     * The back arrow starts hidden because the first fragment pushed has nothing beneath it to
     * return to.
     */
    override fun initData() {
        binding.titleBar.mLeftBtn.visibility = View.GONE
        // The safe cast turns a missing or differently typed extra into null instead of throwing.
        val b = intent.getSerializableExtra("KeyExtras")
        mOnboardingInfo = b as? OnboardingInfo
        //如果当前步骤是基础资料步骤可隐藏title
        if (mOnboardingInfo?.needCompleteUserInfo == true){
            binding.layoutTips.visibility = View.GONE
            OnboardDataHelper.getInstance().setNeedCompleteUserInfo(true)
            choiceStepFragment()
        } else {
            OnboardDataHelper.getInstance().setNeedCompleteUserInfo(false)
            showStepInfo()
        }
    }

    fun showStepInfo(){
        binding.layoutTips.visibility = View.VISIBLE
        // The header needs three labels; with a null list or fewer than three entries setData is
        // skipped, but a fragment is still chosen.
        val tags = OnboardDataHelper.getInstance().titleTags
        if (tags != null && tags.size >= 3){
            binding.layoutTips.setData(tags[0],tags[1],tags[2],true,false,false)
        }
        choiceStepFragment()
    }

    fun showTitleBack() {
        binding.titleBar.mLeftBtn.visibility = View.VISIBLE
    }

    /**
     * 接口返回引流某一步，通过StepCode挑选对应的Fragment
     */
    fun choiceStepFragment() {
        // Each step code names a step already saved and maps to the question after it. For
        // example, BIRTHDAY_SET opens the height question, the same hand-off CompleteBirthFragment
        // makes after it saves a birthday. A blank code is treated like a missing node.
        if (mOnboardingInfo?.nodeExtend != null && !StringUtils.isEmpty(mOnboardingInfo!!.nodeExtend.stepCode)) {
            when(mOnboardingInfo!!.nodeExtend.stepCode){
                "WEIGHT_SET" -> setFragment(CompleteInjuryFragment())
                "GENDER_SET" -> setFragment(CompleteBirthFragment())
                "INJURY_SET" -> setFragment(CompleteGoalFragment())
                "BIRTHDAY_SET" -> setFragment(CompleteHeightFragment())
                "WORKOUT_AIM_SET" -> setFragment(CompleteClassFragment())
                "WORKOUT_TIME_SET" -> setFragment(CompleteExperienceFragment())
                "FAVORITE_COURSE_SET" -> setFragment(CompleteDurationFragment())
                "HEIGHT_SET" -> setFragment(CompleteWeightFragment())
                else -> {
                    // An unknown code resumes at the birthday question rather than at sex.
                    setFragment(CompleteBirthFragment())
                }
            }
        } else {
            //没有引流优先进行性别设置
            setFragment(CompleteSexFragment())
        }
    }

    override fun initViewObservable() {
        // The arrow goes through onBackPressed, so clicks get the same logging and stack handling
        // as the system back key.
        binding.titleBar.mLeftBtn.setOnClickListener(ClickListenerAdapter { _ ->
            onBackPressed()
        })
    }

    /**
     * Using add rather than replace keeps earlier question fragments in the container under the
     * new one. commitAllowingStateLoss lets the commit run even after state has been saved.
     */
    private fun setFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.content, fragment)
        transaction.addToBackStack(fragment.javaClass.name)
        transaction.commitAllowingStateLoss()
    }

    override fun isReportBuriedPoint(): Boolean {
        return false
    }

    /**
     * With one entry only the log is written: neither super nor finish is called, so the first
     * question stays on screen. With two entries, popping leaves the first question, which has no
     * earlier page, so the arrow is hidden first.
     */
    override fun onBackPressed() {
        addBackLog()
        if (supportFragmentManager.backStackEntryCount > 1) {
            if (supportFragmentManager.backStackEntryCount == 2) {
                binding.titleBar.mLeftBtn.visibility = View.GONE
            }
            supportFragmentManager.popBackStackImmediate()
        }
    }

    private fun addBackLog(){
        // Logging runs before the pop, so this is the question being left. The sex question and
        // any unmatched fragment both report tv_select_male.
        val content = supportFragmentManager.findFragmentById(R.id.content)
        val resourceId = when(content){
            is CompleteSexFragment -> R.string.tv_select_male
            is CompleteBirthFragment -> R.string.tv_select_birthday
            is CompleteHeightFragment -> R.string.tv_select_height
            is CompleteWeightFragment -> R.string.tv_select_weight
            is CompleteInjuryFragment -> R.string.tv_is_injuried
            is CompleteGoalFragment -> R.string.tv_complete_goal
            is CompleteClassFragment -> R.string.tv_like_class_type
            is CompleteDurationFragment -> R.string.tv_set_train_duration
            is CompleteExperienceFragment -> R.string.tv_experience
            else -> R.string.tv_select_male
        }
        BuriedPointHelper.buriedPoint("onboarding_wellness_questionaire", "click") {
            it["element_name"] = "exit_page"
            it["question_name"] = resources.getString(resourceId)
        }
    }
}

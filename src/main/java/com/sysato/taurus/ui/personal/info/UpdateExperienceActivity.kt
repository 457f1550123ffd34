/*
 * Lets the user pick one of three training-experience levels and save it to the server. initData
 * reads the stored level and highlights its option. Each option's click listener records the
 * choice in mExperience and restyles all three options. The next button sends that choice through
 * CommonRepository.updateTrainInfo, and the inner callback logs a tracking event with the outcome.
 * On success the callback also writes the level back into UserManager's personal info and closes
 * the screen.
 */
package com.sysato.taurus.ui.personal.info

import android.os.Bundle
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import unnamed.UserManager
import unnamed.ApiCallback
import com.sysato.taurus_common.widget.ClickListenerAdapter
import unnamed.ActivityUpdateExperienceBinding
import unnamed.BuriedPointTracker
import unnamed.Callback1

class UpdateExperienceActivity : BaseActivity<ActivityUpdateExperienceBinding, BaseViewModel>() {
    /**
     * Current choice, shared by the click listeners, the request and the callback; it starts as
     * whatever the stored profile holds, which may be null.
     */
    private var mExperience: String? = null

    override fun initVariableId(): Int {
        return 3
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_update_experience
    }

    override fun initData() {
        val personalInfo = UserManager.getInstance().personalInfo
        mExperience = personalInfo.trainingExperience
        // A value other than the three known keys, null included, matches no branch, so no option
        // is highlighted and this code leaves the next button's state alone.
        when (mExperience) {
            "NOVICE" -> setNovice()
            "VETERAN" -> setVeteran()
            "EXPERT" -> setExpert()
        }
    }

    override fun initViewObservable() {
        // updateInfo dereferences mExperience with !!, so it depends on a choice existing; the
        // set* methods are what enable this button.
        binding.btnNext.setOnClickListener(ClickListenerAdapter(Callback1 { updateInfo() }))
        binding.layoutNovice.setOnClickListener(ClickListenerAdapter(Callback1 {
            mExperience = "NOVICE"
            setNovice()
        }))

        binding.layoutVeteran.setOnClickListener(ClickListenerAdapter(Callback1 {
            mExperience = "VETERAN"
            setVeteran()
        }))

        binding.layoutExpert.setOnClickListener(ClickListenerAdapter(Callback1 {
            mExperience = "EXPERT"
            setExpert()
        }))
    }

    fun updateInfo() {
        // The request body is a list of field/value maps, for example [{field=workoutExperience,
        // value=VETERAN}].
        val data = ArrayList<HashMap<*, *>>()
        val kv1 = HashMap<String, String>()
        kv1["field"] = "workoutExperience"
        kv1["value"] = mExperience!!
        data.add(kv1)
        CommonRepository.updateTrainInfo(data, TrainingUpdateCallback(viewModel))
    }

    /**
     * Being inner lets the callback read mExperience when the response arrives, so a tap on
     * another option while the request is pending changes what gets logged and stored.
     */
    private inner class TrainingUpdateCallback(baseViewModel: BaseViewModel) :
        ApiCallback<Void>(baseViewModel) {
        /**
         * On failure the stored profile is left unchanged and the screen stays open; only the
         * tracking event, with update_success "0", is sent.
         */
        override fun onError(code: String?, message: String?) {
            super.onError(code, message)
            BuriedPointTracker.instance.buriedPoint("training_setting_training_experience", "click") {
                it["element_name"] = "confirm_training_experience_button"
                it["training_experience"] = mExperience
                it["update_success"] = "0"
            }
        }

        override fun onSuccess(data: Void?) {
            val personalInfo = UserManager.getInstance().personalInfo
            personalInfo.trainingExperience = mExperience
            // The modified object is assigned back through UserManager, so its setter receives the
            // updated value.
            UserManager.getInstance().personalInfo = personalInfo

            BuriedPointTracker.instance.buriedPoint("training_setting_training_experience", "click") {
                it["element_name"] = "confirm_training_experience_button"
                it["training_experience"] = mExperience
                it["update_success"] = "1"
            }
            // The screen closes only after a successful update.
            finish()
        }
    }

    /**
     * Each set* method restyles all three options, which clears the previous highlight; the three
     * differ only in which option gets the selected drawable and the accent colour.
     */
    fun setNovice() {
        binding.layoutNovice.setBackgroundResource(R.drawable.common_btn_r8_selected)
        binding.layoutVeteran.setBackgroundResource(R.drawable.common_btn_r8_opacity)
        binding.layoutExpert.setBackgroundResource(R.drawable.common_btn_r8_opacity)
        binding.tvNovice.setTextColor(getColor(R.color.color_374D9D))
        binding.tvNoviceDesc.setTextColor(getColor(R.color.color_374D9D))
        binding.tvVeteran.setTextColor(getColor(R.color.color_222222))
        binding.tvVeteranDesc.setTextColor(getColor(R.color.color_B3B3B3))
        binding.tvExpert.setTextColor(getColor(R.color.color_222222))
        binding.tvExpertDesc.setTextColor(getColor(R.color.color_B3B3B3))
        binding.btnNext.isEnabled = true
    }

    fun setVeteran() {
        binding.layoutNovice.setBackgroundResource(R.drawable.common_btn_r8_opacity)
        binding.layoutVeteran.setBackgroundResource(R.drawable.common_btn_r8_selected)
        binding.layoutExpert.setBackgroundResource(R.drawable.common_btn_r8_opacity)
        binding.tvNovice.setTextColor(getColor(R.color.color_222222))
        binding.tvNoviceDesc.setTextColor(getColor(R.color.color_B3B3B3))
        binding.tvVeteran.setTextColor(getColor(R.color.color_374D9D))
        binding.tvVeteranDesc.setTextColor(getColor(R.color.color_374D9D))
        binding.tvExpert.setTextColor(getColor(R.color.color_222222))
        binding.tvExpertDesc.setTextColor(getColor(R.color.color_B3B3B3))
        binding.btnNext.isEnabled = true
    }

    fun setExpert() {
        binding.layoutNovice.setBackgroundResource(R.drawable.common_btn_r8_opacity)
        binding.layoutVeteran.setBackgroundResource(R.drawable.common_btn_r8_opacity)
        binding.layoutExpert.setBackgroundResource(R.drawable.common_btn_r8_selected)
        binding.tvNovice.setTextColor(getColor(R.color.color_222222))
        binding.tvNoviceDesc.setTextColor(getColor(R.color.color_B3B3B3))
        binding.tvVeteran.setTextColor(getColor(R.color.color_222222))
        binding.tvVeteranDesc.setTextColor(getColor(R.color.color_B3B3B3))
        binding.tvExpert.setTextColor(getColor(R.color.color_374D9D))
        binding.tvExpertDesc.setTextColor(getColor(R.color.color_374D9D))
        binding.btnNext.isEnabled = true
    }
}

/*
 * Shows a two-option gender picker, saves the chosen gender to the server and then to the locally
 * cached personal info, and logs the outcome. initData highlights the stored gender, and the two
 * option layouts switch the highlight and record the user's pick in mGender. The action button
 * either closes the screen or calls updateInfo. A successful update writes the gender to
 * UserManager, forwards it to DeviceConnectHelper, logs an analytics event and finishes. A failed
 * update logs the event with a failure flag and leaves the screen open.
 */
package com.sysato.taurus.ui.personal.info

import android.os.Bundle
import android.view.View

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository

import java.util.ArrayList
import java.util.HashMap

import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.DeviceConnectHelper
import unnamed.LottieTitleBarBinding
import unnamed.SafeClickListener2
import unnamed.StringUtils2
import unnamed.UserManager

class UpdateSexActivity: BaseActivity<LottieTitleBarBinding, BaseViewModel>() {

    /**
     * Read from the launching intent on first use and may be null; it is passed as the page
     * argument of both analytics events.
     */
    private val mPrePage by lazy { intent.getStringExtra("prev_page") }
    /**
     * Stays null until an option is tapped, because initData only changes the highlight; this is
     * how the action button tells "no new choice" from a real selection.
     */
    private var mGender: String? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_update_sex
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        val personalInfo = UserManager.getInstance().personalInfo
        // Any profile whose isFemale is false, including one with no gender set, is shown with the
        // male option highlighted.
        if (personalInfo.isFemale) {
            setFemale()
        } else {
            setMale()
        }
    }

    override fun initViewObservable() {
        binding.firstContentLayout.setOnClickListener (SafeClickListener2 {
            mGender = "FEMALE"
            setFemale()
        })
        binding.secondContentLayout.setOnClickListener (SafeClickListener2 {
            mGender = "MALE"
            setMale()
        })
        binding.actionButton.setOnClickListener (SafeClickListener2 {
            // With no tapped option the screen just closes and no request is sent, so confirming
            // the preselected value never reaches the server.
            if (null == mGender || StringUtils2.isEmpty(mGender)) {
                finish()
            } else {
                updateInfo()
            }
        })
    }

    /**
     * Replays the female-side animation from frame 0 on each call and dims the male label; it also
     * enables the action button, so the button is usable as soon as initData runs.
     */
    fun setFemale() {
        binding.lottieAnimationView.visibility = View.VISIBLE
        binding.lottieAnimationView.progress = 0f
        binding.lottieAnimationView.playAnimation()
        binding.secondDivider.setBackgroundResource(R.drawable.shape_personal_connector_gone)
        binding.secondLottieAnimationView.visibility = View.GONE
        binding.firstTextView.setTextColor(getColor(R.color.black))
        binding.secondTextView.setTextColor(getColor(R.color.common_color_9B9B9B))
        binding.actionButton.isEnabled = true
    }

    fun setMale() {
        binding.secondLottieAnimationView.visibility = View.VISIBLE
        binding.secondLottieAnimationView.progress = 0f
        binding.secondLottieAnimationView.playAnimation()
        binding.firstDivider.setBackgroundResource(R.drawable.shape_personal_connector)
        binding.lottieAnimationView.visibility = View.GONE
        binding.firstTextView.setTextColor(getColor(R.color.common_color_9B9B9B))
        binding.secondTextView.setTextColor(getColor(R.color.black))
        binding.actionButton.isEnabled = true
    }

    /**
     * The update payload is a list of field/value maps holding a single entry, {field: gender,
     * value: FEMALE or MALE}.
     */
    fun updateInfo() {
        val list = ArrayList<HashMap<*, *>>()
        val map = HashMap<String, String>()
        map["field"] = "gender"
        map["value"] = mGender!!
        list.add(map)
        CommonRepository.updateUserInfo(
            list,
            object : ApiCallback<Void>(viewModel) {
                override fun onSuccess(data: Void?) {
                    val personalInfo = UserManager.getInstance().personalInfo
                    // The non-null assertion holds because updateInfo is only called after the
                    // action button has checked that mGender is not empty.
                    personalInfo.gender = mGender!!
                    //更新本地个人信息
                    UserManager.getInstance().personalInfo = personalInfo
                    // Only the last argument carries data from this screen; the other five are
                    // fixed values passed on every gender update.
                    DeviceConnectHelper.getInstance().updateUserInfoIfNeed(
                        0.0,
                        0.0,
                        null,
                        null,
                        -1L,
                        mGender!!
                    )
                    // Any value other than exactly "MALE" is logged as the female button.
                    val isMale = mGender == "MALE"
                    BuriedPointTracker.Analytics.buriedPoint(mPrePage, "click") {
                        it["element_name"] =
                            if (isMale) "popover_gender_male_button" else "popover_gender_female_button"
                        it["modal_name"] = "popover_gender"
                        it["update_success"] = "1"
                    }
                    finish()
                }

                override fun onError(code: String?, message: String?) {
                    // The base callback's error handling runs first; the activity is not finished,
                    // so the user can retry.
                    super.onError(code, message)
                    val isMale = mGender == "MALE"
                    BuriedPointTracker.Analytics.buriedPoint(mPrePage, "click") {
                        it["element_name"] =
                            if (isMale) "popover_gender_male_button" else "popover_gender_female_button"
                        it["modal_name"] = "popover_gender"
                        it["update_success"] = "0"
                    }
                }
            })
    }
}

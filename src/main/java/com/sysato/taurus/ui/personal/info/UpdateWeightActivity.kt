/*
 * Lets the user pick a body weight on a slider, saves it to the server and then to the cached
 * personal info, and logs the result. initData loads the stored weight into both the text label
 * and the slider. Every slider change rewrites mSelectWeight and the label. The confirm button
 * always sends mSelectWeight, even when it is unchanged. On success the value is also pushed to
 * DeviceConnectHelper and the screen finishes; on failure only an analytics event is logged.
 */
package com.sysato.taurus.ui.personal.info

import android.os.Bundle

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository

import java.util.ArrayList
import java.util.HashMap

import unnamed.ActivityUpdateWeightBinding
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.DeviceConnectHelper
import unnamed.SafeClickListener2
import unnamed.UserManager

class UpdateWeightActivity : BaseActivity<ActivityUpdateWeightBinding, BaseViewModel>() {

    private val mPrePage by lazy { intent.getStringExtra("prev_page") }
    private var mSelectWeight = 0f
    /**
     * Slider range passed to initViewParam; the stored weight is handed over as is and is not
     * clamped to this range here.
     */
    private val MIN_WEIGHT = 10F
    private val MAX_WEIGHT = 200F

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_update_weight
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        mSelectWeight = UserManager.getInstance().personalInfo.weight.toFloat()
        // Float.toString gives one-decimal text, so a stored weight of 65 shows as "65.0".
        binding.weightValueText.text = mSelectWeight.toString()
        binding.weightSlider.initViewParam(mSelectWeight.toFloat(), MIN_WEIGHT, MAX_WEIGHT, 1)
        binding.weightSlider.setValueChangeListener {weight->
            mSelectWeight = weight.toFloat()
            binding.weightValueText.text = mSelectWeight.toString()
        }
    }

    override fun initViewObservable() {
        binding.confirmButton.setOnClickListener (SafeClickListener2 {
            updateInfo()
        })
    }

    fun updateInfo() {
        val list = ArrayList<HashMap<*, *>>()
        val map = HashMap<String, Any>()
        map["field"] = "weight"
        // Sent as a Float, unlike the gender screen, which sends a String value.
        map["value"] = mSelectWeight
        list.add(map)
        CommonRepository.updateUserInfo(
            list,
            object : ApiCallback<Void>(viewModel) {
                override fun onSuccess(data: Void?) {
                    val oldPersonalInfo = UserManager.getInstance().personalInfo
                    // The cached profile keeps weight as a Double, so the Float is widened before
                    // it is stored.
                    oldPersonalInfo.weight = mSelectWeight.toDouble()
                    //更新本地个人信息
                    UserManager.getInstance().personalInfo = oldPersonalInfo
                    DeviceConnectHelper.getInstance()
                        .updateUserInfoIfNeed(0.0, mSelectWeight.toDouble(), null, null, -1L, null)
                    BuriedPointTracker.Analytics.buriedPoint(mPrePage, "click") {
                        it["element_name"] = "popover_weight_confirm_button"
                        it["modal_name"] = "popover_weight"
                        it["update_success"] = "1"
                        it["content_detail"] = mSelectWeight.toString()
                    }
                    finish()
                }

                override fun onError(code: String?, message: String?) {
                    // The activity stays open after a failure, and the attempted weight is still
                    // recorded in content_detail.
                    super.onError(code, message)
                    BuriedPointTracker.Analytics.buriedPoint(mPrePage, "click") {
                        it["element_name"] = "popover_weight_confirm_button"
                        it["modal_name"] = "popover_weight"
                        it["update_success"] = "0"
                        it["content_detail"] = mSelectWeight.toString()
                    }
                }
            })
    }
}

/*
 * Lets the user pick a height on a ruler view and upload it. initData loads the stored height into
 * the ruler and the label, and each ruler change updates mSelectHeight and the label. The confirm
 * button calls updateInfo, which sends the value. On success, it stores the height locally, passes
 * it to DeviceConnectHelper, logs the result and closes the screen.
 */
package com.sysato.taurus.ui.personal.info

import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import unnamed.ActivityUpdateHeightBinding
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.DeviceConnectHelper
import unnamed.SafeClickListener
import unnamed.UserManager

class UpdateHeigthActivity : BaseActivity<ActivityUpdateHeightBinding, BaseViewModel>() {

    private val mPrePage by lazy {
        intent.getStringExtra("prev_page")
    }

    /**
     * Lower and upper bounds handed to the ruler view in initData.
     */
    private val MIN_HEIGHT = 80f
    private val MAX_HEIGHT = 240f
    /**
     * Height to upload. It is a Double, while the ruler works in Float, so it is converted in both
     * directions.
     */
    var mSelectHeight: Double = 0.0
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_update_height
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        mSelectHeight = UserManager.getInstance().personalInfo.height
        // The label shows the height rounded half-up to a whole number. For example, 172.5 is
        // shown as "173".
        binding.tvHeightValue.text = "%1\$.0f".format(mSelectHeight)
        binding.rulerView.initViewParam(
            mSelectHeight.toFloat(),
            MIN_HEIGHT, MAX_HEIGHT, 10
        )
        // Each ruler move replaces the pending value and refreshes the label. Nothing is sent
        // until confirm.
        binding.rulerView.setValueChangeListener { value ->
            mSelectHeight = value.toDouble()
            binding.tvHeightValue.text = "%1\$.0f".format(mSelectHeight)
        }
    }

    override fun initViewObservable() {
        binding.tvOk.setOnClickListener(SafeClickListener{
            updateInfo()
        })
    }

    fun updateInfo() {
        val list = ArrayList<HashMap<*, *>>()
        val map = HashMap<String, Any>()
        map["field"] = "height"
        // The raw Double is uploaded, not the rounded label text. If the ruler reports 172.6, the
        // server gets 172.6 while the label shows 173.
        map["value"] = mSelectHeight
        list.add(map)

        CommonRepository.updateUserInfo(list, object : ApiCallback<Void>(viewModel) {
            override fun onError(s: String?, s1: String?) {
                super.onError(s, s1)
                BuriedPointTracker.buriedPoint(mPrePage, "click") { event ->
                    event["element_name"] = "popover_height_confirm_button"
                    event["modal_name"] = "popover_height"
                    event["update_success"] = "0"
                    // On failure, the tracked content_detail is the unrounded value as text.
                    event["content_detail"] = mSelectHeight.toString()
                }
            }

            override fun onSuccess(data: Void?) {
                val personalInfo = UserManager.getInstance().personalInfo
                personalInfo.height = mSelectHeight
                UserManager.getInstance().personalInfo = personalInfo

                DeviceConnectHelper.getInstance()
                    .updateUserInfoIfNeed(mSelectHeight, 0.0, null, null, -1L, null)

                BuriedPointTracker.buriedPoint(mPrePage, "click") { event ->
                    event["element_name"] = "popover_height_confirm_button"
                    event["modal_name"] = "popover_height"
                    event["update_success"] = "1"
                    event["content_detail"] = mSelectHeight.toString()
                }
                // The screen closes only on success. After an error the user stays here and may
                // retry.
                finish()
            }
        })
    }
}

/*
 * Shows the failure screen for binding a body fat scale and lets the user retry. It shares the
 * activity-scoped BodyFatScaleViewModel with the other bind fragments. It shows each failure
 * message from that model and reports a failed bind result for it through BodyFatScaleCommand.
 * Retry hands the same clicked device back to onDeviceSelected.
 */
package com.sysato.taurus.ui.ble.accessory.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel
import com.sysato.taurus.utils.BodyFatScaleLog
import com.sysato.taurus.widget.safeClick
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.BindBodyFatScaleFailBinding
import unnamed.BodyFatScaleCommand
import unnamed.ApplicationViewModel

class BindBodyFatScaleFailFragment : BaseFragment<BindBodyFatScaleFailBinding, ApplicationViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_bind_body_fat_scale_fail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        BodyFatScaleLog.triggerBindFailed()
        // The model is scoped to the activity, so this fragment sees the device and message set by
        // the earlier bind screens. Without an activity, nothing below is set up.
        val model = activity?.let { ViewModelProviders.of(it).get(BodyFatScaleViewModel::class.java) } ?: return
        // This also fires for a value already set when observing starts. Each emission sends one
        // failed result, with a null address and name if no device was clicked.
        model.bindFailMsgData.observe(viewLifecycleOwner, Observer {
            binding.tvBindFailMsg.text = it
            BodyFatScaleCommand.sendBindResultCmd(
                    false,
                    model.bindFailMsgData.value,
                    model.clickedDeviceData.value?.address,
                    model.clickedDeviceData.value?.name
            )
        })
        binding.btnRetry.safeClick {
            // Clearing the old text first means any text shown after a retry comes from a new
            // failure message.
            binding.tvBindFailMsg.text = null
            model.clickedDeviceData.value?.let {
                model.onDeviceSelected(it)
            } ?: ToastUtils.showToast(R.string.fitness_alerter_title_succeed)
            BodyFatScaleLog.bindFailRetry()
        }

    }

}

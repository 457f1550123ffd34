/*
 * Lets the user pick a body fat scale through the activity-scoped BodyFatScaleViewModel and
 * confirm the choice. The confirm button starts disabled. It is enabled only while the clicked
 * device has a non-empty address. Confirming passes that device to onDeviceSelected on the same
 * view model.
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
import unnamed.ApplicationViewModel
import unnamed.ChooseBodyFatScaleBinding

class ChooseBodyFatScaleFragment : BaseFragment<ChooseBodyFatScaleBinding, ApplicationViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_choose_body_fat_scale
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        BodyFatScaleLog.viewChooseFatPage()
        // The button stays disabled until the observer below sees a device with an address. It
        // also stays disabled when there is no activity.
        binding.btnConfirm.isEnabled = false

        val model = activity?.let { ViewModelProviders.of(it).get(BodyFatScaleViewModel::class.java) } ?: return
        // Exposes the shared view model to the layout as activityViewModel.
        binding.activityViewModel = model
        // This also runs for a device already set when observing starts, so clickScalesChoose is
        // logged then as well as on each later change.
        model.clickedDeviceData.observe(viewLifecycleOwner, Observer { device ->
            binding.btnConfirm.isEnabled = !device?.address.isNullOrEmpty()
            BodyFatScaleLog.clickScalesChoose()
        })
        binding.btnConfirm.safeClick {
            BodyFatScaleLog.clickScalesChooseConfirm()
            // With no clicked device, a toast is shown instead.
            model.clickedDeviceData.value?.also {
                activity?.let { activity ->
                    ViewModelProviders.of(activity).get(BodyFatScaleViewModel::class.java)?.onDeviceSelected(it)
                }
            } ?: ToastUtils.showToast(R.string.fitness_alerter_title_succeed)

        }

    }

}

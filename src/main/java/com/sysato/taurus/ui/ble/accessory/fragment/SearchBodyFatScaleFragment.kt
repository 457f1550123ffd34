/*
 * Shows the scale search screen. Only when the shared BodyFatScaleViewModel's deviceMode is 0 does
 * it send the search command through BodyFatScaleCommand, and then it binds the view model to the
 * layout.
 */
package com.sysato.taurus.ui.ble.accessory.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel
import com.sysato.taurus_base.base.BaseFragment
import unnamed.ApplicationViewModel
import unnamed.BodyFatScaleCommand
import unnamed.SearchBodyFatScaleBinding

class SearchBodyFatScaleFragment : BaseFragment<SearchBodyFatScaleBinding, ApplicationViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_search_body_fat_scale
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Without an activity the fragment returns early: it sends no command and leaves
        // activityViewModel unset.
        val model = activity?.let { ViewModelProviders.of(it).get(BodyFatScaleViewModel::class.java) } ?: return

        // Any other deviceMode skips the command and only binds the model.
        if (model.deviceMode == 0) {
            BodyFatScaleCommand.sendSearchScaleCmd()
        }
        binding.activityViewModel = model
    }
}

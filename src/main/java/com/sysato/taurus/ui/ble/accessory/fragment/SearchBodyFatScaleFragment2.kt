/*
 * Inflates a second search layout with a SimpleViewModelBinding and adds no behavior beyond
 * BaseFragment.
 */
package com.sysato.taurus.ui.ble.accessory.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseFragment
import unnamed.ApplicationViewModel
import unnamed.SimpleViewModelBinding

class SearchBodyFatScaleFragment2 : BaseFragment<SimpleViewModelBinding, ApplicationViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_search_body_fat_scale_2
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * This only defers to BaseFragment. Unlike the other search fragment, no shared view model is
     * fetched here.
     */
    override fun initData() {
        super.initData()
    }
}

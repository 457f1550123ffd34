/*
 * Extends the list binding adapter so the root view of each bound row gets the common button state
 * animation after the normal binding.
 */
package com.sysato.taurus.ui.official

import androidx.databinding.ViewDataBinding

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.HomeContentViewModel
import unnamed.setCommonBtnStateAnim

class ButtonAnimBindingAdapter : BindingRecyclerViewAdapter<HomeContentViewModel>() {
    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: HomeContentViewModel
    ) {
        // The base call does the standard variable binding, and the animation is then added on top
        // of it.
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        binding?.root?.setCommonBtnStateAnim()
    }
}

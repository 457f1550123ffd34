/*
 * Styles each row's tvFont by applying the item's id as a text appearance after the library's
 * default binding, so the id must be a style resource and the row binding must be an
 * ItemDesignTabFontBinding.
 */
package com.sysato.taurus.ui.login.ui

import androidx.databinding.ViewDataBinding

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.DesignItem
import unnamed.ItemDesignTabFontBinding

class FontItemBinder : BindingRecyclerViewAdapter<DesignItem>() {
    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: DesignItem
    ) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        val fontBind = binding as ItemDesignTabFontBinding
        fontBind.tvFont.setTextAppearance(item.id)
    }
}

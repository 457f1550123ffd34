/*
 * Paints each row's colorView from the item's resource id: the id is first resolved as a color for
 * a solid background and, when that lookup throws Resources.NotFoundException, applied as a
 * background resource instead.
 */
package com.sysato.taurus.ui.login.ui

import android.content.res.Resources

import androidx.databinding.ViewDataBinding

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.ItemDesignTabColorBinding
import com.sysato.taurus_base.utils.ResourcesUtil
import unnamed.DesignItem

class ColorItemBinder : BindingRecyclerViewAdapter<DesignItem>() {
    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: DesignItem
    ) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)

        // Assumes every row comes from item_design_tab_color; any other row binding fails here
        // with ClassCastException.
        val colorBind = binding as ItemDesignTabColorBinding
        try {
            binding.colorView.setBackgroundColor(ResourcesUtil.getColor(item.id))
        } catch (e: Resources.NotFoundException) {
            // not a color resource: the id is a drawable
            colorBind.colorView.setBackgroundResource(item.id)
        }
    }
}

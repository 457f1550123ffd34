/*
 * Paints each IconItem swatch using item.getId() as a color, or as a background resource when the
 * color lookup throws Resources.NotFoundException.
 */
package com.sysato.taurus_login.ui;

import android.content.res.Resources;

import androidx.databinding.ViewDataBinding;

import unnamed.IconItem;
import unnamed.ItemBindingAdapter;
import unnamed.ItemDesignTabColorBinding;
import unnamed.ResourceUtils;

public final class ColorItemAdapter extends ItemBindingAdapter<IconItem> {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, IconItem item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);

        // The cast holds only for item_design_tab_color, the layout set in
        // DesignTabColorFragment's spec; any other binding throws ClassCastException.
        ItemDesignTabColorBinding bd = (ItemDesignTabColorBinding) binding;
        try {
            bd.colorView.setBackgroundColor(ResourceUtils.getColor(item.getId()));
        } catch (Resources.NotFoundException e) {
            // 不是颜色资源时按背景资源设置
            bd.colorView.setBackgroundResource(item.getId());
        }
    }
}

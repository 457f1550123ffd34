/*
 * Binds each font row through the base adapter, then applies the item's style resource to the
 * row's text view, so each row renders in its own style.
 */
package com.sysato.taurus_login.ui;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingAdapter;
import unnamed.IconItem;
import unnamed.ItemDesignTabFontBinding;

public final class FontAdapter extends BindingAdapter<IconItem> {
    @Override
    public void onBindBinding(@NonNull final ViewDataBinding binding, final int variableId, final int layoutRes, final int position, @NonNull final IconItem item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);

        ItemDesignTabFontBinding itemDesignIconBinding = ((ItemDesignTabFontBinding) binding);

        // setTextAppearance(int) requires API 23 or later.
        itemDesignIconBinding.tvFont.setTextAppearance(item.getId());
    }
}

/*
 * Binds each icon row through the base adapter, then shows the item's image by passing
 * item.getId() to the row's icon view.
 */
package com.sysato.taurus_login.ui;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingAdapter;
import unnamed.IconItem;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemIconBinding;

public final class IconAdapter extends BindingAdapter<IconItem> {
@Override
public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int
        position, IconItem item) {
// Both checks throw before any binding if the row binding or the item is null.
Intrinsics.checkNotNullParameter(binding, "binding");
Intrinsics.checkNotNullParameter(item, "item");
super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
((ItemIconBinding) binding).icon.setImageResource(item.getId());
}
}

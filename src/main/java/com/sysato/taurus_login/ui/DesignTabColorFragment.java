/*
 * Shows a demo list of design color and gradient resources. The fragment hands itself to its
 * binding and exposes dateItemBind, fontAdapter and items through getters. It then fills items
 * once in initData. Each entry is drawn with item_design_tab_color by ColorItemAdapter, which
 * tries a color first and falls back to a background resource.
 */
package com.sysato.taurus_login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;

import com.sysato.taurus_base.base.BaseFragment;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_login.R;

import unnamed.BR;
import unnamed.FragmentDesignColorDemoBinding;
import unnamed.IconItem;
import unnamed.ItemBindingAdapter;
import unnamed.ItemBindingSpec;

public final class DesignTabColorFragment extends BaseFragment<FragmentDesignColorDemoBinding, BaseViewModel> {

    /**
     * Every item is bound to the itemText variable of item_design_tab_color; ColorItemAdapter
     * casts to that layout's binding, so the two must stay in step.
     */
    private final ItemBindingSpec<IconItem> dateItemBind =
            ItemBindingSpec.of(BR.itemText, R.layout.item_design_tab_color);
    /**
     * Declared as the base adapter type, but it is a ColorItemAdapter, which supplies the
     * color-or-background painting.
     */
    private final ItemBindingAdapter<IconItem> fontAdapter = new ColorItemAdapter();
    /**
     * ObservableArrayList notifies registered callbacks on each add, so entries added after
     * binding still reach its listeners.
     */
    private final ObservableArrayList<IconItem> items = new ObservableArrayList<>();

    /**
     * Each getter is final and returns the same instance every time, because these fields are
     * never reassigned.
     */
    public final ItemBindingSpec<IconItem> getDateItemBind() {
        return dateItemBind;
    }

    public final ItemBindingAdapter<IconItem> getFontAdapter() {
        return fontAdapter;
    }

    public final ObservableArrayList<IconItem> getItems() {
        return items;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_design_color_demo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Hands this fragment to the binding so the getters above can be reached from it.
        getBinding().setFragment(this);
        // Each entry takes the resource name as its label and the resource id as its second
        // argument; all 55 entries share the trailing null, 4, null. Items is never cleared, so
        // another initData call would append the whole set again.
        items.add(new IconItem("c_overlay", R.color.c_overlay, null, 4, null));
        items.add(new IconItem("c_divider", R.color.c_divider, null, 4, null));
        items.add(new IconItem("c_text_primary", R.color.c_text_primary, null, 4, null));
        items.add(new IconItem("c_text_secondary", R.color.c_text_secondary, null, 4, null));
        items.add(new IconItem("c_text_tertiary", R.color.c_text_tertiary, null, 4, null));
        items.add(new IconItem("c_text_quaternary", R.color.c_text_quaternary, null, 4, null));
        items.add(new IconItem("c_text_disable", R.color.c_text_disable, null, 4, null));
        items.add(new IconItem("c_text_danger", R.color.c_text_danger, null, 4, null));
        items.add(new IconItem("c_text_warning", R.color.c_text_warning, null, 4, null));
        items.add(new IconItem("c_text_success", R.color.c_text_success, null, 4, null));
        items.add(new IconItem("c_text_on_primary", R.color.c_text_on_primary, null, 4, null));
        items.add(new IconItem("c_text_on_secondary", R.color.c_text_on_secondary, null, 4, null));
        items.add(new IconItem("c_text_on_warning", R.color.c_text_on_warning, null, 4, null));
        items.add(new IconItem("c_text_on_red", R.color.c_text_on_red, null, 4, null));
        // Icon colors start here and, like the text colors above, are color resources.
        items.add(new IconItem("c_icon_primary", R.color.c_icon_primary, null, 4, null));
        items.add(new IconItem("c_icon_secondary", R.color.c_icon_secondary, null, 4, null));
        items.add(new IconItem("c_icon_quaternary", R.color.c_icon_quaternary, null, 4, null));
        items.add(new IconItem("c_icon_disable", R.color.c_icon_disable, null, 4, null));
        items.add(new IconItem("c_icon_danger", R.color.c_icon_danger, null, 4, null));
        items.add(new IconItem("c_icon_waring", R.color.c_icon_waring, null, 4, null));
        items.add(new IconItem("c_icon_success", R.color.c_icon_success, null, 4, null));
        items.add(new IconItem("c_icon_on_primary", R.color.c_icon_on_primary, null, 4, null));
        items.add(new IconItem("c_icon_on_secondary", R.color.c_icon_on_secondary, null, 4, null));
        items.add(new IconItem("c_icon_on_warning", R.color.c_icon_on_warning, null, 4, null));
        // Button colors follow, then surfaces, borders and backgrounds, all as color resources.
        items.add(new IconItem("c_button_primary", R.color.c_button_primary, null, 4, null));
        items.add(new IconItem("c_button_secondary", R.color.c_button_secondary, null, 4, null));
        items.add(new IconItem("c_button_light_primary", R.color.c_button_light_primary, null, 4, null));
        items.add(new IconItem("c_button_light_secondary", R.color.c_button_light_secondary, null, 4, null));
        items.add(new IconItem("c_button_disabled", R.color.c_button_disabled, null, 4, null));
        items.add(new IconItem("c_surface_default", R.color.c_surface_default, null, 4, null));
        items.add(new IconItem("c_surface_press", R.color.c_surface_press, null, 4, null));
        items.add(new IconItem("c_surface_blue", R.color.c_surface_blue, null, 4, null));
        items.add(new IconItem("c_surface_success", R.color.c_surface_success, null, 4, null));
        items.add(new IconItem("c_surface_danger", R.color.c_surface_danger, null, 4, null));
        items.add(new IconItem("c_surface_warning", R.color.c_surface_warning, null, 4, null));
        items.add(new IconItem("c_border_input", R.color.c_border_input, null, 4, null));
        items.add(new IconItem("c_border_button", R.color.c_border_button, null, 4, null));
        items.add(new IconItem("c_background_default", R.color.c_background_default, null, 4, null));
        items.add(new IconItem("c_background_subdued", R.color.c_background_subdued, null, 4, null));
        // The extended palette closes the 47 color entries.
        items.add(new IconItem("c_extended_deep_blue", R.color.c_extended_deep_blue, null, 4, null));
        items.add(new IconItem("c_extended_indigo", R.color.c_extended_indigo, null, 4, null));
        items.add(new IconItem("c_extended_sapphire", R.color.c_extended_sapphire, null, 4, null));
        items.add(new IconItem("c_extended_purple", R.color.c_extended_purple, null, 4, null));
        items.add(new IconItem("c_extended_orange", R.color.c_extended_orange, null, 4, null));
        items.add(new IconItem("c_extended_cold_gray2", R.color.c_extended_cold_gray2, null, 4, null));
        items.add(new IconItem("c_extended_yellow", R.color.c_extended_yellow, null, 4, null));
        items.add(new IconItem("c_extended_breath", R.color.c_extended_breath, null, 4, null));
        // The last 8 entries are drawables rather than colors; for these ids ColorItemAdapter
        // falls back to setBackgroundResource only if ResourceUtils.getColor throws
        // Resources.NotFoundException.
        items.add(new IconItem("bg_gradient_linear1", R.drawable.bg_gradient_linear1, null, 4, null));
        items.add(new IconItem("bg_gradient_linear2", R.drawable.bg_gradient_linear2, null, 4, null));
        items.add(new IconItem("bg_gradient_linear3", R.drawable.bg_gradient_linear3, null, 4, null));
        items.add(new IconItem("bg_gradient_linear4", R.drawable.bg_gradient_linear4, null, 4, null));
        items.add(new IconItem("bg_gradient_linear5", R.drawable.bg_gradient_linear5, null, 4, null));
        items.add(new IconItem("bg_gradient_linear6", R.drawable.bg_gradient_linear6, null, 4, null));
        items.add(new IconItem("bg_gradient_linear7", R.drawable.bg_gradient_linear7, null, 4, null));
        // This is the last of the 55 entries, so after a single initData run the list holds
        // exactly these in this order.
        items.add(new IconItem("bg_gradient_linear8", R.drawable.bg_gradient_linear8, null, 4, null));
    }
}

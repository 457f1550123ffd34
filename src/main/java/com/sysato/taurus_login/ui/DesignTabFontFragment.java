/*
 * Shows a gallery of text styles, one row per style, in a list fragment. initData fills an
 * observable list with IconItem entries, each pairing a label with a style resource and sometimes
 * sample text. The item binding inflates the row layout for each entry and sets it as the row's
 * itemText variable. FontAdapter then applies the entry's style to the row's text view. The
 * fragment binds itself into its own layout, so that layout can reach the list, row binding and
 * adapter through the public getters.
 */
package com.sysato.taurus_login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.sysato.taurus_base.base.BaseFragment;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_login.R;

import unnamed.BR;
import unnamed.BindingAdapter;
import unnamed.FragmentDesignDemoBinding;
import unnamed.IconItem;
import unnamed.ItemBinding;

public final class DesignTabFontFragment extends BaseFragment<FragmentDesignDemoBinding, BaseViewModel> {

    /**
     * Each row uses item_design_tab_font, with the IconItem bound to the row's itemText variable.
     */
    private final ItemBinding<IconItem> dateItemBind = ItemBinding.of(BR.itemText, R.layout.item_design_tab_font);

    /**
     * Being observable, the list notifies bound views of every add, so rows appended in initData
     * appear without a manual refresh.
     */
    private final ObservableArrayList<IconItem> items = new ObservableArrayList<>();

    /**
     * A single adapter instance is returned by each call to getFontAdapter, so the layout always
     * binds the same adapter.
     */
    private final BindingAdapter<IconItem> fontAdapter = new FontAdapter();

    public ItemBinding<IconItem> getDateItemBind() {
        return dateItemBind;
    }

    public BindingAdapter<IconItem> getFontAdapter() {
        return fontAdapter;
    }

    public ObservableArrayList<IconItem> getItems() {
        return items;
    }

    @Override
    public int initVariableId() {
        return BR.fragment;
    }

    @Override
    public int initContentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_design_demo;
    }

    @Override
    public void initData() {
        // Calls the base setup first, then passes this fragment into the binding so the layout
        // expressions can call the getters below.
        super.initData();
        getBinding().setFragment(this);

        // Each entry's label is the style's resource name and its second argument is the style id
        // that FontAdapter applies, so list order is display order.
        items.add(new IconItem("font_style_h1_medium", R.style.font_style_h1_medium));
        items.add(new IconItem("font_style_h1_semiBold", R.style.font_style_h1_semiBold));

        items.add(new IconItem("font_style_h3_medium", R.style.font_style_h3_medium));
        items.add(new IconItem("font_style_h3_bold", R.style.font_style_h3_bold));

        items.add(new IconItem("font_style_h4_regular", R.style.font_style_h4_regular));
        items.add(new IconItem("font_style_h4_medium", R.style.font_style_h4_medium));
        items.add(new IconItem("font_style_h4_bold", R.style.font_style_h4_bold));

        items.add(new IconItem("font_style_h5_regular", R.style.font_style_h5_regular));
        items.add(new IconItem("font_style_h5_medium", R.style.font_style_h5_medium));

        items.add(new IconItem("font_style_h6_regular", R.style.font_style_h6_regular));
        items.add(new IconItem("font_style_h6_medium", R.style.font_style_h6_medium));

        items.add(new IconItem("font_style_b1_regular", R.style.font_style_b1_regular));
        items.add(new IconItem("font_style_b1_medium", R.style.font_style_b1_medium));
        items.add(new IconItem("font_style_b1_semiBold", R.style.font_style_b1_semiBold));

        items.add(new IconItem("font_style_b2_regular", R.style.font_style_b2_regular));
        items.add(new IconItem("font_style_b2_medium", R.style.font_style_b2_medium));
        items.add(new IconItem("font_style_b2_semiBold", R.style.font_style_b2_semiBold));

        items.add(new IconItem("font_style_b3_regular", R.style.font_style_b3_regular));
        items.add(new IconItem("font_style_b3_medium", R.style.font_style_b3_medium));

        items.add(new IconItem("font_style_b4_regular", R.style.font_style_b4_regular));
        items.add(new IconItem("font_style_b4_medium", R.style.font_style_b4_medium));

        items.add(new IconItem("font_style_c1_regular", R.style.font_style_c1_regular));
        items.add(new IconItem("font_style_c1_medium", R.style.font_style_c1_medium));

        items.add(new IconItem("font_style_c2_regular", R.style.font_style_c2_regular));
        items.add(new IconItem("font_style_c2_medium", R.style.font_style_c2_medium));

        // These entries add a third argument, the digit string 123456789, used as sample text for
        // the s, h and b styles in this block.
        items.add(new IconItem("font_style_s0_sysato_new", R.style.font_style_s0, "123456789"));
        items.add(new IconItem("font_style_s1_sysato_new", R.style.font_style_s1, "123456789"));
        items.add(new IconItem("font_style_s2_sysato_new", R.style.font_style_s2, "123456789"));
        items.add(new IconItem("font_style_s3_sysato_new", R.style.font_style_s3, "123456789"));

        items.add(new IconItem("font_style_h1_sysato_new", R.style.font_style_h1_sysato_new, "123456789"));
        items.add(new IconItem("font_style_h2_sysato_new", R.style.font_style_h2_sysato_new, "123456789"));

        items.add(new IconItem("font_style_b2_sysato_new", R.style.font_style_b2_sysato_new, "123456789"));

    }
}

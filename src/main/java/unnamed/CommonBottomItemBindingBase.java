package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout item_common_bottom, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that CommonBottomItemBinding sets.
 */
public abstract class CommonBottomItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvItem;

    @Bindable
    protected unnamed.CommonBottomItem mCommonBottomItem;

    protected CommonBottomItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
    }

    public abstract void setCommonBottomItem(@Nullable unnamed.CommonBottomItem CommonBottomItem);

    @Nullable
    public unnamed.CommonBottomItem getCommonBottomItem() {
        return mCommonBottomItem;
    }

    @NonNull
    public static CommonBottomItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBottomItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonBottomItemBindingBase>inflateInternal(inflater, R.layout.item_common_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static CommonBottomItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBottomItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommonBottomItemBindingBase>inflateInternal(inflater, R.layout.item_common_bottom, null, false, component);
    }

    public static CommonBottomItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonBottomItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (CommonBottomItemBindingBase)bind(component, view, R.layout.item_common_bottom);
    }

}

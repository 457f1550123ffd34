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
 * Base binding for layout item_home_diamond_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ItemHomeDiamondViewBinding sets.
 */
public abstract class BaseDiamondBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected unnamed.HomeDiamondHolder mItem;

    protected BaseDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable unnamed.HomeDiamondHolder Item);

    @Nullable
    public unnamed.HomeDiamondHolder getItem() {
        return mItem;
    }

    @NonNull
    public static BaseDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseDiamondBinding>inflateInternal(inflater, R.layout.item_home_diamond_view, root, attachToRoot, component);
    }

    @NonNull
    public static BaseDiamondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseDiamondBinding>inflateInternal(inflater, R.layout.item_home_diamond_view, null, false, component);
    }

    public static BaseDiamondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseDiamondBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseDiamondBinding)bind(component, view, R.layout.item_home_diamond_view);
    }

}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout view_barrage_item_heart, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that LinearTextBinding sets.
 */
public abstract class HeartItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvInfo;

    protected HeartItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvInfo = tvInfo;
    }

    @NonNull
    public static HeartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeartItemBinding>inflateInternal(inflater, R.layout.view_barrage_item_heart, root, attachToRoot, component);
    }

    @NonNull
    public static HeartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HeartItemBinding>inflateInternal(inflater, R.layout.view_barrage_item_heart, null, false, component);
    }

    public static HeartItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeartItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeartItemBinding)bind(component, view, R.layout.view_barrage_item_heart);
    }

}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout fragment_network_check, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ImageTextItemBinding sets.
 */
public abstract class AbstractImageTextItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View img;

    @NonNull
    public final android.widget.TextView tv1;

    protected AbstractImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View img
        , android.widget.TextView tv1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.tv1 = tv1;
    }

    @NonNull
    public static AbstractImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractImageTextItemBinding>inflateInternal(inflater, R.layout.fragment_network_check, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AbstractImageTextItemBinding>inflateInternal(inflater, R.layout.fragment_network_check, null, false, component);
    }

    public static AbstractImageTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractImageTextItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractImageTextItemBinding)bind(component, view, R.layout.fragment_network_check);
    }

}

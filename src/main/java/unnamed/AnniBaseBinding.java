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
 * Base binding for layout dialog_loading, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that AnniMessageBinding sets.
 */
public abstract class AnniBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_base.widget.SafeLottieAnimationView anniTop;

    @NonNull
    public final android.widget.TextView tvMsg;

    @Bindable
    protected com.sysato.taurus_base.base.BaseViewModel viewModel;

    protected AnniBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_base.widget.SafeLottieAnimationView anniTop
        , android.widget.TextView tvMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anniTop = anniTop;
        this.tvMsg = tvMsg;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AnniBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnniBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AnniBaseBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
    }

    @NonNull
    public static AnniBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnniBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AnniBaseBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
    }

    public static AnniBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnniBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (AnniBaseBinding)bind(component, view, R.layout.dialog_loading);
    }

}

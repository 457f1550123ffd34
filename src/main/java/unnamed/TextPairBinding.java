package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout main_live_card_time_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that TextPairBindingImpl sets.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dateView;

    @NonNull
    public final android.widget.TextView timeView;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dateView
        , android.widget.TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.timeView = timeView;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TextPairBinding>inflateInternal(inflater, R.layout.main_live_card_time_view, root, attachToRoot, component);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TextPairBinding>inflateInternal(inflater, R.layout.main_live_card_time_view, null, false, component);
    }

    public static TextPairBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextPairBinding bind(@NonNull View view, @Nullable Object component) {
        return (TextPairBinding)bind(component, view, R.layout.main_live_card_time_view);
    }

}

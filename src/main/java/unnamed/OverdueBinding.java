package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_member_overdue_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that MessageDialogBinding sets.
 */
public abstract class OverdueBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout renewButton;

    @NonNull
    public final android.widget.TextView tipText;

    @NonNull
    public final android.view.View closeButton;

    protected OverdueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout renewButton
        , android.widget.TextView tipText
        , android.view.View closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.renewButton = renewButton;
        this.tipText = tipText;
        this.closeButton = closeButton;
    }

    @NonNull
    public static OverdueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OverdueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OverdueBinding>inflateInternal(inflater, R.layout.layout_member_overdue_view, root, attachToRoot, component);
    }

    @NonNull
    public static OverdueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OverdueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OverdueBinding>inflateInternal(inflater, R.layout.layout_member_overdue_view, null, false, component);
    }

    public static OverdueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverdueBinding bind(@NonNull View view, @Nullable Object component) {
        return (OverdueBinding)bind(component, view, R.layout.layout_member_overdue_view);
    }

}

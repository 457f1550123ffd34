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
public abstract class AbstractMessageDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView tvMsg;

    @NonNull
    public final android.view.View vClose;

    protected AbstractMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView tvMsg
        , android.view.View vClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvMsg = tvMsg;
        this.vClose = vClose;
    }

    @NonNull
    public static AbstractMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractMessageDialogBinding>inflateInternal(inflater, R.layout.layout_member_overdue_view, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AbstractMessageDialogBinding>inflateInternal(inflater, R.layout.layout_member_overdue_view, null, false, component);
    }

    public static AbstractMessageDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractMessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractMessageDialogBinding)bind(component, view, R.layout.layout_member_overdue_view);
    }

}

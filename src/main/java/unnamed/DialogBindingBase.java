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
 * Base binding for layout dialog_member_redemption, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that WNStyle1DialogBinding sets.
 */
public abstract class DialogBindingBase extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton btnGet;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.sysato.taurus_common.dialog.wndialog.style.WNStyle1Dialog dialog;

    protected DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.TaurusButton btnGet
        , android.widget.ImageView ivClose
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGet = btnGet;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    public abstract void setDialog(@Nullable com.sysato.taurus_common.dialog.wndialog.style.WNStyle1Dialog Dialog);

    @Nullable
    public com.sysato.taurus_common.dialog.wndialog.style.WNStyle1Dialog getDialog() {
        return dialog;
    }

    @NonNull
    public static DialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBindingBase>inflateInternal(inflater, R.layout.dialog_member_redemption, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogBindingBase>inflateInternal(inflater, R.layout.dialog_member_redemption, null, false, component);
    }

    public static DialogBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (DialogBindingBase)bind(component, view, R.layout.dialog_member_redemption);
    }

}

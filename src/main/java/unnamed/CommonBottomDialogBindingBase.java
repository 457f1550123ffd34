package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_sensor_exception_dialog, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that CommonBottomDialogBinding sets.
 */
public abstract class CommonBottomDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    @NonNull
    public final android.widget.TextView contentText;

    protected CommonBottomDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.CommonBottomDialogTitle taurusCommonLlRoot
        , android.widget.TextView tvBottomDialogConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = taurusCommonLlRoot;
        this.contentText = tvBottomDialogConfirm;
    }

    @NonNull
    public static CommonBottomDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBottomDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonBottomDialogBindingBase>inflateInternal(inflater, R.layout.layout_sensor_exception_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CommonBottomDialogBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBottomDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommonBottomDialogBindingBase>inflateInternal(inflater, R.layout.layout_sensor_exception_dialog, null, false, component);
    }

    public static CommonBottomDialogBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonBottomDialogBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (CommonBottomDialogBindingBase)bind(component, view, R.layout.layout_sensor_exception_dialog);
    }

}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout common_body_control_auth, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that AuthOpenBinding sets.
 */
public abstract class CommonBodyControlAuthBinding extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton btnAuthOpen;

    @NonNull
    public final android.widget.TextView tvNotOpen;

    protected CommonBodyControlAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.TaurusButton btnAuthOpen
        , android.widget.TextView tvNotOpen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuthOpen = btnAuthOpen;
        this.tvNotOpen = tvNotOpen;
    }

    @NonNull
    public static CommonBodyControlAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBodyControlAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonBodyControlAuthBinding>inflateInternal(inflater, R.layout.common_body_control_auth, root, attachToRoot, component);
    }

    @NonNull
    public static CommonBodyControlAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBodyControlAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommonBodyControlAuthBinding>inflateInternal(inflater, R.layout.common_body_control_auth, null, false, component);
    }

    public static CommonBodyControlAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonBodyControlAuthBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonBodyControlAuthBinding)bind(component, view, R.layout.common_body_control_auth);
    }

}

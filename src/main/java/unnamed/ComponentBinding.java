package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout dialog_coach_feedback, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that BottomDialogTitleBinding sets.
 */
public abstract class ComponentBinding extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle commonBottomTitle;

    protected ComponentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.CommonBottomDialogTitle commonBottomTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBottomTitle = commonBottomTitle;
    }

    @NonNull
    public static ComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ComponentBinding>inflateInternal(inflater, R.layout.dialog_coach_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ComponentBinding>inflateInternal(inflater, R.layout.dialog_coach_feedback, null, false, component);
    }

    public static ComponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComponentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ComponentBinding)bind(component, view, R.layout.dialog_coach_feedback);
    }

}

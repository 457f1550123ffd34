package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout dialog_fragment_hrm_other_tips, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that HeartOtherItemBinding sets.
 */
public abstract class HeartOtherBindingBase extends ViewDataBinding {
    @Nullable
    protected com.sysato.taurus.ui.course.model.entity.HeartOtherBean mItem;

    public abstract void setItem(@Nullable com.sysato.taurus.ui.course.model.entity.HeartOtherBean item);

    protected HeartOtherBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HeartOtherBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeartOtherBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeartOtherBindingBase>inflateInternal(inflater, R.layout.dialog_fragment_hrm_other_tips, root, attachToRoot, component);
    }

    @NonNull
    public static HeartOtherBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeartOtherBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HeartOtherBindingBase>inflateInternal(inflater, R.layout.dialog_fragment_hrm_other_tips, null, false, component);
    }

    public static HeartOtherBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeartOtherBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (HeartOtherBindingBase)bind(component, view, R.layout.dialog_fragment_hrm_other_tips);
    }

}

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
 * Base binding for layout dialog_fragment_hrm_huawei_tips, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that HeartHuaweiItemBindingImpl sets.
 */
public abstract class HeartHuaweiItemBinding extends ViewDataBinding {
    @Bindable
    protected com.sysato.taurus.ui.course.model.entity.HeartHuaweiBean item;

    protected HeartHuaweiItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.sysato.taurus.ui.course.model.entity.HeartHuaweiBean Item);

    @Nullable
    public com.sysato.taurus.ui.course.model.entity.HeartHuaweiBean getItem() {
        return item;
    }

    @NonNull
    public static HeartHuaweiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeartHuaweiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeartHuaweiItemBinding>inflateInternal(inflater, R.layout.dialog_fragment_hrm_huawei_tips, root, attachToRoot, component);
    }

    @NonNull
    public static HeartHuaweiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeartHuaweiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HeartHuaweiItemBinding>inflateInternal(inflater, R.layout.dialog_fragment_hrm_huawei_tips, null, false, component);
    }

    public static HeartHuaweiItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeartHuaweiItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeartHuaweiItemBinding)bind(component, view, R.layout.dialog_fragment_hrm_huawei_tips);
    }

}

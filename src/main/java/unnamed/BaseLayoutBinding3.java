package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout dialog_alter_quality, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that DialogAlterQualityBinding sets.
 */
public abstract class BaseLayoutBinding3 extends ViewDataBinding {
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout flowProviders;

    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout flowLayout;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton tbSwitch;

    protected BaseLayoutBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.zhy.view.flowlayout.TagFlowLayout flowProviders
        , com.zhy.view.flowlayout.TagFlowLayout flowLayout
        , com.sysato.taurus_common.widget.TaurusButton tbSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowProviders = flowProviders;
        this.flowLayout = flowLayout;
        this.tbSwitch = tbSwitch;
    }

    @NonNull
    public static BaseLayoutBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseLayoutBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseLayoutBinding3>inflateInternal(inflater, R.layout.dialog_alter_quality, root, attachToRoot, component);
    }

    @NonNull
    public static BaseLayoutBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseLayoutBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseLayoutBinding3>inflateInternal(inflater, R.layout.dialog_alter_quality, null, false, component);
    }

    public static BaseLayoutBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseLayoutBinding3 bind(@NonNull View view, @Nullable Object component) {
        return (BaseLayoutBinding3)bind(component, view, R.layout.dialog_alter_quality);
    }

}

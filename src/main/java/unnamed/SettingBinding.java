/*
 * Abstract base binding for the settings activity layout. It holds the included function entry
 * binding, a view model and a SettingActivity listener. The getters return mViewModel and
 * mListener, which stay null until a subclass assigns them. Every inflate and bind helper targets
 * R.layout.activity_setting; the overloads without a component delegate using
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.personal.SettingActivity;

public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final FunctionEntryBinding contentBinding;
    protected FunctionEntryViewModel mViewModel;
    protected SettingActivity mListener;

    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount, FunctionEntryBinding contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
    }

    /**
     * Implemented by concrete subclasses; getListener only reads mListener.
     */
    public abstract void setListener(SettingActivity listener);

    public SettingActivity getListener() {
        return mListener;
    }

    public abstract void setViewModel(FunctionEntryViewModel viewModel);

    public FunctionEntryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SettingBinding)ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated without a parent and not attached; the caller adds the root view where needed.
        return (SettingBinding)ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }

    public static SettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBinding bind(View view, Object bindingComponent) {
        return (SettingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_setting);
    }
}

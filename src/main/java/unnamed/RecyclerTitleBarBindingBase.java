package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_device_family_list, as the data-binding compiler writes the abstract class: the views with ids
 * that RecyclerTitleBarBinding maps, and its variables.
 */
public abstract class RecyclerTitleBarBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView titleBar;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar recyclerView;

    @NonNull
    public final android.widget.TextView myRecord;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel viewModel;

    protected RecyclerTitleBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView titleBar,
            com.sysato.taurus_common.widget.TaurusTitleBar recyclerView,
            android.widget.TextView myRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.myRecord = myRecord;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RecyclerTitleBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerTitleBarBindingBase>inflateInternal(inflater, R.layout.activity_device_family_list, root, attachToRoot, null);
    }

    @NonNull
    public static RecyclerTitleBarBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerTitleBarBindingBase>inflateInternal(inflater, R.layout.activity_device_family_list, null, false, null);
    }

    public static RecyclerTitleBarBindingBase bind(@NonNull View view) {
        return (RecyclerTitleBarBindingBase) bind(null, view, R.layout.activity_device_family_list);
    }
}

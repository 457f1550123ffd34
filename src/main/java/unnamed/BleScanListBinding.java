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
 * Base binding for layout fragment_ble_scan_list, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that DeviceSearchBinding sets.
 */
public abstract class BleScanListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout backIcon;

    @NonNull
    public final android.widget.TextView cancelBtn;

    @NonNull
    public final android.widget.TextView tvDeviceCount;

    @NonNull
    public final android.widget.RelativeLayout divider;

    @NonNull
    public final android.widget.TextView enterActionTxt;

    @NonNull
    public final android.widget.EditText etSearch;

    @NonNull
    public final android.widget.TextView headerBaseLine;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDeviceList;

    @NonNull
    public final androidx.constraintlayout.widget.Group layoutDeviceList;

    @NonNull
    public final androidx.constraintlayout.widget.Group layoutSearching;

    @Bindable
    protected com.sysato.taurus.ui.ble.fragment.BleViewModel viewModel;

    protected BleScanListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout divider
        , android.widget.RelativeLayout backIcon
        , androidx.recyclerview.widget.RecyclerView rvDeviceList
        , androidx.constraintlayout.widget.Group layoutSearching
        , androidx.constraintlayout.widget.Group layoutDeviceList
        , android.widget.EditText etSearch
        , android.widget.TextView headerBaseLine
        , android.widget.TextView tvDeviceCount
        , android.widget.TextView enterActionTxt
        , android.widget.TextView cancelBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.backIcon = backIcon;
        this.rvDeviceList = rvDeviceList;
        this.layoutSearching = layoutSearching;
        this.layoutDeviceList = layoutDeviceList;
        this.etSearch = etSearch;
        this.headerBaseLine = headerBaseLine;
        this.tvDeviceCount = tvDeviceCount;
        this.enterActionTxt = enterActionTxt;
        this.cancelBtn = cancelBtn;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.ble.fragment.BleViewModel ViewModel);

    @Nullable
    public com.sysato.taurus.ui.ble.fragment.BleViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BleScanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BleScanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BleScanListBinding>inflateInternal(inflater, R.layout.fragment_ble_scan_list, root, attachToRoot, component);
    }

    @NonNull
    public static BleScanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BleScanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BleScanListBinding>inflateInternal(inflater, R.layout.fragment_ble_scan_list, null, false, component);
    }

    public static BleScanListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BleScanListBinding bind(@NonNull View view, @Nullable Object component) {
        return (BleScanListBinding)bind(component, view, R.layout.fragment_ble_scan_list);
    }

}

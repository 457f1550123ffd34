package unnamed;

import com.sysato.taurus.ui.ble.fragment.BleViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_ble_scan, as the data-binding compiler writes the abstract class: the views with ids
 * that DeviceItemBindingImpl maps, and its variables.
 */
public abstract class BleScanBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton btnOperator;

    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout indicatorLayout;

    @NonNull
    public final android.widget.RelativeLayout layoutTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.constraintlayout.widget.Group scanDeviceListGroup;

    @NonNull
    public final androidx.constraintlayout.widget.Group scanDeviceReadyGroup;

    @NonNull
    public final android.widget.LinearLayout scanReconnectTipLayout;

    @NonNull
    public final android.widget.TextView tvScanDeviceCount;

    @NonNull
    public final android.widget.TextView tvSlimTips;

    @NonNull
    public final android.widget.TextView tvTips;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Nullable
    protected BleViewModel mViewModel;

    protected BleScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.TaurusButton btnOperator,
            android.widget.RelativeLayout contentLayout,
            android.widget.LinearLayout indicatorLayout,
            android.widget.RelativeLayout layoutTitle,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.constraintlayout.widget.Group scanDeviceListGroup,
            androidx.constraintlayout.widget.Group scanDeviceReadyGroup,
            android.widget.LinearLayout scanReconnectTipLayout,
            android.widget.TextView tvScanDeviceCount,
            android.widget.TextView tvSlimTips,
            android.widget.TextView tvTips,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOperator = btnOperator;
        this.contentLayout = contentLayout;
        this.indicatorLayout = indicatorLayout;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.scanDeviceListGroup = scanDeviceListGroup;
        this.scanDeviceReadyGroup = scanDeviceReadyGroup;
        this.scanReconnectTipLayout = scanReconnectTipLayout;
        this.tvScanDeviceCount = tvScanDeviceCount;
        this.tvSlimTips = tvSlimTips;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable BleViewModel viewModel);

    @Nullable
    public BleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BleScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BleScanBinding>inflateInternal(inflater, R.layout.fragment_ble_scan, root, attachToRoot, null);
    }

    @NonNull
    public static BleScanBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BleScanBinding>inflateInternal(inflater, R.layout.fragment_ble_scan, null, false, null);
    }

    public static BleScanBinding bind(@NonNull View view) {
        return (BleScanBinding) bind(null, view, R.layout.fragment_ble_scan);
    }
}

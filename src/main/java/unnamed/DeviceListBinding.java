package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_ble_device_list, written as the data-binding compiler writes it,
 * with the views that BleDeviceListFragment reaches.
 */
public class DeviceListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_count, 1);
        sViewsWithIds.put(R.id.tips_view, 2);
        sViewsWithIds.put(R.id.index_container, 3);
        sViewsWithIds.put(R.id.device_recycler_view, 4);
    }

    @NonNull
    public final android.widget.TextView tvDeviceCount;

    @NonNull
    public final android.view.View tipsView;

    @NonNull
    public final android.widget.FrameLayout indexContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView deviceRecyclerView;

    private long mDirtyFlags = -1;

    public DeviceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvDeviceCount = (android.widget.TextView) bindings[1];
        this.tipsView = (android.view.View) bindings[2];
        this.indexContainer = (android.widget.FrameLayout) bindings[3];
        this.deviceRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

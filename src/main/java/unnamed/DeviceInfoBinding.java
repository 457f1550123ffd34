package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_device_info, written as the data-binding compiler writes it for a layout
 * whose views are bound by id.
 */
public class DeviceInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_device_name, 2);
        sViewsWithIds.put(R.id.tv_device_sn, 3);
        sViewsWithIds.put(R.id.tv_version_name, 4);
        sViewsWithIds.put(R.id.layout_mirror, 5);
        sViewsWithIds.put(R.id.switch_mirror, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBar;

    @NonNull
    public final android.widget.TextView tvDeviceName;

    @NonNull
    public final android.widget.TextView tvDeviceSn;

    @NonNull
    public final android.widget.TextView tvVersionName;

    @NonNull
    public final android.view.View layoutMirror;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchMirror;

    @NonNull
    public final android.widget.TextView tvDelete;

    private long mDirtyFlags = -1;

    public DeviceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DeviceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[1];
        this.tvDeviceName = (android.widget.TextView) bindings[2];
        this.tvDeviceSn = (android.widget.TextView) bindings[3];
        this.tvVersionName = (android.widget.TextView) bindings[4];
        this.layoutMirror = (android.view.View) bindings[5];
        this.switchMirror = (androidx.appcompat.widget.SwitchCompat) bindings[6];
        this.tvDelete = (android.widget.TextView) bindings[7];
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

package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_slim_network, written as the data-binding compiler writes it
 * for a layout whose views are bound by id.
 */
public class SlimNetworkBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ssid, 1);
        sViewsWithIds.put(R.id.tv_ip, 2);
        sViewsWithIds.put(R.id.tv_mac, 3);
        sViewsWithIds.put(R.id.tv_signal, 4);
        sViewsWithIds.put(R.id.tv_link_speed, 5);
        sViewsWithIds.put(R.id.tv_frequency, 6);
        sViewsWithIds.put(R.id.tv_gateway, 7);
        sViewsWithIds.put(R.id.tv_netmask, 8);
    }

    @NonNull
    public final android.widget.TextView tvSsid;

    @NonNull
    public final android.widget.TextView tvIp;

    @NonNull
    public final android.widget.TextView tvMac;

    @NonNull
    public final android.widget.TextView tvSignal;

    @NonNull
    public final android.widget.TextView tvLinkSpeed;

    @NonNull
    public final android.widget.TextView tvFrequency;

    @NonNull
    public final android.widget.TextView tvGateway;

    @NonNull
    public final android.widget.TextView tvNetmask;

    private long mDirtyFlags = -1;

    public SlimNetworkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SlimNetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvSsid = (android.widget.TextView) bindings[1];
        this.tvIp = (android.widget.TextView) bindings[2];
        this.tvMac = (android.widget.TextView) bindings[3];
        this.tvSignal = (android.widget.TextView) bindings[4];
        this.tvLinkSpeed = (android.widget.TextView) bindings[5];
        this.tvFrequency = (android.widget.TextView) bindings[6];
        this.tvGateway = (android.widget.TextView) bindings[7];
        this.tvNetmask = (android.widget.TextView) bindings[8];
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

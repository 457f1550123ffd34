package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_bluetooth_audio_control, written as the data-binding compiler writes it,
 * with the views that BluetoothAudioControllerDialog reaches; the root is rootLayout.
 */
public class BluetoothAudioControllerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.connect_button, 2);
        sViewsWithIds.put(R.id.connecting_indicator, 3);
        sViewsWithIds.put(R.id.status_text, 4);
        sViewsWithIds.put(R.id.bound_devices_title, 5);
        sViewsWithIds.put(R.id.bound_devices_container, 6);
        sViewsWithIds.put(R.id.other_devices_container, 7);
        sViewsWithIds.put(R.id.scan_button, 8);
        sViewsWithIds.put(R.id.scan_progress, 9);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    @NonNull
    public final android.widget.LinearLayout connectButton;

    @NonNull
    public final android.widget.ProgressBar connectingIndicator;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView boundDevicesTitle;

    @NonNull
    public final android.widget.LinearLayout boundDevicesContainer;

    @NonNull
    public final android.widget.LinearLayout otherDevicesContainer;

    @NonNull
    public final android.widget.TextView scanButton;

    @NonNull
    public final android.widget.ProgressBar scanProgress;

    private long mDirtyFlags = -1;

    public BluetoothAudioControllerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BluetoothAudioControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.titleBar = (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1];
        this.connectButton = (android.widget.LinearLayout) bindings[2];
        this.connectingIndicator = (android.widget.ProgressBar) bindings[3];
        this.statusText = (android.widget.TextView) bindings[4];
        this.boundDevicesTitle = (android.widget.TextView) bindings[5];
        this.boundDevicesContainer = (android.widget.LinearLayout) bindings[6];
        this.otherDevicesContainer = (android.widget.LinearLayout) bindings[7];
        this.scanButton = (android.widget.TextView) bindings[8];
        this.scanProgress = (android.widget.ProgressBar) bindings[9];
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

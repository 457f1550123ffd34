package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_eye_protect, written as the data-binding compiler writes it,
 * with the views that EyeProtectDialog reaches.
 */
public class EyeProtectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.enable_switch, 2);
        sViewsWithIds.put(R.id.auto_switch, 3);
        sViewsWithIds.put(R.id.time_layout, 4);
        sViewsWithIds.put(R.id.time_text, 5);
        sViewsWithIds.put(R.id.picker_container, 6);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;
    @NonNull
    public final com.sysato.taurus.widget.SwitchButton enableSwitch;
    @NonNull
    public final com.sysato.taurus.widget.SwitchButton autoSwitch;
    @NonNull
    public final View timeLayout;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.FrameLayout pickerContainer;

    private long mDirtyFlags = -1;

    public EyeProtectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EyeProtectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1];
        this.enableSwitch = (com.sysato.taurus.widget.SwitchButton) bindings[2];
        this.autoSwitch = (com.sysato.taurus.widget.SwitchButton) bindings[3];
        this.timeLayout = (View) bindings[4];
        this.timeText = (android.widget.TextView) bindings[5];
        this.pickerContainer = (android.widget.FrameLayout) bindings[6];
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

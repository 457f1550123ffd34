/*
 * Binds the views of a BLE scan screen layout to fields and wires one click target to the view
 * model. The static id table gives each view id a slot in the bindings array that mapBindings
 * fills, and the private constructor hands those slots to the superclass. Pending work is tracked
 * in the dirtyFlags bitmask, guarded by this object's lock. executeBindings attaches the click
 * listener. Clicks then come back through _internalCallbackOnClick to the view model.
 */
package unnamed;

import com.sysato.taurus.ui.ble.fragment.BleViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.TaurusButton;

public class DeviceItemBindingImpl extends BleScanBinding implements ClickHandler.ClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1 are not listed here; the constructor reads them as the root layout and the
        // clickable frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_slim_tips, 4);
        sViewsWithIds.put(2131363319, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.tv_scan_device_count, 7);
        sViewsWithIds.put(2131363339, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(2131365359, 10);
        sViewsWithIds.put(R.id.btn_operator, 11);
        sViewsWithIds.put(R.id.scan_device_ready_group, 12);
        sViewsWithIds.put(R.id.scan_device_list_group, 13);
    }

    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener;
    @androidx.annotation.NonNull
    private final FrameLayout clickTarget;
    private long dirtyFlags;

    public DeviceItemBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                                 @androidx.annotation.NonNull View root) {
        // Fourteen slots are requested, one more than the highest index (13) used in the id table.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14,
                        sIncludes, sViewsWithIds));
    }

    private DeviceItemBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                                  @androidx.annotation.NonNull View root,
                                  @androidx.annotation.NonNull Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0
                , (TaurusButton) bindings[11]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        // All bits start set, but invalidateAll at the end of the constructor overwrites them with
        // 0x2. The first executeBindings pass therefore attaches the listener.
        this.dirtyFlags = 0xffffffffffffffffL;

        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.clickTarget = (FrameLayout) bindings[1];
        this.clickTarget.setTag(null);

        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Ignores the source id and the clicked view. Clicks before a view model is set do nothing,
     * and mViewModel is read at click time, so later view model changes need no rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BleViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.backFinish();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer uses.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means bits set during this pass are kept for the
        // next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 does work here. After setViewModel alone the flags are 0x1, and 0x1 & 0x2
        // is 0, so the listener is not attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickTarget.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. That bit triggers nothing
            // in executeBindings anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller the value was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((BleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BleViewModel ViewModel) {
        // Assigned outside the lock; the click handler reads this field directly.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}

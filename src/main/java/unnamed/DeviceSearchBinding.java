/*
 * Data binding for a BLE scan list screen. The public constructor gathers the layout's views into
 * a 12-slot array. The private constructor passes slots 2 to 11 to the superclass and keeps the
 * root and the container itself. A dirty-flag word, guarded by this object's lock, records pending
 * work: invalidateAll and setViewModel set bits and request a rebind, and executeBindings later
 * takes and clears the flags in one locked step. The only binding it applies puts a click listener
 * on the container, and clicks reach _internalCallbackOnClick, which forwards them to the view
 * model.
 */
package unnamed;

import com.sysato.taurus.ui.ble.fragment.BleViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DeviceSearchBinding extends BleScanListBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the IDs of untagged views to their slot in the bindings array; slots 0 and 1 are left
     * for the tagged root and container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;
    private final FrameLayout containerLayout;

    private final android.view.View.OnClickListener backClickListener;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.backIcon, 2);
        sViewsWithIds.put(R.id.cancelBtn, 3);
        sViewsWithIds.put(R.id.cancelNumTxt, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.enterActionTxt, 6);
        sViewsWithIds.put(R.id.filterEdit, 7);
        sViewsWithIds.put(R.id.headerBaseLine, 8);
        sViewsWithIds.put(R.id.isAutoClose, 9);
        sViewsWithIds.put(R.id.layoutIsAutoClose, 10);
        sViewsWithIds.put(R.id.layoutIsAutoNext, 11);
    }

    public DeviceSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // it was not bound here.
        if (BR.viewModel == variableId) {
            setViewModel((BleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks the view model as changed; executeBindings tests only bit 0x2.
            mDirtyFlags |= 0x1L;

        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BleViewModel viewModel = this.viewModel;


        // The field is copied to a local first, so the null check and the call see the same
        // reference; sourceId and the clicked view are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.backFinish();
        }
    }

    private DeviceSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[9]
                , (Group) bindings[11]
                , (Group) bindings[10]
                , (EditText) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.containerLayout = (FrameLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 0x1);
        // Sets the flags to 0x2 so the first executeBindings pass attaches the click listener
        // created just above.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first pass and
        // again after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.containerLayout.setOnClickListener(backClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x1 from setViewModel, counts as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {


        // The superclass was given a local field count of 0, so no observable is registered and
        // there is nothing to react to.
        return false;
    }

}

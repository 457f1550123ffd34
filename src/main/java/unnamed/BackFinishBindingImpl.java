/*
 * Binds an eleven-slot layout to a BleViewModel so that a click on the FrameLayout calls
 * backFinish. Setters and invalidateAll set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits and applies only the view
 * changes they mark. The root and the FrameLayout are held here, and the nine id-mapped views go
 * to ActivityViewModelBinding.
 */
package unnamed;

import com.sysato.taurus.ui.ble.fragment.BleViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButtonContainer;

public class BackFinishBindingImpl extends ActivityViewModelBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps view ids to slots 2 to 10 of the bindings array; slots 0 and 1, the root and the
        // FrameLayout, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.view_title_selector, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.frame_container, 5);
        sViewsWithIds.put(R.id.center_line, 6);
        sViewsWithIds.put(R.id.coin_image, 7);
        sViewsWithIds.put(R.id.sysato_coin_icon, 8);
        sViewsWithIds.put(R.id.diamond_image, 9);
        sViewsWithIds.put(R.id.toast_text, 10);
    }

    private final ConstraintLayout rootLayout;
    private final FrameLayout frameContainer;
    private final View.OnClickListener clickListener;

    public BackFinishBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 11 is one more than the highest slot used, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BackFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (SafeLottieAnimationView) bindings[6]
                , (TaurusButtonContainer) bindings[9]
                , (SafeLottieAnimationView) bindings[7]
                , (SafeLottieAnimationView) bindings[8]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        setRootTag(root);
        // Only one listener exists, so the source id 1 it passes back is never checked.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read once into a local, so a click while no view model is set does nothing.
        BleViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.backFinish();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, then touch views outside it, so bits set meanwhile wait
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, attaches the listener. Bit 0x1 from setViewModel
        // changes no view, since the listener reads viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.frameContainer.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces the all-ones start value with the single listener bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BleViewModel) variable);
        } else {
            // Unknown ids return false and leave the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Data binding for the progress card layout, which has no bound variables. The constructor has
 * mapBindings fill a nine-slot array, with the root ConstraintLayout at slot 0 and the eight
 * id-mapped views at slots 1 to 8, and then passes the views to the base class. mDirtyFlags starts
 * at -1, invalidateAll sets it to 1 and requests a rebind, and executeBindings only clears it,
 * because nothing needs binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.push.R;

public class ProgressCardBinding extends BaseProgressCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the slot in the bindings array that mapBindings fills. The numbers must
        // match the indices cast in the private constructor, or a view is cast to the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_card_iv_bg, 1);
        sViewsWithIds.put(R.id.progress_card_layout_content, 2);
        sViewsWithIds.put(R.id.progress_card_layout_icon, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.video_progress_layout, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        // The size 9 covers the root at slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.sysato.taurus_common.widget.TaurusButton) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, reports that a rebind is still pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or observables, executing the bindings only marks them clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and reported as set, but the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

}

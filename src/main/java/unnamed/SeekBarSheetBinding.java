/*
 * Finds a layout's views by ID and exposes them as typed fields for a bottom dialog; no data
 * variables are bound. Views are collected once into a 20-slot array and handed to the parent
 * constructor. After that the only state is a dirty-flag word that invalidateAll sets and
 * executeBindings clears, so a rebind does nothing beyond resetting it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SeekBarSheetBinding extends DialogBottomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each ID maps to its slot in the bindings array; slot 0 is kept for the root, so the 19
        // IDs fill slots 1 to 19.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.reset, 2);
        sViewsWithIds.put(R.id.rlPartSpeed, 3);
        sViewsWithIds.put(R.id.seekBarRight, 4);
        sViewsWithIds.put(R.id.slow, 5);
        sViewsWithIds.put(R.id.cbPartSpeed, 6);
        sViewsWithIds.put(R.id.cbPartSpeedRight, 7);
        sViewsWithIds.put(R.id.rlPartSpeedRight, 8);
        sViewsWithIds.put(R.id.reduce, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.rlSeekBarChangeRate, 11);
        sViewsWithIds.put(R.id.add, 12);
        sViewsWithIds.put(R.id.tvSpeed, 13);
        sViewsWithIds.put(R.id.down, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.divideLine, 16);
        sViewsWithIds.put(R.id.icPartReduce, 17);
        sViewsWithIds.put(R.id.cbPartQuality, 18);
        sViewsWithIds.put(R.id.seekBarLeft, 19);
    }

    private final LinearLayout rootLayout7;

    /**
     * Starts with all bits set, so bindings count as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public SeekBarSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the array size: the root plus the 19 IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SeekBarSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order; for example, slot
        // 1 comes first and slot 19 seventh. Each cast must match the view type stored at that
        // slot.
        super(bindingComponent, root, 0, (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.sysato.taurus.widget.SeekBarView) bindings[6]
            , (com.sysato.taurus.widget.SeekBarView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            );
        this.rootLayout7 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout7.setTag(null);

        // Links this binding to the root view, then marks everything dirty so a first rebind is
        // requested.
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
    public boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables; any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }

    // clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

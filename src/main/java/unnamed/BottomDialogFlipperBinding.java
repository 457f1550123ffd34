/*
 * Binds a bottom-dialog layout holding a title, a list, a view flipper, a progress indicator, tip
 * texts and a retry group to view fields, and stores no variable values. The constructor maps
 * nineteen views into an array, hands them to the superclass and then marks the binding dirty.
 * executeBindings only clears the dirty flag, so hasPendingBindings reports true only between an
 * invalidation and the next rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

import wseemann.media.R;

public class BottomDialogFlipperBinding extends ViewBottomDialogBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root layout and has no id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout5;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 1.
     */
    private long mDirtyFlags = -1;

    public BottomDialogFlipperBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the array size: slot 0 plus the eighteen ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so the scheduled rebind finds
            // pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        return result;
    }

    private BottomDialogFlipperBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each superclass parameter takes the view from the slot its id was given in the static
        // map, so changing a slot number there means changing the matching index here.
        super(component, view, 0, (View) bindings[17], (View) bindings[15], (ConstraintLayout) bindings[14], (ProgressBar) bindings[8], (RecyclerView) bindings[3], (Group) bindings[13], (CommonBottomDialogTitle) bindings[1], (TextView) bindings[2], (TextView) bindings[16], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (View) bindings[9], (ViewFlipper) bindings[4], (TextView) bindings[18]);
        this.mDirtyFlags = -1;
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(2131365319, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.view_flipper, 4);
        sViewsWithIds.put(R.id.tv_tips1, 5);
        sViewsWithIds.put(R.id.tv_tips2, 6);
        sViewsWithIds.put(R.id.tv_tips3, 7);
        sViewsWithIds.put(R.id.progress_circular, 8);
        sViewsWithIds.put(R.id.v_information, 9);
        sViewsWithIds.put(R.id.tv_search_tip, 10);
        sViewsWithIds.put(R.id.tv_search_result_tip, 11);
        sViewsWithIds.put(R.id.tv_retry, 12);
        sViewsWithIds.put(R.id.retry_group, 13);
        sViewsWithIds.put(2131363541, 14);
        sViewsWithIds.put(2131362923, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(2131362860, 17);
        sViewsWithIds.put(R.id.view_selected, 18);
    }
}

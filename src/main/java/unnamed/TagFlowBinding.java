/*
 * A data binding for a tag card layout that only maps views into the base class. It declares no
 * variables and registers no observable fields, so setVariable stores nothing and onFieldChange
 * reports no change. Setting the dirty flag in invalidateAll still goes through requestRebind, but
 * executeBindings only clears the flags and updates no view. The root card is kept here, and the
 * views looked up by id are passed to the base constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.WarpTagFlowLayout;

public class TagFlowBinding extends TagBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five view ids map to slots 1 to 5; slot 0 is the root card, hence the array size of 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flexbox_layout, 1);
        sViewsWithIds.put(R.id.operation_panel_root_view, 2);
        sViewsWithIds.put(R.id.reset_button, 3);
        sViewsWithIds.put(R.id.dislike_text_view, 4);
        sViewsWithIds.put(R.id.delete_dislike_tags_button, 5);
    }
    // views
    private final CardView rootCard;
    /**
     * Starts at -1 so hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public TagFlowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TagFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed.
        super(bindingComponent, root, 0
            , (WarpTagFlowLayout) bindings[4], (ConstraintLayout) bindings[1], (LinearLayout) bindings[2]
            , (TaurusTextView) bindings[5], (TaurusTextView) bindings[3]
        );
        this.rootCard = (CardView) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this class sets; any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id; nothing is stored and no rebind is requested.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flags; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

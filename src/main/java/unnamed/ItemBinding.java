/*
 * Data-binding class for an item layout. The public constructor maps the root view and five child
 * views by id. The private constructor passes five of them to BaseBinding, keeps the root
 * ConstraintLayout and marks the binding dirty. No variables or observed fields are declared, so
 * executeBindings only clears the dirty flag. That flag, guarded by the instance monitor, is what
 * hasPendingBindings reports.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root,
     * so the slots run from 0 to 5.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.itemCoverImg, 1);
        viewsWithIds.put(R.id.itemNickname, 2);
        viewsWithIds.put(R.id.itemSeqView, 3);
        viewsWithIds.put(R.id.extendsFrameLayout, 4);
        viewsWithIds.put(R.id.extendsRecyclerView, 5);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so a fresh binding counts as pending until executeBindings
     * runs.
     */
    private long dirtyFlags = -1;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array: the root plus the five ids registered above.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings and invalidateAll write under, so no
        // half-written update is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the scheduled executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view once its views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, reporting the variable as handled though nothing is stored.
        return true;
    }

}

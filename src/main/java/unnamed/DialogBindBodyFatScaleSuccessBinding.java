/*
 * Binds a bottom dialog layout with a LinearLayout root, handing the title view and two text views
 * found by id to BottomDialogBinding. It has no variables and observes nothing: setVariable stores
 * nothing, and executeBindings only clears dirtyFlags. As a result, hasPendingBindings reports
 * whether construction or invalidateAll has happened since the last executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public class DialogBindBodyFatScaleSuccessBinding extends BottomDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their binding index
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot in the bindings array that the private constructor casts; slot
        // 0 is always the root.
        sViewsWithIds.put(R.id.common_title_view, 1);
        sViewsWithIds.put(R.id.tv_way1, 2);
        sViewsWithIds.put(R.id.tv_way2, 3);
    }
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    /**
     * Bind an inflated view to this binding.
     */
    public DialogBindBodyFatScaleSuccessBinding(DataBindingComponent bindingComponent,
            View root) {
        // Size 4 is the root plus the three mapped views, so a change to the id map needs this
        // count and the casts in the private constructor to change with it.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogBindBodyFatScaleSuccessBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommonBottomDialogTitle) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // views
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every id, yet no field receives the value.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; setting it keeps hasPendingBindings true until
            // executeBindings zeroes it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /* Flag for invalidateAll()
     * bit 0 = null
     */

}

package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for a layout whose root is a ConstraintLayout holding one FrameLayout.
 */
public class ConstraintFrameBinding extends FrameLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the frame layout's id to slot 1 in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.constraint_frame_layout, 1);
    }
    // views
    private final ConstraintLayout constraintLayout;

    /**
     * Starts at -1 so every bit counts as dirty before the first invalidateAll.
     */
    private long dirtyFlags = -1;
    public ConstraintFrameBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are expected: the root and the frame layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ConstraintFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which data binding sets during mapping, before setRootTag stores
        // the binding.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, since this binding has no variables.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable as accepted even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; only the pending state is cleared.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

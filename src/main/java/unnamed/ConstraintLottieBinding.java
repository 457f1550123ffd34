/*
 * Binds a layout whose root is a ConstraintLayout holding one SafeLottieAnimationView, and
 * evaluates no variables or expressions. The static id table puts the animation view in slot 1 of
 * the bindings array, with the root in slot 0. The constructor pulls both out, clears the root's
 * tag and calls invalidateAll so that a rebind is queued. The dirty flags only record that a
 * rebind is pending: invalidateAll sets them, executeBindings clears them, and hasPendingBindings
 * reads them, all under the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;

public class ConstraintLottieBinding extends SafeLottieBinding { 

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is given to the lottie view because slot 0 is taken by the root; mapBindings is
        // sized to 2 to hold both.
        sViewsWithIds.put(R.id.animation_view, 1);
    }
    // views
    private final ConstraintLayout constraintRoot;

    public ConstraintLottieBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConstraintLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SafeLottieAnimationView) bindings[1]
            );
        this.constraintRoot = (ConstraintLayout) bindings[0];
        // The tag that mapBindings read is cleared once the root has been captured.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no bound expressions to track
                // separately.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is reported as handled even
        // though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

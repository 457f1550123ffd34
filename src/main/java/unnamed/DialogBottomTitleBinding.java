/*
 * Binds a layout whose root is a ConstraintLayout holding a bottom-dialog title widget and a
 * FrameLayout container, with no variables or observed fields. The constructor maps three views:
 * the root at slot 0 and the two id'd views at slots 1 and 2, as listed in viewsWithIds. It passes
 * the latter two to the base class, then invalidates so that a first rebind is scheduled.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public class DialogBottomTitleBinding extends DialogBottomTitleBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starting with every bit set makes the binding report pending work before the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on the flags, so executing only clears them.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.common_bottom_title, 1);
        viewsWithIds.put(R.id.view_container, 2);
    }

    public DialogBottomTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private DialogBottomTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observables are registered, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0, (CommonBottomDialogTitle) bindings[1], (FrameLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

}

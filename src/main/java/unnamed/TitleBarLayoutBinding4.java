/*
 * Binds a layout whose root is a LinearLayout containing one TaurusTitleBar, with no variables or
 * expressions to evaluate. The static table maps the title bar's id to slot 1 of the bindings
 * array, and the root fills slot 0. The constructor hands the title bar to the parent class, keeps
 * the root, and queues a first rebind through invalidateAll. The dirty flags mark a pending
 * rebind: set by invalidateAll, cleared by executeBindings, and read by hasPendingBindings under
 * the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTitleBar;

public class TitleBarLayoutBinding4 extends TitleBarLayoutBinding3 { 

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_header_bar, 1);
    }
    // views
    private final LinearLayout linearRoot;

    public TitleBarLayoutBinding4(DataBindingComponent bindingComponent, View root) {
        // The array size of 2 covers the root plus the one mapped title bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleBarLayoutBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TaurusTitleBar) bindings[1]
            );
        this.linearRoot = (LinearLayout) bindings[0];
        // The tag on the root is cleared once mapBindings has used it and the view is held in a
        // field.
        this.linearRoot.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so executing bindings only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

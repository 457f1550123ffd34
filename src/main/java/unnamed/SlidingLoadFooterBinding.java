/*
 * Binding for a layout whose only mapped view is the SlidingLoadView root. It accepts a
 * stickyFooter string through setVariable and setStickyFooter and stores it, but executeBindings
 * only clears the dirty flags and pushes nothing to the view. invalidateAll and the initial bind
 * still go through the flag and rebind cycle of the base class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.SlidingLoadView;

public class SlidingLoadFooterBinding extends StickyFooterBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null table means no views are mapped by id alone.
        sViewsWithIds = null;
    }


    public SlidingLoadFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Maps a single view, which is the root SlidingLoadView at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SlidingLoadFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable values are registered.
        super(bindingComponent, root, 0, (SlidingLoadView) bindings[0]
                );
        this.slidingLoadView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 2 is the invalidate-all bit.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        if (BR.stickyFooter == variableId) {
            setStickyFooter((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStickyFooter(java.lang.String StickyFooter) {
        // The value is stored without setting a dirty bit or requesting a rebind.
        this.mStickyFooter = StickyFooter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state, so hasPendingBindings reports false after each pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer before the constructor body, so invalidateAll replaces the
     * all-ones value with 2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stickyFooter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

/*
 * Concrete binding for a layout whose only mapped view is a NestedScrollView root. It keeps one
 * dirty bit, which invalidateAll sets, and accepts an item through setVariable or setItem. Its
 * executeBindings only clears the dirty state, so no view is updated from the item.
 * hasPendingBindings reports true until that clearing pass runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeartOtherItemBinding extends HeartOtherBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any rebind.
     */
    private long mDirtyFlags = -1L;
    private final androidx.core.widget.NestedScrollView scrollView;

    public HeartOtherItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a single slot, slot 0. Both static maps are null, so there are no
        // included layouts or id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private HeartOtherItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tag on the scroll view once it has been mapped.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the dirty flags locks this instance, so a bit set here cannot
        // interleave with the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than BR.item, which tells the caller the variable was not
        // consumed here.
        if (BR.item == variableId) {
            setItem((com.sysato.taurus.ui.course.model.entity.HeartOtherBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.sysato.taurus.ui.course.model.entity.HeartOtherBean Item) {
        // Only stores the item: no dirty bit is set and no rebind is requested.
        mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a layout whose root is a FrameLayout and that has one variable, item, set through BR.item.
 * No expressions use item, so executeBindings only clears the dirty flags. mDirtyFlags starts at
 * -1 and invalidateAll sets it to 2, so hasPendingBindings reports true until the next
 * executeBindings sets it to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemViewBinding extends DialogItemContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ItemViewBinding(DataBindingComponent bindingComponent, View container) {
        // mapBindings with a count of 1 collects only the root view, which the private constructor
        // receives as bindings[0].
        this(bindingComponent, container, ViewDataBinding.mapBindings(bindingComponent, container, 1, sIncludes, sViewsWithIds));
    }

    private ItemViewBinding(DataBindingComponent bindingComponent, View container, Object[] bindings) {
        super(bindingComponent, container, 0
                , (FrameLayout) bindings[0]
        );
        // Clears the container tag before setRootTag stores this binding on the container view.
        this.container.setTag(null);
        setRootTag(container);
        invalidateAll();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((android.view.View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(android.view.View item) {
        this.mItem = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

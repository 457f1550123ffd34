/*
 * Maps a LinearLayout root and three TextViews found by id, and exposes a single string variable,
 * item. setItem only stores the string in mItem, sets no dirty bit and requests no rebind.
 * executeBindings takes and clears the flags without writing to any view, so the text views keep
 * the content the layout inflates them with.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutCourseSummaryPlaygroundHeadBindingImpl extends AbstractItemTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its slot in the binding array: tv_title 1, view_step_text 2, view_step_step
        // 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.view_step_text, 2);
        sViewsWithIds.put(R.id.view_step_step, 3);
    }

    public LayoutCourseSummaryPlaygroundHeadBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutCourseSummaryPlaygroundHeadBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // The superclass receives the slots in the order 3, 2, 1, so its first view argument is
        // the view_step_step TextView and its last is tv_title.
        super(bindings, root, 0
            , (TextView) bindingComponent[3]
            , (TextView) bindingComponent[2]
            , (TextView) bindingComponent[1]
        );
        this.mboundView0 = (LinearLayout) bindingComponent[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the 0x2 bit, so hasPendingBindings reports true until the next
                // executeBindings clears it.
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
        // Any id other than item returns false and stores nothing.
        if (BR.item == variableId) {
            setItem((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(String Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a layout made of several root views. The public constructor maps them into six slots with
 * no id table and hands them to the base class, cast to View or TextView. The private constructor
 * clears each mapped view's tag and tags the roots with this binding. A dirty flag is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, since nothing is
 * bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlanDetailTabLayoutBinding extends ViewsBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;

    public PlanDetailTabLayoutBinding(DataBindingComponent dataBindingComponent, View[] views) {
        // Six slots, indexes 0 through 5, each passed to the base constructor below.
        this(dataBindingComponent, views, ViewDataBinding.mapBindings(dataBindingComponent, views, 6, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private PlanDetailTabLayoutBinding(DataBindingComponent dataBindingComponent, View[] view0, Object[] objects) {
        super(dataBindingComponent, view0[0], 0, (View) objects[4],
                (View) objects[5],
                (View) objects[3],
                (TextView) objects[2],
                (TextView) objects[1],
                (View) objects[0]);
        this.dirtyFlags = -1L;
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.fourthView.setTag(null);
        // Tags every root view, because this layout has no single root; the first view is the one
        // given to the base class as its root.
        setRootTag(view0);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}

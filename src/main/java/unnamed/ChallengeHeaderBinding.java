/*
 * Binds the challenge header layout, which takes no variables and observes no fields. Its only
 * work is mapping the root and four identified child views (invite, my_battle, mine and
 * title_layout) to the base type's fields; the dirty mask just records that a pass is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChallengeHeaderBinding extends HeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The numbers are the indices each view gets in the bindings array; index 0 is left for
        // the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invite, 1);
        sViewsWithIds.put(R.id.my_battle, 2);
        sViewsWithIds.put(R.id.mine, 3);
        sViewsWithIds.put(R.id.title_layout, 4);
    }

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChallengeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChallengeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings are handed over in index order 1, 3, 2, 4, matching the view ids to the
        // base constructor's parameters; a localFieldCount of 0 reserves no observer slots.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so a pass only clears the mask and hasPendingBindings then
        // reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is ever registered for observation.
        switch (localFieldId) {
            default:
            return false;
        }
    }
}

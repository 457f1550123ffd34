/*
 * Concrete binding for a dialog layout rooted in a ConstraintLayout: the constructor maps the view
 * tree into an eleven-slot array using sViewsWithIds and passes the title view and nine text views
 * to the superclass. It binds no variables, so invalidateAll sets mDirtyFlags to 1 and requests a
 * rebind, executeBindings only resets it to 0, and hasPendingBindings reports whether it is
 * nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public class DialogFastBurningIntroBindingImpl extends DialogFastBurningIntroBinding {
    public DialogFastBurningIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogFastBurningIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in numeric order: slots 2 and 7 come last, because the argument
        // order must follow the superclass constructor's parameter list rather than the id table.
        super(bindingComponent, root, 0, (CommonBottomDialogTitle) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[7]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, every bit set, so the binding counts as pending from construction;
     * invalidateAll in the constructor then narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    static {
        // Every slot here must stay below the 11 passed to mapBindings; slot 0 is the root and has
        // no entry.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_tip1, 2);
        sViewsWithIds.put(2131364995, 3);
        sViewsWithIds.put(2131364996, 4);
        sViewsWithIds.put(2131364997, 5);
        sViewsWithIds.put(2131364998, 6);
        sViewsWithIds.put(R.id.tv_tip2, 7);
        sViewsWithIds.put(2131364999, 8);
        sViewsWithIds.put(2131365000, 9);
        sViewsWithIds.put(2131365001, 10);
    }
}

/*
 * Concrete binding for a layout with four ShareView children and no bound variables. The
 * constructor maps the views from the root array, clears their tags and requests a first rebind.
 * After that the dirty flag only shows whether that pass has run, because executeBindings sets no
 * values.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalderen.taurus_share.ShareView;

public class ShareViewsBinding extends TaurusShareViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ShareViewsBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View[] roots) {
        // mapBindings collects the layout's tagged views into a four-slot array. There are no
        // includes and no id-only views, so both lookup tables are null.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes,
                sViewsWithIds));
    }

    private ShareViewsBinding(DataBindingComponent bindingComponent, View[] roots,
                              Object[] bindings) {
        // bindings[3] goes to the superclass constructor's first ShareView parameter, and
        // bindings[0] to bindings[2] go to the next three, in that order.
        super(bindingComponent, roots[0], 0, (ShareView) bindings[3],
                (ShareView) bindings[0], (ShareView) bindings[1],
                (ShareView) bindings[2]);
        // Clears the binding tags on these views once they have been mapped.
        this.firstShareView.setTag(null);
        this.secondShareView.setTag(null);
        this.thirdShareView.setTag(null);
        this.fourthShareView.setTag(null);
        setRootTag(roots);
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
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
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
            // Bit 0 marks the one pending pass. hasPendingBindings reports true until
            // executeBindings resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}

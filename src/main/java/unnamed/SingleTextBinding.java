/*
 * Concrete binding built from a two-slot view map. Slot 0 is the root LinearLayout and slot 1 is
 * the TextView with id_tv_common_secondary_999, which goes to BaseItemBinding. A single dirty flag
 * tracks pending work: it starts at -1, invalidateAll sets it to 1, and executeBindings clears it
 * to 0. No variables or observable fields are bound, so a rebind only resets that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends BaseItemBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the view ID to index 1 in the bindings array, and BaseItemBinding receives the view
        // at that index.
        sViewsWithIds.put(R.id.id_tv_common_secondary_999, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts nonzero so hasPendingBindings reports true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SingleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into a two-element array. The root view fills index
        // 0 and the ID-mapped view fills index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view before invalidateAll requests the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor passes zero local fields, so no observed field can
        // report a change.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step, since there are no variables to copy
            // into views.
            mDirtyFlags = 0;
        }
    }
}

package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_couse_interactive_movement, a row of the training summary's lists, written as the data-binding
 * compiler writes it; its item (variable 1) is a MovementItemViewModel.
 */
public class ItemCouseInteractiveMovementBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.movement_name, 1);
        sViewsWithIds.put(R.id.movement_result, 2);
    }

    @NonNull
    public final android.widget.TextView movementName;

    @NonNull
    public final android.widget.TextView movementResult;

    private long mDirtyFlags = -1;

    @Nullable
    private com.sysato.taurus.ui.summary.MovementItemViewModel mItem;

    public ItemCouseInteractiveMovementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCouseInteractiveMovementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.movementName = (android.widget.TextView) bindings[1];
        this.movementResult = (android.widget.TextView) bindings[2];
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 1) {
            mItem = (com.sysato.taurus.ui.summary.MovementItemViewModel) variable;
            invalidateAll();
            return true;
        }
        return false;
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
        com.sysato.taurus.ui.summary.MovementItemViewModel item = mItem;
        if (item != null) {
            this.movementName.setText(item.getName());
            this.movementResult.setText(item.getResult());
        }
    }
}

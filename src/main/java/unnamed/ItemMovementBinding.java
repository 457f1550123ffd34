package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_movement, written as the data-binding compiler writes it,
 * with the two texts of a set row; the row's view model arrives under the item id its list binds (1).
 */
public class ItemMovementBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
    }

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvStatus;

    @Nullable
    protected com.sysato.taurus.ui.summary.MovementSetItemViewModel mItem;

    private long mDirtyFlags = -1;

    public ItemMovementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMovementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvStatus = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activityViewModel == variableId) {
            setItem((com.sysato.taurus.ui.summary.MovementSetItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable com.sysato.taurus.ui.summary.MovementSetItemViewModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.summary.MovementSetItemViewModel item = mItem;
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            tvName.setText(item.getSetName());
            tvStatus.setText(item.getResult());
        }
    }
}

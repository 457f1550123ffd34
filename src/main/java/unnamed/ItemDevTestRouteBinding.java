package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_dev_test_route, written as the data-binding compiler writes it for a layout
 * whose views are bound by id: one parameter row (key, value and its delete mark) of the route page.
 */
public class ItemDevTestRouteBinding extends EditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.first_input, 3);
        sViewsWithIds.put(R.id.second_input, 4);
    }

    /** The row given to the binding; mItem takes it once its texts are shown. */
    @Nullable
    private com.sysato.taurus.ui.login.datasource.entity.DevRouteEntity mPending;

    /** The row that edits are written into. */
    @Nullable
    private com.sysato.taurus.ui.login.datasource.entity.DevRouteEntity mItem;

    private long mDirtyFlags = -1;

    public ItemDevTestRouteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDevTestRouteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        setRootTag(root);
        // Edits and the delete mark go straight into the bound row.
        firstInput.addTextChangedListener(new RowTextWatcher(true));
        secondInput.addTextChangedListener(new RowTextWatcher(false));
        image.setOnClickListener(v -> {
            if (mItem != null) {
                boolean marked = mItem.getDeleteTag() != com.sysato.taurus.ui.login.datasource.entity.DeleteTag.CHECKED;
                mItem.setDeleteTag(marked ? com.sysato.taurus.ui.login.datasource.entity.DeleteTag.CHECKED
                        : com.sysato.taurus.ui.login.datasource.entity.DeleteTag.UN_CHECKED);
                image.setSelected(marked);
            }
        });
        invalidateAll();
    }

    private final class RowTextWatcher implements android.text.TextWatcher {
        private final boolean key;

        RowTextWatcher(boolean key) {
            this.key = key;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            if (mItem == null) {
                return;
            }
            if (key) {
                mItem.setRouteKey(s.toString());
            } else {
                mItem.setRouteValue(s.toString());
            }
        }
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
        if (BR.item == variableId) {
            setItem((com.sysato.taurus.ui.login.datasource.entity.DevRouteEntity) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable com.sysato.taurus.ui.login.datasource.entity.DevRouteEntity item) {
        this.mPending = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        if ((dirtyFlags & 0x1L) != 0) {
            // The watchers write into the row only after its own texts are shown, so a recycled
            // row never writes the previous row's texts into the new one.
            com.sysato.taurus.ui.login.datasource.entity.DevRouteEntity item = mPending;
            mItem = null;
            firstInput.setText(item != null ? item.getRouteKey() : null);
            secondInput.setText(item != null ? item.getRouteValue() : null);
            image.setSelected(item != null && item.getDeleteTag() == com.sysato.taurus.ui.login.datasource.entity.DeleteTag.CHECKED);
            mItem = item;
        }
    }
}

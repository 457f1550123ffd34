/*
 * Binds a RelativeLayout-rooted layout to CalendarNotifyBinding. Five view ids map to slots 1 to 5
 * of the array from mapBindings. The constructor casts each slot (title bar, text view,
 * SlidingConflictView, button, FrameLayout container) to the type the base constructor expects.
 * Setting the view model stores it, but executeBindings only resets the dirty flag, so nothing in
 * the views changes in response. The constructor requests the first binding pass through
 * invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SlidingConflictView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class SlidingConflictBinding extends CalendarNotifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleBar, 1);
        viewsWithIds.put(R.id.textView, 2);
        viewsWithIds.put(R.id.msgTextView, 3);
        viewsWithIds.put(R.id.positiveButton, 4);
        viewsWithIds.put(R.id.picker_container, 5);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public SlidingConflictBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root in slot 0 plus the five ids in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SlidingConflictBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order (slots 4, 3, 1, 2, 5) differs from the slot order, so any change to
        // the table must be mirrored in these casts.
        super(bindingComponent, root, 0
            , (TaurusButton) bindings[4]
            , (SlidingConflictView) bindings[3]
            , (TaurusTitleBar) bindings[1]
            , (TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; this narrows it to a single bit, which still
                // counts as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and the cast throws ClassCastException for a
        // value that is not a BaseViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

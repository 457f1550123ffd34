/*
 * Binding implementation that shows the string item variable in its one mapped TextView. Setters
 * record bits in dirtyFlags under the object's lock and request a rebind. executeBindings later
 * takes and clears the flags, and writes the text only when one of the two bits is set.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemEarlyQuickTextBindingImpl extends BaseTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final TextView textView;

    public ItemEarlyQuickTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests a one-slot bindings array from the root; slot 0 is read as the TextView below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemEarlyQuickTextBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh; it replaces any pending bits rather than adding to
            // them.
            dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 45: id of the item variable
        if (BR.item == variableId) {
            this.setItem((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(String item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 marks the item as changed; the OR keeps any refresh bit already pending.
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String item = this.item;
        // After setItem alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text is set;
        // with no pending bits the view is left alone.
        final boolean changedFlags = (dirtyFlags & 0x3L) != 0;

        if (changedFlags) {
            TextViewBindingAdapter.setText(this.textView, item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The -1 initializer is overwritten by invalidateAll during construction, which sets 0x2.
     */
    private long dirtyFlags = -1;
}

/*
 * Drives one TextView label from a filter field value. setItem stores the item, marks bit 1 dirty
 * and requests a rebind. executeBindings later reads the item's name and selected state and sets
 * the label's text, text color and background. dirtyFlags is shared between these under the
 * object's lock, and invalidateAll sets bit 2 so the label is re-applied from the current item.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainOfficialTabViewBindingImpl extends FilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView label;
    /**
     * Starts with all bits set, so a binding is pending from creation; the constructor then
     * narrows it to bit 2 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MainOfficialTabViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setItem arriving during binding sets a fresh
            // bit and schedules another pass instead of being lost.
            this.dirtyFlags = 0L;
        }

        com.sysato.taurus.ui.main.datasource.entity.ContentFilter.Filter.FieldValue item = this.mItem;
        String name = null;
        int value = 0;
        Drawable background = null;
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll, so either one re-applies
        // name, color and background together.
        if ((dirtyFlags & 3) != 0L) {
            if (item != null) {
                name = item.getName();
                value = item.getSelected() ? 1 : 0;
            }

            long flag = dirtyFlags;
            if ((dirtyFlags & 3L) != 0L) {
                flag = dirtyFlags | (value != 0 ? 8L | 32L : 4L | 16L);
            }

            dirtyFlags = flag;
            int color = getColorFromResource(this.label,
                    value != 0 ? 2131099751 : 2131099753);
            // the selected state decides the background before value is reused for the text color
            background = value != 0 ? ResourceCompat.getDrawable(this.label.getContext(), R.drawable.main_official_tab_bg_shape) : null;
            value = color;
        }

        // With a null item, name stays null and value 0, so the label gets no text, the unselected
        // color and a null background. With a selected item it gets the item's name, the selected
        // color and the tab background drawable.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapter.setBackground(this.label, background);
            TextViewBindingAdapter.setText(this.label, name);
            this.label.setTextColor(value);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only BR.item is recognised; any other id returns false and leaves the binding untouched.
        boolean handled = true;
        if (BR.item == variableId) {
            this.setItem((com.sysato.taurus.ui.main.datasource.entity.ContentFilter.Filter.FieldValue)value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setItem(@Nullable com.sysato.taurus.ui.main.datasource.entity.ContentFilter.Filter.FieldValue item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    private MainOfficialTabViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.label = (TextView)bindings[0];
        this.label.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}

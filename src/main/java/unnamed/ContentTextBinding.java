/*
 * Data binding for a layout whose root RelativeLayout holds a LinearLayout and a TextView, with no
 * bindable variables or expressions. The lookup table maps the two view ids to binding slots 1 and
 * 2, and the root takes slot 0. dirtyFlags records only whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public class ContentTextBinding extends ContentTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Read and written only under this object's lock; a nonzero value means a rebind is pending.
     */
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        ContentTextBinding.viewsWithIds.put(R.id.ll_content, 1);
        ContentTextBinding.viewsWithIds.put(R.id.tv_content, 2);
    }

    public ContentTextBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots are collected: the root at 0 and the two id-mapped views at 1 and 2,
        // matching the casts in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, ContentTextBinding.includes, ContentTextBinding.viewsWithIds));
    }

    private ContentTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0 ? false : true;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts every variable id without storing the value.
        return true;
    }
}

/*
 * Binds a bottom-dialog layout made of a LinearLayout root, a CommonBottomDialogTitle and a
 * TextView, with no data variables. The public constructor maps the views once, and the private
 * one hands the title and text view to the base class and clears the root's tag. invalidateAll
 * marks the binding dirty and requests a rebind. executeBindings only clears the dirty flags, so a
 * rebind pushes no values into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public class CommonBottomDialogBinding extends CommonBottomDialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        // The root always takes slot 0, so these two ids fill slots 1 and 2, which is why
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.taurus_common_ll_root, 1);
        sViewsWithIds.put(R.id.tv_bottom_dialog_confirm, 2);
    }

    public CommonBottomDialogBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private CommonBottomDialogBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0
                , (CommonBottomDialogTitle) views[1]
                , (TextView) views[2]
        );
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // overrides

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a layout whose one mapped child is a message text view (tv_msg) to its loading-dialog
 * binding type. The layout has no variables or expressions. The public constructor maps two slots.
 * The private constructor gives slot 1 to the superclass and keeps slot 0 as the relative-layout
 * root. The dirty flag only records that a rebind was asked for.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.R;

public class TipMessageBinding extends LoadingMsgDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIdIndexes;

    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        includes = null;
        viewIdIndexes = new SparseIntArray();
        // Slot 0 is reserved for the root, so the message view takes slot 1 and the array size
        // passed to mapBindings is 2.
        viewIdIndexes.put(R.id.tv_msg, 1);
    }

    public TipMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIdIndexes));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1 and invalidateAll sets it to 1, so the binding stays pending
            // until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so a binding pass only clears the pending state.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private TipMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is scheduled after the root's tag is cleared and the root
        // is registered.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports success without storing anything.
        return true;
    }
}

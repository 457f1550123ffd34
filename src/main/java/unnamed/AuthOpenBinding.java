/*
 * Binds a layout holding a button (btn_auth_open) and a text view (tv_not_open) to its base
 * binding type. The layout has no variables or expressions. The public constructor maps the
 * inflated hierarchy into three slots. The private constructor passes slots 1 and 2 to the
 * superclass and keeps slot 0 as the root. The dirty flag only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusButton;

public class AuthOpenBinding extends CommonBodyControlAuthBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps view ids to slots in the bindings array; slot 0 holds the root, which is why the size
     * passed to mapBindings is 3.
     */
    private static final SparseIntArray viewIdIndexes;

    /**
     * Starting at -1 sets every bit, so a new binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.btn_auth_open, 1);
        viewIdIndexes.put(R.id.tv_not_open, 2);
    }

    public AuthOpenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIdIndexes));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    private AuthOpenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TaurusButton) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id even though nothing is stored.
        return true;
    }
}

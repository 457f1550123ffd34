/*
 * Concrete binding for a bottom dialog layout that captures the root LinearLayout, a
 * CommonBottomDialogTitle and two RadioButtons and hands them to the superclass. It declares no
 * variables or observed fields, so binding only clears the flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public class DialogEqSwitchBindingImpl extends BottomDialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Maps each child view id to its slot in the bindings array; slot 0 is left for the root,
        // which is why the indices start at 1.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        viewIds.put(R.id.cb_gq, 2);
        viewIds.put(R.id.cb_kq, 3);
    }

    private long dirtyFlags;

    public DialogEqSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, matching the root plus the three ids mapped above; adding a view needs a new
        // id entry, a larger count and a new constructor argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private DialogEqSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[2], (RadioButton) bindings[3],
                (LinearLayout) bindings[0], (CommonBottomDialogTitle) bindings[1]);
        this.dirtyFlags = -1L;
        this.contentLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localizeFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

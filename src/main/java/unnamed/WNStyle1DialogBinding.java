/*
 * Binds a dialog layout whose root LinearLayout sits in slot 0, with the title text, button and
 * close image found by id in slots 1 to 3. The only variable is the dialog, which setVariable
 * routes to setDialog. Binding passes nothing to the views, and executeBindings just clears the
 * flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.wndialog.style.WNStyle1Dialog;
import com.sysato.taurus_common.widget.TaurusButton;

public class WNStyle1DialogBinding extends DialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_get, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public WNStyle1DialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (long) 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDialog(WNStyle1Dialog dialog) {
        // Stores the dialog but neither marks a flag nor requests a rebind, since no view reads it
        // in executeBindings.
        this.dialog = dialog;
    }

    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = false;
        // Any other id returns false; a value that is not a WNStyle1Dialog for the dialog id
        // throws ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((WNStyle1Dialog) value);
            variableSet = true;
        }
        return variableSet;
    }

    private WNStyle1DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base class's order, button, image, text, which differs from slot
        // order: slot 2, then 3, then 1.
        super(bindingComponent, root, 0
                , (TaurusButton) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

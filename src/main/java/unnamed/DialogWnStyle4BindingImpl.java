/*
 * Concrete binding for a dialog layout whose nine views are found by id and sit under a root
 * LinearLayout. It stores a WNStyle4Dialog variable but observes no fields, and its binding pass
 * writes nothing to the views. Its only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.wndialog.style.WNStyle4Dialog;

public class DialogWnStyle4BindingImpl extends DialogWnStyle4Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 1 to 9 and the root takes slot 0, which is why mapBindings is asked
        // for 10 entries.
        sViewsWithIds.put(R.id.tv_wn_title, 1);
        sViewsWithIds.put(R.id.tv_wn_sub_title, 2);
        sViewsWithIds.put(R.id.tv_active_value_title, 3);
        sViewsWithIds.put(R.id.tv_active_value, 4);
        sViewsWithIds.put(R.id.tv_level_title, 5);
        sViewsWithIds.put(R.id.iv_level_tag, 6);
        sViewsWithIds.put(R.id.iv_level_image, 7);
        sViewsWithIds.put(R.id.btn_wn_dialog_confirm, 8);
        sViewsWithIds.put(R.id.iv_wn_dialog_close, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogWnStyle4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null bindingComponent is accepted here and handed on to mapBindings and the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogWnStyle4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange returns false. The casts follow the
        // superclass parameter order, not slot order: slot 8, the confirm button, comes first.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag only served the mapping step, so it is cleared afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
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
        // Only BR.dialog is accepted; any other id returns false.
        if (BR.dialog == variableId) {
            setDialog((WNStyle4Dialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable WNStyle4Dialog Dialog) {
        // Stores the dialog without marking a flag or requesting a rebind, since executeBindings
        // never reads it.
        this.mDialog = Dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false once it has
            // run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

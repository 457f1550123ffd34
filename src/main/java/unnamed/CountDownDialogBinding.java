/*
 * Binds the count-down dialog layout to its views and holds a WNStyle1Dialog variable. The public
 * constructor asks ViewDataBinding.mapBindings to fill a twelve-slot array. Slot 0 is the root
 * LinearLayout and slots 1 to 11 are the views listed in viewsWithIds, and the typed views are
 * handed to the parent binding. A dirtyFlags long records pending work: invalidateAll sets it and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reads it. No view values
 * are written while binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.wndialog.style.WNStyle1Dialog;

public class CountDownDialogBinding extends DialogBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. These slot numbers must match the
     * indexes cast in the private constructor; for example, R.id.btn_wn_dialog_confirm goes to
     * slot 8, which is passed on as the TaurusButton.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.tv_wn_dialog_title, 1);
        viewsWithIds.put(R.id.iv_wn_dialog_pic, 2);
        viewsWithIds.put(R.id.ll_wn_dialog_count_down, 3);
        viewsWithIds.put(R.id.view_wn_dialog_count_down_divide, 4);
        viewsWithIds.put(R.id.tv_wn_dialog_count_down, 5);
        viewsWithIds.put(R.id.tv_wn_dialog_count_down_tip, 6);
        viewsWithIds.put(R.id.rl_btn_container, 7);
        viewsWithIds.put(R.id.btn_wn_dialog_confirm, 8);
        viewsWithIds.put(R.id.tv_wn_dialog_sub_content, 9);
        viewsWithIds.put(R.id.view_bottom_gap, 10);
        viewsWithIds.put(R.id.iv_wn_dialog_close, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CountDownDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the array size: one slot for the root plus the eleven ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private CountDownDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.sysato.taurus_common.widget.TaurusButton) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[7]
                , (com.sysato.taurus_common.widget.CountDownTextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[4]
                );
        // Slot 0 holds the root, because the root has no entry in viewsWithIds.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to all ones, so it leaves the value
        // at 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Marks all work done under the lock; hasPendingBindings and invalidateAll also read and
        // write dirtyFlags under this same lock.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Always false, since zero observable local fields were registered through the parent
     * constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.dialog is accepted. Any other id returns false and changes nothing, and a
            // value of the wrong type throws ClassCastException at the cast.
            if (BR.dialog == variableId) {
                setDialog((com.sysato.taurus_common.dialog.wndialog.style.WNStyle1Dialog) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the dialog; it leaves dirtyFlags unchanged and requests no rebind.
     */
    @Override
    public void setDialog(@Nullable WNStyle1Dialog dialog) {
        this.dialog = dialog;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

}

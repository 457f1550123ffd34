package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

/**
 * Binding for layout dialog_wn_style2, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class DialogWnStyle2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_wn_dialog_title, 1);
        sViewsWithIds.put(R.id.tv_wn_dialog_content, 2);
        sViewsWithIds.put(R.id.ll_wn_dialog_btn_container, 3);
        sViewsWithIds.put(R.id.tv_wn_dialog_left_btn, 4);
        sViewsWithIds.put(R.id.view_wn_dialog_btn_divide, 5);
        sViewsWithIds.put(R.id.tv_wn_dialog_right_btn, 6);
    }

    @NonNull
    public final android.widget.TextView tvWnDialogTitle;
    @NonNull
    public final android.widget.TextView tvWnDialogContent;
    @NonNull
    public final android.widget.LinearLayout llWnDialogBtnContainer;
    @NonNull
    public final android.widget.TextView tvWnDialogLeftBtn;
    @NonNull
    public final android.view.View viewWnDialogBtnDivide;
    @NonNull
    public final android.widget.TextView tvWnDialogRightBtn;
    @Nullable
    protected com.sysato.taurus_common.dialog.wndialog.style.WNStyle2Dialog mDialog;

    private long mDirtyFlags = -1;

    public DialogWnStyle2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogWnStyle2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvWnDialogTitle = (android.widget.TextView) bindings[1];
        this.tvWnDialogContent = (android.widget.TextView) bindings[2];
        this.llWnDialogBtnContainer = (android.widget.LinearLayout) bindings[3];
        this.tvWnDialogLeftBtn = (android.widget.TextView) bindings[4];
        this.viewWnDialogBtnDivide = (android.view.View) bindings[5];
        this.tvWnDialogRightBtn = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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

    public void setDialog(@Nullable com.sysato.taurus_common.dialog.wndialog.style.WNStyle2Dialog dialog) {
        this.mDialog = dialog;
    }

    @Nullable
    public com.sysato.taurus_common.dialog.wndialog.style.WNStyle2Dialog getDialog() {
        return mDialog;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dialog == variableId) {
            setDialog((com.sysato.taurus_common.dialog.wndialog.style.WNStyle2Dialog) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

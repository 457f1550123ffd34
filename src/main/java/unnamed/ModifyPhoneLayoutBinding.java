package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_modify_phone_layout, written as the data-binding compiler writes it
 * for a layout whose views are bound by id; the view model variable is held for the page.
 */
public class ModifyPhoneLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_phone, 1);
        sViewsWithIds.put(R.id.layout_area_code, 2);
        sViewsWithIds.put(R.id.tv_area_code, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.iv_clear, 5);
        sViewsWithIds.put(R.id.tv_get_code, 6);
    }

    @NonNull
    public final TextView tvCurrentPhone;

    @NonNull
    public final LinearLayout layoutAreaCode;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvGetCode;

    @Nullable
    protected ModifyLoginPhoneViewModel mVm;

    private long mDirtyFlags = -1;

    public ModifyPhoneLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ModifyPhoneLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvCurrentPhone = (TextView) bindings[1];
        this.layoutAreaCode = (LinearLayout) bindings[2];
        this.tvAreaCode = (TextView) bindings[3];
        this.etPhone = (EditText) bindings[4];
        this.ivClear = (ImageView) bindings[5];
        this.tvGetCode = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((ModifyLoginPhoneViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable ModifyLoginPhoneViewModel vm) {
        this.mVm = vm;
    }

    @Nullable
    public ModifyLoginPhoneViewModel getVm() {
        return mVm;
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

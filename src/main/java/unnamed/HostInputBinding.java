package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout form_input as the host page (HostActivity) uses it, written as the data-binding compiler
 * writes it: one host input per service and the save and reset buttons.
 */
public class HostInputBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remark_input, 1);
        sViewsWithIds.put(R.id.zip_input, 2);
        sViewsWithIds.put(R.id.name_input, 3);
        sViewsWithIds.put(R.id.email_input, 4);
        sViewsWithIds.put(R.id.note_input, 5);
        sViewsWithIds.put(R.id.phone_input, 6);
        sViewsWithIds.put(R.id.address_input, 7);
        sViewsWithIds.put(R.id.cancel_button, 8);
        sViewsWithIds.put(R.id.confirm_button, 9);
    }

    @NonNull
    public final android.widget.EditText remarkInput;

    @NonNull
    public final android.widget.EditText zipInput;

    @NonNull
    public final android.widget.EditText nameInput;

    @NonNull
    public final android.widget.EditText emailInput;

    @NonNull
    public final android.widget.EditText noteInput;

    @NonNull
    public final android.widget.EditText phoneInput;

    @NonNull
    public final android.widget.EditText addressInput;

    @NonNull
    public final android.widget.Button cancelButton;

    @NonNull
    public final android.widget.Button confirmButton;

    private long mDirtyFlags = -1;

    public HostInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HostInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.remarkInput = (android.widget.EditText) bindings[1];
        this.zipInput = (android.widget.EditText) bindings[2];
        this.nameInput = (android.widget.EditText) bindings[3];
        this.emailInput = (android.widget.EditText) bindings[4];
        this.noteInput = (android.widget.EditText) bindings[5];
        this.phoneInput = (android.widget.EditText) bindings[6];
        this.addressInput = (android.widget.EditText) bindings[7];
        this.cancelButton = (android.widget.Button) bindings[8];
        this.confirmButton = (android.widget.Button) bindings[9];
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

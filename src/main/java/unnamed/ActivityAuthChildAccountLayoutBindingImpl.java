/*
 * Keeps the views of a verification-code layout and hands them to the base binding. The static
 * table gives four view ids the slots 1 to 4 of the array that mapBindings fills; slot 0 is the
 * root LinearLayout. The constructor casts each slot to the type the base class expects. A
 * dirty-flag field drives rebinding, but executeBindings only clears it, so a view model set here
 * is stored and never written into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.sysato.taurus.widget.VerificationCodeView;

public class ActivityAuthChildAccountLayoutBindingImpl extends VerificationCodeBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // These slot numbers must match the indexes cast in the private constructor, and slot 0
        // stays reserved for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_header_bar, 1);
        viewsWithIds.put(R.id.auth_code_be_send_txt, 2);
        viewsWithIds.put(R.id.vc_verification_code, 3);
        viewsWithIds.put(R.id.re_get_auth_code_txt, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityAuthChildAccountLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ActivityAuthChildAccountLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TaurusTitleBar) bindings[1]
            , (VerificationCodeView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit and asks for a rebind. hasPendingBindings reports true until
                // executeBindings zeroes the flags.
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
        if (BR.viewModel == variableId) {
            setViewModel((VerificationCodeViewModel) variable);
        }
        else {
            // Any id other than viewModel is refused by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerificationCodeViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so the new model can only be read back
        // through the field.
        this.mViewModel = ViewModel;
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

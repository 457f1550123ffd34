package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_login_code, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class LoginCodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_input_view, 1);
        sViewsWithIds.put(R.id.phone_hint_text, 2);
        sViewsWithIds.put(R.id.resend_button, 3);
        sViewsWithIds.put(R.id.login_button, 4);
    }

    @NonNull
    public final com.sysato.taurus.widget.VerificationCodeView codeInputView;

    @NonNull
    public final android.widget.TextView phoneHintText;

    @NonNull
    public final android.widget.TextView resendButton;

    @NonNull
    public final android.widget.TextView loginButton;

    @Bindable
    protected unnamed.LoginViewModel mViewModel;

    private long mDirtyFlags = -1;

    public LoginCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoginCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.codeInputView = (com.sysato.taurus.widget.VerificationCodeView) bindings[1];
        this.phoneHintText = (android.widget.TextView) bindings[2];
        this.resendButton = (android.widget.TextView) bindings[3];
        this.loginButton = (android.widget.TextView) bindings[4];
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((unnamed.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable unnamed.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public unnamed.LoginViewModel getViewModel() {
        return mViewModel;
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

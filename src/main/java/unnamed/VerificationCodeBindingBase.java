package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_auth_child_account_layout, as the data-binding compiler writes the abstract class: the views with ids
 * that ActivityAuthChildAccountLayoutBindingImpl maps, and its variables.
 */
public abstract class VerificationCodeBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView aacaTxtSubTip;

    @NonNull
    public final android.widget.TextView aacaTxtComplete;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleHeaderBar;

    @NonNull
    public final com.sysato.taurus.widget.VerificationCodeView factWidConfirmAuthCode;

    @Nullable
    protected VerificationCodeViewModel mViewModel;

    protected VerificationCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView aacaTxtSubTip,
            android.widget.TextView aacaTxtComplete,
            com.sysato.taurus_common.widget.TaurusTitleBar titleHeaderBar,
            com.sysato.taurus.widget.VerificationCodeView factWidConfirmAuthCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aacaTxtSubTip = aacaTxtSubTip;
        this.aacaTxtComplete = aacaTxtComplete;
        this.titleHeaderBar = titleHeaderBar;
        this.factWidConfirmAuthCode = factWidConfirmAuthCode;
    }

    public abstract void setViewModel(@Nullable VerificationCodeViewModel viewModel);

    @Nullable
    public VerificationCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VerificationCodeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VerificationCodeBindingBase>inflateInternal(inflater, R.layout.activity_auth_child_account_layout, root, attachToRoot, null);
    }

    @NonNull
    public static VerificationCodeBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<VerificationCodeBindingBase>inflateInternal(inflater, R.layout.activity_auth_child_account_layout, null, false, null);
    }

    public static VerificationCodeBindingBase bind(@NonNull View view) {
        return (VerificationCodeBindingBase) bind(null, view, R.layout.activity_auth_child_account_layout);
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_member_add_account, as the data-binding compiler writes the abstract class: the views with ids
 * that TaurusTitleBarBinding maps, and its variables.
 */
public abstract class TaurusTitleBarBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView maaTxtCountryCode;

    @NonNull
    public final android.widget.LinearLayout taurusTitleBarLeftText;

    @NonNull
    public final android.widget.Button maaTxtSubmit;

    @NonNull
    public final android.widget.EditText maaEditAccount;

    @NonNull
    public final android.view.View maaImgDelete;

    @NonNull
    public final android.widget.RelativeLayout taurusTitleBarLlRoot;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBarLl;

    @Nullable
    protected TaurusTitleBarViewModel mViewModel;

    protected TaurusTitleBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView maaTxtCountryCode,
            android.widget.LinearLayout taurusTitleBarLeftText,
            android.widget.Button maaTxtSubmit,
            android.widget.EditText maaEditAccount,
            android.view.View maaImgDelete,
            android.widget.RelativeLayout taurusTitleBarLlRoot,
            com.sysato.taurus_common.widget.TaurusTitleBar titleBarLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maaTxtCountryCode = maaTxtCountryCode;
        this.taurusTitleBarLeftText = taurusTitleBarLeftText;
        this.maaTxtSubmit = maaTxtSubmit;
        this.maaEditAccount = maaEditAccount;
        this.maaImgDelete = maaImgDelete;
        this.taurusTitleBarLlRoot = taurusTitleBarLlRoot;
        this.titleBarLl = titleBarLl;
    }

    public abstract void setViewModel(@Nullable TaurusTitleBarViewModel viewModel);

    @Nullable
    public TaurusTitleBarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TaurusTitleBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TaurusTitleBarBindingBase>inflateInternal(inflater, R.layout.activity_member_add_account, root, attachToRoot, null);
    }

    @NonNull
    public static TaurusTitleBarBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TaurusTitleBarBindingBase>inflateInternal(inflater, R.layout.activity_member_add_account, null, false, null);
    }

    public static TaurusTitleBarBindingBase bind(@NonNull View view) {
        return (TaurusTitleBarBindingBase) bind(null, view, R.layout.activity_member_add_account);
    }
}

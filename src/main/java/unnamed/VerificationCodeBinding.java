/*
 * Abstract data-binding base for the activity_bind_phone_code layout, exposing a container, three
 * text views and a VerificationCodeView, plus a LoginViewModel variable. Its short inflate and
 * bind methods pass the default binding component to deprecated overloads that call
 * ViewDataBinding with that layout ID. A concrete subclass supplies setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.VerificationCodeView;

public abstract class VerificationCodeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final VerificationCodeView codeInput;

    /**
     * Backing field returned by getViewModel; the subclass's setViewModel assigns it.
     */
    protected LoginViewModel mViewModel;

    /**
     * The view references arrive already resolved from the layout, so the constructor only stores
     * them in final, non-null fields.
     */
    protected VerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, TextView firstText, TextView secondText, TextView thirdText
        , VerificationCodeView codeInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.codeInput = codeInput;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VerificationCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VerificationCodeBinding>inflateInternal(inflater, R.layout.activity_bind_phone_code, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false: the view comes back unattached, for the caller to
        // add.
        return ViewDataBinding.<VerificationCodeBinding>inflateInternal(inflater, R.layout.activity_bind_phone_code, null, false, component);
    }

    @Deprecated
    public static VerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating; the cast holds only if that view was
        // inflated from activity_bind_phone_code.
        return (VerificationCodeBinding)bind(component, view, R.layout.activity_bind_phone_code);
    }
}

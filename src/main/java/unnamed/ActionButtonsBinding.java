/*
 * Abstract data-binding class for the activity_virgo_update layout: it holds final references to
 * two TaurusButtons, a progress bar, a title bar, five text views and a divider, plus a nullable
 * view model slot. The static inflate and bind factories pass that layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result, so the concrete
 * binding object comes from the data-binding framework. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTitleBar;

/**
 * Data Binding 生成的类
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {

    protected ActionButtonsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TaurusButton primaryButton,
            TaurusButton secondaryButton,
            ProgressBar progressBar,
            TaurusTitleBar titleBar,
            TextView infoText1,
            TextView infoText2,
            TextView infoText3,
            TextView infoText4,
            TextView infoText5,
            View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view references are assigned once here and cannot change afterwards, since every
        // field is final.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.dividerView = dividerView;
    }

    public final TaurusButton primaryButton;
    public final TaurusButton secondaryButton;
    public final ProgressBar progressBar;
    public final TaurusTitleBar titleBar;
    public final TextView infoText1;
    public final TextView infoText2;
    public final TextView infoText3;
    public final TextView infoText4;
    public final TextView infoText5;
    public final View dividerView;
    /**
     * Holds whatever a subclass last stored; getViewModel returns it as is, so it is null until
     * something is set.
     */
    protected BaseViewModel viewModel;

    /**
     * Implemented by the concrete binding; the parameter is nullable, so passing null must be
     * accepted.
     */
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false for attach, so the returned view tree has no parent and the
        // caller must add it to a container.
        return (ActionButtonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_virgo_update, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the overload above, always with
        // R.layout.activity_virgo_update.
        return (ActionButtonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_virgo_update, root, attachToRoot, component);
    }

    public static ActionButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionButtonsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the framework returns an ActionButtonsBinding for this view and layout
        // id.
        return (ActionButtonsBinding) ViewDataBinding.bind(component, view, R.layout.activity_virgo_update);
    }
}
